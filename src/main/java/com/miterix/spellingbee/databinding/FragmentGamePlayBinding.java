/*
 * Typed view holder for the game-play layout: it exposes fourteen views as final fields and one
 * bindable Question. A subclass passes the views in through the protected constructor and
 * implements setQuestion. Every static inflate and bind method goes through ViewDataBinding with
 * R.layout.fragment_game_play, and the mapper then picks the concrete class from the root tag. The
 * overloads without a component fill in DataBindingUtil's default component and then delegate to
 * the deprecated ones.
 */
package com.miterix.spellingbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class FragmentGamePlayBinding extends ViewDataBinding {
  @NonNull
  public final Button bnFifty;

  @NonNull
  public final Button bnHint;

  @NonNull
  public final Button bnOptionA;

  @NonNull
  public final Button bnOptionB;

  @NonNull
  public final Button bnOptionC;

  @NonNull
  public final Button bnOptionD;

  @NonNull
  public final Button bnQoD;

  @NonNull
  public final Button bnShare;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout lyHint;

  @NonNull
  public final ConstraintLayout lyOption;

  @NonNull
  public final ConstraintLayout lyQod;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvQuestion;

  /**
   * FragmentGamePlayBindingImpl.setQuestion assigns this field. getQuestion returns it as is, so
   * the result is null until a question is set.
   */
  @Bindable
  protected Question mQuestion;

  /**
   * The view arguments arrive in the same order as the fields. The Impl passes 0 for
   * _localFieldCount because the layout observes no fields.
   */
  protected FragmentGamePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnFifty, Button bnHint, Button bnOptionA, Button bnOptionB, Button bnOptionC,
      Button bnOptionD, Button bnQoD, Button bnShare, ImageView ivQuestion, LinearLayout lyHint,
      ConstraintLayout lyOption, ConstraintLayout lyQod, PinView pinView, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnFifty = bnFifty;
    this.bnHint = bnHint;
    this.bnOptionA = bnOptionA;
    this.bnOptionB = bnOptionB;
    this.bnOptionC = bnOptionC;
    this.bnOptionD = bnOptionD;
    this.bnQoD = bnQoD;
    this.bnShare = bnShare;
    this.ivQuestion = ivQuestion;
    this.lyHint = lyHint;
    this.lyOption = lyOption;
    this.lyQod = lyQod;
    this.pinView = pinView;
    this.tvQuestion = tvQuestion;
  }

  /**
   * The implementation stores the question, marks the binding dirty and requests a rebind, so the
   * views change later rather than within this call.
   */
  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static FragmentGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. root may be null.
    return ViewDataBinding.<FragmentGamePlayBinding>inflateInternal(inflater, R.layout.fragment_game_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentGamePlayBinding>inflateInternal(inflater, R.layout.fragment_game_play, null, false, component);
  }

  public static FragmentGamePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be "layout/fragment_game_play_0". Otherwise DataBinderMapperImpl throws
    // IllegalArgumentException instead of returning a binding.
    return (FragmentGamePlayBinding)bind(component, view, R.layout.fragment_game_play);
  }
}
