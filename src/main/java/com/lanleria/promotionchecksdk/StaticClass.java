package com.lanleria.promotionchecksdk;

/**
 * SDK settings, read from Java system properties: the check backend's base URL, the signing secret
 * of the STS token call, and the OSS endpoint and bucket that check photos are uploaded to.
 */
public final class StaticClass {

    /**
     * Signs the STS token request (OSSUtil); read once, when this class is first used.
     */
    public static final String SECRET_KEY = System.getProperty("promotionchecksdk.secret");

    /**
     * The check backend, without a trailing slash: the requests append "/sts_token/" and the like.
     */
    public static String getBaseUrl() {
        String url = System.getProperty("promotionchecksdk.base_url");
        return url != null && url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getOssEndpoint() {
        return System.getProperty("promotionchecksdk.oss_endpoint");
    }

    public static String getOssBucket() {
        return System.getProperty("promotionchecksdk.oss_bucket");
    }
}
