/*
 * Starts YandexMetrica with a key picked from the environment config and then turns on automatic
 * activity tracking. The Application is needed so tracking can follow activity lifecycle
 * callbacks.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.app.Application;
import android.content.Context;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class YandexMetricaUtil {

    private static String getYandexId() {
        // The testing flag decides which of the two keys is used.
        return (MainConfigs.getEnvConfig().isTestingYandexMetricaEnabled())
                ? "YOUR_TEST_YANDEX_METRICA_API_KEY"
                : "YOUR_PROD_YANDEX_METRICA_API_KEY";
    }

    public static void initYandexMetrica(
            Context context, Application application) {
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getYandexId()).build();
        // Activation comes first so that tracking is set up on an SDK that has already started.
        YandexMetrica.activate(context, config);
        YandexMetrica.enableActivityAutoTracking(application);
    }
}
