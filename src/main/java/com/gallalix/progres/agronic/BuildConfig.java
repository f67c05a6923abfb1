package com.gallalix.progres.agronic;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gallalix.progres.agronic";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "agronic";
  public static final int VERSION_CODE = 109072;
  public static final String VERSION_NAME = "1.9.7";
}
