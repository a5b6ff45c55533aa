/*
 * Declares typed, non-null references to the sixteen views of the fragment_help layout, plus
 * static factories that either inflate that layout or wrap a view tree that is already inflated.
 * Each inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin. That twin passes the layout id to
 * ViewDataBinding's inflateInternal or bind. The views arrive through the protected constructor
 * and stay fixed for the life of the binding. No bindable variable is declared here, so nothing in
 * this class is observed or refreshed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miterix.spellingbee.R;

/**
 * Holders of this abstract type see only the view fields and the factories;
 * FragmentHelpBindingImpl supplies the dirty-flag and rebind logic.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button bnFifty;

  @NonNull
  public final Button bnHint;

  @NonNull
  public final Button bnHint1;

  @NonNull
  public final Button bnOptionA;

  @NonNull
  public final Button bnOptionB;

  @NonNull
  public final Button bnOptionC;

  @NonNull
  public final Button bnOptionD;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout lyHint;

  @NonNull
  public final LinearLayout lyOption;

  @NonNull
  public final LinearLayout lyParent;

  @NonNull
  public final TextView tvHintCoins;

  @NonNull
  public final TextView tvHintHint;

  @NonNull
  public final TextView tvHintLevel;

  @NonNull
  public final TextView tvHintQuestion;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Stores each view exactly as passed. _localFieldCount sizes the observer slots kept by
   * ViewDataBinding, and FragmentHelpBindingImpl passes 0 because it observes no fields.
   */
  protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnFifty, Button bnHint, Button bnHint1, Button bnOptionA, Button bnOptionB,
      Button bnOptionC, Button bnOptionD, ImageView ivAvatar, LinearLayout lyHint,
      LinearLayout lyOption, LinearLayout lyParent, TextView tvHintCoins, TextView tvHintHint,
      TextView tvHintLevel, TextView tvHintQuestion, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnFifty = bnFifty;
    this.bnHint = bnHint;
    this.bnHint1 = bnHint1;
    this.bnOptionA = bnOptionA;
    this.bnOptionB = bnOptionB;
    this.bnOptionC = bnOptionC;
    this.bnOptionD = bnOptionD;
    this.ivAvatar = ivAvatar;
    this.lyHint = lyHint;
    this.lyOption = lyOption;
    this.lyParent = lyParent;
    this.tvHintCoins = tvHintCoins;
    this.tvHintHint = tvHintHint;
    this.tvHintLevel = tvHintLevel;
    this.tvHintQuestion = tvHintQuestion;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Preferred inflation entry point: it fills in the default binding component and delegates to
   * the four-argument overload.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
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
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_help under root and attaches it only when attachToRoot is
    // true; it returns the binding built for that layout id.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root LayoutParams are not resolved against any
   * container; use the three-argument overload when they matter.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #inflate(LayoutInflater)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the parentless case of LayoutInflater.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_help, for example one a fragment inflated by
   * plain layout id.
   */
  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Inflation method is deprecated.
   * use {@link #bind(View)} to ensure your application is
   * compatible with future versions of data binding.
   */
  @Deprecated
  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding runtime which binding to build, so view must be the
    // root of an inflated fragment_help.
    return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
  }
}
