/*
 * URL templates built once, when the class loads, by appending a path to ApiConfigs.getBaseUrl().
 * Callers fill the %s slots with String.format and pass the result as the uri of a NetworkState
 * when a request fails, so the state names the endpoint. These static finals are computed from a
 * method call, so they hold whatever base URL was returned at class load and never follow later
 * changes.
 */
package com.ralnodor.whatsapp.stickers.util.network;

import com.ralnodor.whatsapp.stickers.common.constants.ApiConfigs;

public class ErrorLogConsts {

    public static final String CONFIG_API           = ApiConfigs.getBaseUrl() + "configs/android/phone";
    public static final String CATEGORY_API         = ApiConfigs.getBaseUrl() + "category?fullSlug=%s";
    public static final String RULES_API            = ApiConfigs.getBaseUrl() + "postcards/rules?type=%s";
    public static final String ANNIVERSARIES_API    = ApiConfigs.getBaseUrl() + "postcards/categories/anniversary";
    public static final String POSTCARDS_WITHOUT_OPTS_API
                                                    = ApiConfigs.getBaseUrl() + "postcards/get-by?fullSlug=%s";
    public static final String STICKERS_API         = ApiConfigs.getBaseUrl() + "postcards/get-stickers?page=%s&limit=%s";
    public static final String SIMILAR_POSTCARDS_API= ApiConfigs.getBaseUrl() + "postcards/categories/%s/postcards/%s/similar?random=false";
    public static final String HOLIDAYS_API         = ApiConfigs.getBaseUrl() + "postcards/categories/get-holidays/%s?forSideBar=%s";
    /**
     * The four %s slots are page, limit, date and time, in that order.
     */
    public static final String HOME_API             = ApiConfigs.getBaseUrl() + "postcards/categories/page/home?page=%s&limit=%s&date=%s&time=%s";
    public static final String SLIDER_MENU_API      = ApiConfigs.getBaseUrl() + "postcards/menus/mobile-menu/categories";
    /**
     * The two %s are date and time, in that order.
     */
    public static final String STICKERS_SLIDER_API  = ApiConfigs.getBaseUrl() + "postcards/menu/mobile-slider/categories?date=%s&time=%s";

}
