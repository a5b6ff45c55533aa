/*
 * Declares the twelve view references of the fragment_level layout, one bindable Question
 * variable, and static factories that inflate that layout or bind an existing view tree.
 * getQuestion returns the stored question, while setQuestion is left abstract.
 * FragmentLevelBindingImpl implements it by marking the binding dirty and requesting a rebind so
 * the question's fields reach the text views. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated variants. Those variants pass
 * fragment_level's layout id to ViewDataBinding.
 */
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
import com.miterix.spellingbee.model.Question;

/**
 * Holders of this abstract type see only the view fields, the question accessors and the
 * factories; the update logic lives in the subclass.
 */
public abstract class FragmentLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStarOne;

  @NonNull
  public final ImageView ivStarOneIncomplete;

  @NonNull
  public final ImageView ivStarThree;

  @NonNull
  public final ImageView ivStarThreeIncomplete;

  @NonNull
  public final ImageView ivStarTwo;

  @NonNull
  public final ImageView ivStarTwoIncomplete;

  @NonNull
  public final Button tvAd;

  @NonNull
  public final Button tvContinue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelAnswer;

  @NonNull
  public final TextView tvLevelComplete;

  @NonNull
  public final TextView tvLevelHint;

  @Bindable
  protected Question mQuestion;

  /**
   * Views are stored as passed and never replaced. _localFieldCount sizes the base class's
   * observer slots, and the shown subclass passes 0.
   */
  protected FragmentLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStarOne, ImageView ivStarOneIncomplete, ImageView ivStarThree,
      ImageView ivStarThreeIncomplete, ImageView ivStarTwo, ImageView ivStarTwoIncomplete,
      Button tvAd, Button tvContinue, TextView tvLevel, TextView tvLevelAnswer,
      TextView tvLevelComplete, TextView tvLevelHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStarOne = ivStarOne;
    this.ivStarOneIncomplete = ivStarOneIncomplete;
    this.ivStarThree = ivStarThree;
    this.ivStarThreeIncomplete = ivStarThreeIncomplete;
    this.ivStarTwo = ivStarTwo;
    this.ivStarTwoIncomplete = ivStarTwoIncomplete;
    this.tvAd = tvAd;
    this.tvContinue = tvContinue;
    this.tvLevel = tvLevel;
    this.tvLevelAnswer = tvLevelAnswer;
    this.tvLevelComplete = tvLevelComplete;
    this.tvLevelHint = tvLevelHint;
  }

  /**
   * Returns the value last set, or null before any setQuestion call; it does not read the views.
   */
  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  public abstract void setQuestion(@Nullable Question question);

  /**
   * Preferred entry point for inflating inside a container.
   */
  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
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
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that inflateInternal builds. root supplies LayoutParams
    // and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentLevelBinding>inflateInternal(inflater, R.layout.fragment_level, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's root LayoutParams are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #inflate(LayoutInflater)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLevelBinding>inflateInternal(inflater, R.layout.fragment_level, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_level, such as one produced by plain layout
   * inflation.
   */
  @NonNull
  public static FragmentLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #bind(View)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the runtime build the fragment_level binding, so view should be
    // that layout's root.
    return (FragmentLevelBinding)bind(component, view, R.layout.fragment_level);
  }
}
