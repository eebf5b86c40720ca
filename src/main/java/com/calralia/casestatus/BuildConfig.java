package com.calralia.casestatus;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calralia.casestatus";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 217;
  public static final String VERSION_NAME = "2.6.22";
  public static final String API_URL = "https://portal.example";
}
