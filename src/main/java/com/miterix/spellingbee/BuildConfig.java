package com.miterix.spellingbee;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miterix.cricket";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cricket";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
  public static final String AD_UNIT_IN = "ca-app-pub-0000000000000000/1111111111";
  public static final int APP_MODE = 0;
  public static final boolean FE_FACT = true;
  public static final boolean FE_FIFTY = true;
  public static final boolean FE_HINT = false;
  public static final boolean FE_INAD = false;
  public static final boolean RANDOM_QUESTION = true;
}
