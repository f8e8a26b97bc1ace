/*
 * Turns the custom targets listed in an ad's properties into an Ad Manager request, adding each
 * key with its values in list order and optionally logging each one; the interstitial and
 * native-banner helper interfaces extend this one and so inherit the default method.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdDetails;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdManagerCustomTarget;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdProperties;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;

/**
 * Custom Targeting for Ad Manager
 * Builds an Ad Manager request carrying the custom targets from the ad properties.
 **/
public interface AdManagerCustomTargeting {
    default AdManagerAdRequest adManagerCustomAdRequest(AdDetails adDetails) {

        AdManagerAdRequest.Builder adManagerAdRequest =
                new AdManagerAdRequest.Builder();
        AdProperties adProperties = adDetails.getProperties();

        // A missing or empty target list still yields a plain built request rather than null, so
        // callers always get something to load with; adDetails itself must be non-null because its
        // properties are read first.
        if (adProperties == null
                || adProperties.getCustomTargets() == null
                || adProperties.getCustomTargets().isEmpty()) {
            return adManagerAdRequest.build();
        }

        for (AdManagerCustomTarget adManagerCustomTarget : adProperties.getCustomTargets()) {

            if (MainConfigs.getEnvConfig().isOokLogsEnabled()) {

                // The log line joins mode, slot, key and values with colons, for example mode
                // ad_mob, slot home and key k give ad_mob:home:k: followed by the values' string
                // form.
                String ookKey = adDetails.getMode() + ":" +
                        adDetails.getSlot() + ":" +
                        adManagerCustomTarget.getKey() + ":" +
                        adManagerCustomTarget.getValues();

                LogUtil.d("addCustomTarget", ookKey);
            }

            adManagerAdRequest.addCustomTargeting(
                    adManagerCustomTarget.getKey(), adManagerCustomTarget.getValues());
        }

        return adManagerAdRequest.build();
    }
}
