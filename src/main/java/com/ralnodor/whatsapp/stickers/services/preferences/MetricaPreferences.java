/*
 * Contract for getting and setting one persisted user id string.
 */
package com.ralnodor.whatsapp.stickers.services.preferences;

public interface MetricaPreferences {
    String getAppMetricaUserId();

    void setAppMetricaUserId(final String userId);
}
