package com.ralnodor.whatsapp.stickers.common.constants;

/**
 * Base URLs of the content API and of the admin API, each ending in "/". They are read from the
 * system properties "postcard.api.url" and "postcard.admin.url"; without them both point at the
 * stand-in content server on this machine (stubs/server, port 8080).
 */
public class ApiConfigs {

    public static final String BASE_URL_PROPERTY  = "postcard.api.url";
    public static final String ADMIN_URL_PROPERTY = "postcard.admin.url";

    private static final String LOCAL_URL = "http://127.0.0.1:8080/v0/";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, LOCAL_URL);
    }

    public static String getAdminUrl() {
        return System.getProperty(ADMIN_URL_PROPERTY, getBaseUrl());
    }
}
