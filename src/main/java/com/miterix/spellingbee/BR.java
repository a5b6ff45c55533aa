/*
 * Integer ids of the binding variables, used by setVariable and notifyPropertyChanged.
 */
package com.miterix.spellingbee;

public class BR {
  public static final int _all = 0;

  public static final int hint = 1;

  public static final int question = 2;
}
