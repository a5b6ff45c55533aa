/*
 * Base binding for the settings layout. The constructor receives the two switches already found in
 * the inflated view and keeps them in final public fields for callers to use.
 */
package com.miterix.spellingbee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_settings. It holds the two switches that show the stored
 * settings.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final SwitchCompat swSound;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat swNotification, SwitchCompat swSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swNotification = swNotification;
    this.swSound = swSound;
  }
}
