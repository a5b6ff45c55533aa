/*
 * Declares the nine view references of the fragment_puzzleshare layout, a bindable Question
 * variable, and static factories that inflate the layout or bind an existing view tree.
 * getQuestion returns the stored question, while setQuestion is abstract, so the concrete binding
 * decides how a new question is stored and pushed to the views. Each factory without a component
 * argument fetches DataBindingUtil's default component. It then forwards to the deprecated
 * overload, which passes fragment_puzzleshare's layout id to ViewDataBinding.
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

/**
 * Callers work against this abstract type; the rebind logic belongs to the concrete subclass.
 */
public abstract class FragmentPuzzleshareBinding extends ViewDataBinding {
  @NonNull
  public final Button bnOptionA;

  @NonNull
  public final Button bnOptionB;

  @NonNull
  public final Button bnOptionC;

  @NonNull
  public final Button bnOptionD;

  @NonNull
  public final ConstraintLayout clvParent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lyOption;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvQuestion;

  @Bindable
  protected Question mQuestion;

  /**
   * Stores the views as given. The fields are final, so a binding always refers to the views it
   * was built with.
   */
  protected FragmentPuzzleshareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnOptionA, Button bnOptionB, Button bnOptionC, Button bnOptionD,
      ConstraintLayout clvParent, ImageView ivIcon, LinearLayout lyOption, TextView tvAppTitle,
      TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnOptionA = bnOptionA;
    this.bnOptionB = bnOptionB;
    this.bnOptionC = bnOptionC;
    this.bnOptionD = bnOptionD;
    this.clvParent = clvParent;
    this.ivIcon = ivIcon;
    this.lyOption = lyOption;
    this.tvAppTitle = tvAppTitle;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Null until a question is set, and null again if null is set.
   */
  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  /**
   * getQuestion returns mQuestion, so an implementation must assign that field for the getter to
   * reflect the new question.
   */
  public abstract void setQuestion(@Nullable Question question);

  /**
   * Preferred path when inflating into a container such as a fragment's parent view.
   */
  @NonNull
  public static FragmentPuzzleshareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentPuzzleshareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_puzzleshare with the given root and attach choice and
    // returns the matching binding.
    return ViewDataBinding.<FragmentPuzzleshareBinding>inflateInternal(inflater, R.layout.fragment_puzzleshare, root, attachToRoot, component);
  }

  /**
   * Parentless inflation; use the three-argument overload if the root's LayoutParams matter.
   */
  @NonNull
  public static FragmentPuzzleshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #inflate(LayoutInflater)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentPuzzleshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the parentless case.
    return ViewDataBinding.<FragmentPuzzleshareBinding>inflateInternal(inflater, R.layout.fragment_puzzleshare, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_puzzleshare.
   */
  @NonNull
  public static FragmentPuzzleshareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #bind(View)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentPuzzleshareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to create, so view should be the root of that
    // layout.
    return (FragmentPuzzleshareBinding)bind(component, view, R.layout.fragment_puzzleshare);
  }
}
