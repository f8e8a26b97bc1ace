/*
 * Interface for reading remote configuration: integer and string values, per-feature banner sizes
 * and feature switches. It also sets up config data, defaults and user properties.
 */
package com.ralnodor.whatsapp.stickers.services.firebase;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

public interface RemoteConfigService {
    Integer getIntValue(String keyName);

    Integer getBannerHeight(String feature);

    /**
     * YandexAdService passes the try's slot mode as adSlotType.
     */
    Integer getBannerAdHeight(String adSlotType, String feature);

    boolean isEnabledFixedBanner();

    String getStringValue(String key);

    void initConfigData(MainActivity activity);

    void setUserStatus(Context context);

    void setFrcDefaultConfigs();

    void setFirstOpenProperty(Context context, String account);

    boolean allowAction(String action);
}
