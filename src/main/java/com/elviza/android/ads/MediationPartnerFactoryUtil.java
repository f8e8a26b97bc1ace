/*
 * Turns a Partner into a Mediator instance by reflection. getMediationPartner2 looks up the
 * partner name in a fixed table of class names and records the chosen class name on the partner.
 * It then takes the class's (Partner, Context) constructor from a static cache, which
 * getMediatorConstructor and createCacheEntry fill on first use. Both maps are static and shared
 * by every caller. A failure along the way is logged and turns into a null result instead of an
 * exception reaching the caller.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

class MediationPartnerFactoryUtil {
    private static final String TAG = "MediationPartnerFactoryUtil";

    //Map used to find SDK specific loading class, if special for this partner
    //Key : the partner name.
    //Value: Provide the String class name.
    private static Map<String, String> mediatorClassNames = new HashMap<>(20);
    /**
     * Keyed by mediator class name. A failed lookup is stored too, with a null constructor, so a
     * class that cannot be loaded is looked up by reflection only once and every later call for it
     * returns null without retrying.
     */
    private static Map<String, Map.Entry<String, Constructor<?>>> constructorCache = new HashMap<>(20);

    //Partner specific loaders.
    static {
        mediatorClassNames.put("mopub", "com.elviza.android.ads.mopub.MoPubMediator");
        mediatorClassNames.put("vungle", "com.elviza.android.ads.vungle.VungleMediator");
        mediatorClassNames.put("google", "com.elviza.android.ads.google.GAMMediator");
        mediatorClassNames.put("googleadmob", "com.elviza.android.ads.admob.AdmobMediator");
        mediatorClassNames.put("facebook", "com.elviza.android.ads.facebook.FacebookMediator");
        mediatorClassNames.put("adcolony", "com.elviza.android.ads.adcolony.AdColonyMediator");
        mediatorClassNames.put("yahoo", "com.elviza.android.ads.yahoo.YahooMediator");
        mediatorClassNames.put("applovin", "com.elviza.android.ads.applovin.AppLovinMediator");
        mediatorClassNames.put("unity", "com.elviza.android.ads.unityads.UnityAdsMediator");
        mediatorClassNames.put("tapjoy", "com.elviza.android.ads.tapjoy.TapjoyMediator");
        mediatorClassNames.put("amazon", "com.elviza.android.ads.amazon.AmazonMediator");
        mediatorClassNames.put("criteo", "com.elviza.android.ads.criteo.CriteoMediator");
        mediatorClassNames.put("verizon", "com.elviza.android.ads.verizon.VerizonMediator");
        mediatorClassNames.put("smaato", "com.elviza.android.ads.smaato.SmaatoMediator");
        mediatorClassNames.put("nimbus", "com.elviza.android.ads.nimbus.NimbusMediator");
        mediatorClassNames.put("tam", "com.elviza.android.ads.tam.TAMMediator");
    }

    private MediationPartnerFactoryUtil() {
    }

    /**
     * Gets the {@link Mediator} for the given partner, or null if none can be created.
     */
    static Mediator getMediationPartner2(Partner partner, Context context) {
        // A null or empty name returns null before any lookup.
        final String partnerName = partner.getPartnerName();
        if (TextUtils.isEmpty(partnerName)) {
            return null;
        }

        Mediator mediator = null;

        // A partner matching CHOCOLATE in any letter case skips the whole block, so it ends with a
        // null mediator and no warning.
        try {
            //The built in Chocolate partner has no mediator class.
            if (!partnerName.equalsIgnoreCase(LVDOConstants.PARTNER.CHOCOLATE.toString())) {
                // This lookup is case-sensitive, unlike the CHOCOLATE check above: a name such as
                // "MoPub" finds no entry and the method returns null.
                if (!mediatorClassNames.containsKey(partner.getPartnerName())) {
                    return null;
                }
                // The class name is written onto the partner before construction, so it stays set
                // even if construction then fails.
                partner.setMediatorClassName(mediatorClassNames.get(partner.getPartnerName()) + "");

                Map.Entry<String, Constructor<?>> constructorEntry = constructorCache.get(partner.getMediatorClassName());
                if (constructorEntry == null) {
                    Constructor<?> mediatorConstructor = getMediatorConstructor((partner.getMediatorClassName()));
                    constructorEntry = createCacheEntry(partner.getMediatorClassName(), mediatorConstructor);
                    constructorCache.put(constructorEntry.getKey(), constructorEntry);
                }

                if (constructorEntry.getValue() != null) {
                    // Arguments go in the order partner, context, matching the parameter types
                    // requested in getMediatorConstructor; exceptions thrown by the constructor
                    // are caught below.
                    mediator = (Mediator) constructorEntry.getValue().newInstance(partner, context);
                }
            }

        } catch (Throwable t) {
            // Throwable is caught, so class-loading errors end here as well as exceptions, and the
            // method returns the mediator as it stands, which is still null.
            ChocolateLogger.w(TAG, "getMediationPartner() failed to instantiate mediator.  Partner name: " + partnerName + " error: " + t);
        }

        if(mediator != null) {
            ChocolateLogger.w(TAG, "Mediator Name : " + partner.getMediatorClassName() + " " + MediatorUtils.getPartnerName(mediator));
        }

        return mediator;
    }

    /**
     * Loads the class by name and fetches its declared (Partner, Context) constructor, made
     * accessible so a non-public constructor also works. Returns null for an empty name or a
     * missing class or constructor, and the caller caches that null.
     */
    private static Constructor<?> getMediatorConstructor(String partnerMediationClassName) {
        try {
            ChocolateLogger.v(TAG, "partnerMediationClassName in get constructor.." + partnerMediationClassName);
            if (TextUtils.isEmpty(partnerMediationClassName)) {
                return null;
            }
            Class<?> mediationClass = Class.forName(partnerMediationClassName);
            Constructor<?> constructor = mediationClass.getDeclaredConstructor(new Class[]{Partner.class, Context.class});
            constructor.setAccessible(true);
            return constructor;
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "Exception : " + partnerMediationClassName + " not found : " + e);
        }
        return null;
    }

    /**
     * Wraps the key and constructor as a fixed pair; setValue ignores its argument and returns
     * null, so a cached entry never changes.
     */
    private static Map.Entry<String, Constructor<?>> createCacheEntry(final String key,
                                                                      final Constructor<?> constructor) {
        return new Map.Entry<String, Constructor<?>>() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public Constructor<?> getValue() {
                return constructor;
            }

            @Override
            public Constructor<?> setValue(Constructor<?> value) {
                return null;
            }
        };
    }
}
