package com.pack.homeaccess.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean EPTEST = false;
  public static final String APPLICATION_ID = "com.pack.homeaccess.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 431;
  public static final String VERSION_NAME = "4.3.1";
}
