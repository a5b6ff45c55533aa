/*
 * Typed view holder for the question-of-the-day layout, exposing four views and a bindable
 * Question. The protected constructor receives the views from FragmentGameQodBindingImpl, which
 * also implements setQuestion. Every inflate and bind overload goes through ViewDataBinding with
 * R.layout.fragment_game_qod and uses DataBindingUtil's default component when none is given.
 */
package com.miterix.spellingbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miterix.spellingbee.R;
import com.miterix.spellingbee.model.Question;
import com.miterix.spellingbee.widget.PinView;

public abstract class FragmentGameQodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ConstraintLayout lyOption;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvQuestion;

  /**
   * FragmentGameQodBindingImpl.setQuestion assigns this field, and getQuestion returns it as is,
   * null until set.
   */
  @Bindable
  protected Question mQuestion;

  protected FragmentGameQodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQuestion, ConstraintLayout lyOption, PinView pinView, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuestion = ivQuestion;
    this.lyOption = lyOption;
    this.pinView = pinView;
    this.tvQuestion = tvQuestion;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static FragmentGameQodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameQodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. root may be null.
    return ViewDataBinding.<FragmentGameQodBinding>inflateInternal(inflater, R.layout.fragment_game_qod, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameQodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameQodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentGameQodBinding>inflateInternal(inflater, R.layout.fragment_game_qod, null, false, component);
  }

  public static FragmentGameQodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameQodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be "layout/fragment_game_qod_0". Otherwise DataBinderMapperImpl throws
    // IllegalArgumentException.
    return (FragmentGameQodBinding)bind(component, view, R.layout.fragment_game_qod);
  }
}
