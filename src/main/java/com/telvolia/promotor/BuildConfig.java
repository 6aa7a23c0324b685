package com.telvolia.promotor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvolia.pmmcs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.22";
  public static final String REMOTE_MCSWSIAPI = "https://sfa.company.example/pbmif/";
}
