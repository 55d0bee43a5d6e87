package com.pritefen.live;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pritefen.live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pritefen";
  public static final int VERSION_CODE = 62;
  public static final String VERSION_NAME = "3.3.0";
  public static final boolean BUILD_USE_SIGNING_CONFIG = false;
  // Fields from build type: release

  public static final boolean ENABLE_LOG = false;

  //正式环境地址
  public static final String HOST_URL = "https://wx.shop.example";

}
