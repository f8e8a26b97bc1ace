// Stand-in for AppMetrica's AppMetricaDeviceIDListener (com.yandex.metrica).
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {

    void onLoaded(String deviceId);

    void onError(Reason reason);

    enum Reason {
        UNKNOWN, NETWORK, INVALID_RESPONSE
    }
}
