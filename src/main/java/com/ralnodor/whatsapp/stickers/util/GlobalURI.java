/*
 * Relative API paths and Google Play store links. GOOGLE_PLAY_URL needs a package id appended to
 * it; PLAY_STORE_APP_URL is that URL with GOOGLE_PLAY_PACKAGE_NAME already appended.
 */
package com.ralnodor.whatsapp.stickers.util;

/**
 * Global class with constants
 */
public class GlobalURI {
    public static final String BASE_URL = "#";
    public final static String BIRTHDAY_NAMES_URI = "postcards/categories/birthday/names";
    public final static String HOME_URI = "postcards/categories/page/home";
    public final static String NAMES_URI = "postcards/categories/names";
    // google play
    public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";
    public static final String PLAY_STORE_APP_URL = "https://play.google.com/store/apps/details?id=com.ralnodor.whatsapp.stickers";
}
