package com.miterix.spellingbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miterix.spellingbee.R;

/**
 * Binding for R.layout.fragment_hint. It has four id'd views and one bindable String, which the
 * subclass writes only through setHint.
 */
public abstract class FragmentHintBinding extends ViewDataBinding {
  @NonNull
  public final Button bnContinue;

  @NonNull
  public final ImageView ivStarTwo;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvLevelComplete;

  /**
   * May be null. getHint returns it exactly as stored.
   */
  @Bindable
  protected String mHint;

  /**
   * Each view is stored once and never reassigned. The subclass passes 0 observable fields.
   */
  protected FragmentHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnContinue, ImageView ivStarTwo, TextView tvHintTitle, TextView tvLevelComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnContinue = bnContinue;
    this.ivStarTwo = ivStarTwo;
    this.tvHintTitle = tvHintTitle;
    this.tvLevelComplete = tvLevelComplete;
  }

  @Nullable
  public String getHint() {
    return mHint;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; the view text
   * changes on the next pass, not during this call.
   */
  public abstract void setHint(@Nullable String hint);

  @NonNull
  public static FragmentHintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentHintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses fragment_hint, which is the layout the subclass's slot numbers were built for.
    return ViewDataBinding.<FragmentHintBinding>inflateInternal(inflater, R.layout.fragment_hint, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #inflate(LayoutInflater)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view is inflated detached, with no parent layout params.
    return ViewDataBinding.<FragmentHintBinding>inflateInternal(inflater, R.layout.fragment_hint, null, false, component);
  }

  @NonNull
  public static FragmentHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #bind(View)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_hint layout.
    return (FragmentHintBinding)bind(component, view, R.layout.fragment_hint);
  }
}
