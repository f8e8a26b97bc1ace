/*
 * Keeps native teaser ads per feature key and per provider, together with a list of active
 * provider names per feature that decides which provider getAds serves. getAds alternates between
 * the first and last active provider on each call, and managePostcardsAds uses it to interleave
 * ads into a postcard list every N items, capped by AdsLimitHelper. loadAds counts load attempts
 * per feature and emits on that feature's PublishSubject once every active provider has had a
 * round of attempts. All state is static and shared by every caller.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.utils;

import com.google.android.gms.common.util.CollectionUtils;
import com.my.target.nativeads.NativeAd;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.net.models.PostcardsData;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdNative;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdOpts;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.OOKGroupAd;
import com.ralnodor.whatsapp.stickers.screens.animations.items.AdsItem;
import com.ralnodor.whatsapp.stickers.screens.animations.items.ContentItem;
import com.ralnodor.whatsapp.stickers.screens.animations.items.OtherItem;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsLimitHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.model.Postcard;

public class NativeTeaserAdUtil {

    /**
     * Per-feature cap for the Google, MailRu, Yandex and MoPub lists.
     */
    public static final int NATIVE_ADS_LIMIT = 2;
    /**
     * countProvider counts finished provider rounds per feature, and countAds counts attempts in
     * the current round.
     */
    private static final Map<String, Integer> countProvider = new TreeMap<>();
    private static final Map<String, Integer> countAds = new TreeMap<>();
    /**
     * Provider names per feature in insertion order, without duplicates. getAds reads only the
     * first and last entry.
     */
    private static final Map<String, List<String>> activeNativeAds = new TreeMap<>();
    private static final Map<String, List<NativeAd>> mailRuNativeAds = new TreeMap<>();
    private static final Map<String, List<com.google.android.gms.ads.nativead.NativeAd>> googleNativeAds = new TreeMap<>();
    private static final Map<String, List<com.yandex.mobile.ads.nativeads.NativeAd>> yandexNativeAds = new TreeMap<>();
    private static final Map<String, List<com.appodeal.ads.NativeAd>> appodealNativeAds = new TreeMap<>();
    private static final Map<String, List<com.mopub.nativeads.NativeAd>> moPubNativeAds = new TreeMap<>();
    private static final Map<String, PublishSubject<Boolean>> nativeAdListener = new TreeMap<>();
    private static final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Flips on every getAds call, for every feature, including calls that find no active
     * providers.
     */
    private static boolean switcher = true;
    /**
     * One index shared across all features, used by getOOkAd.
     */
    private static int ookAdCurrentIndex = 0;
    private static Disposable disposable;
    public static Map<String, List<OOKGroupAd>> ookNativeAds = new TreeMap<>();

    /**
     * The list is stored only when a new name is added, so a duplicate name leaves the map
     * unchanged.
     */
    public static void addActiveAds(String feature, String ad) {
        List<String> list;

        if ((list = activeNativeAds.get(feature)) == null) {
            list = new ArrayList<>();
        }

        if (!list.contains(ad)) {
            list.add(ad);
            activeNativeAds.put(feature, list);
        }
    }

    /**
     * Null or empty lists are ignored and the previous list stays. A non-empty list replaces the
     * whole entry.
     */
    public static void addAppodealNativeAds(String feature, List<com.appodeal.ads.NativeAd> ad) {

        if (ad != null && ad.size() > 0) {
            appodealNativeAds.put(feature, ad);
        }
    }

    public static void addGoogleAds(String feature, com.google.android.gms.ads.nativead.NativeAd ad) {
        List<com.google.android.gms.ads.nativead.NativeAd> list;

        // A full list is replaced by a new one, so a third ad starts over. For example, [a, b]
        // plus c becomes [c].
        if ((list = googleNativeAds.get(feature)) == null || list.size() == NATIVE_ADS_LIMIT) {
            list = new ArrayList<>();
        }

        if (list.size() < NATIVE_ADS_LIMIT) {
            if (!list.contains(ad)) {
                list.add(ad);
            }
            googleNativeAds.put(feature, list);
        }
    }

    public static void addMailRuAds(String feature, NativeAd ad) {
        List<NativeAd> list;

        if ((list = mailRuNativeAds.get(feature)) == null) {
            list = new ArrayList<>();
        }

        // Unlike the other providers, a full MailRu list is kept as is, and later ads are dropped.
        if (list.size() < NATIVE_ADS_LIMIT) {
            if (!list.contains(ad)) {
                list.add(ad);
            }
            mailRuNativeAds.put(feature, list);
        }
    }

    public static void addMoPubAds(String feature, com.mopub.nativeads.NativeAd ad) {
        List<com.mopub.nativeads.NativeAd> list;

        if ((list = moPubNativeAds.get(feature)) == null || list.size() == NATIVE_ADS_LIMIT) {
            list = new ArrayList<>();
        }

        if (list.size() < NATIVE_ADS_LIMIT) {
            if (!list.contains(ad)) {
                list.add(ad);
            }
            moPubNativeAds.put(feature, list);
        }
    }

    public static void addOOKAds(String feature, List<OOKGroupAd> ads) {
        ookNativeAds.put(feature, ads);
    }

    private static void addTitleItem(List<ViewItem> allAnimations, int i) {

        // The OtherItem title is inserted at index i only when i equals the start position. A
        // start of -1 never matches, because callers pass positions from 1 up.
        if (i == PostcardsData.getOtherPostcardsStartPos()) {
            allAnimations.add(i, new OtherItem(""));
        }
    }

    public static void addToCompositeDisposable(Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    public static void addYandexAds(String feature, com.yandex.mobile.ads.nativeads.NativeAd ad) {
        List<com.yandex.mobile.ads.nativeads.NativeAd> list;

        if ((list = yandexNativeAds.get(feature)) == null || list.size() == NATIVE_ADS_LIMIT) {
            list = new ArrayList<>();
        }

        if (list.size() < NATIVE_ADS_LIMIT) {
            if (!list.contains(ad)) {
                list.add(ad);
            }
            yandexNativeAds.put(feature, list);
        }
    }

    /**
     * Disposes every held subscription and leaves the container usable for new ones.
     */
    public static void clearCompositeDisposable() {
        mCompositeDisposable.clear();
    }

    /**
     * Maps a screen feature to the key used in the ad maps. "postcard" and any unknown value fall
     * back to the similar-postcard key.
     */
    private static String getAdFeature(String feature) {
        switch (feature) {
            case "home":
                return "home_postcard_teaser";
            case "category":
                return "category_postcard_teaser";
            case "postcard":
            default:
                return "similar_postcard_teaser";
        }
    }

    /**
     * Fragments not listed below keep the default step of 6. Tablets and phones read separate
     * remote config keys for each screen.
     */
    public static int getAdStepLimit(RemoteConfigService rcs) {
        Integer stepLimit = 6;

        switch (MainConfigs.getCurrentFragment()) {
            case "com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment":
                // need limit for home screen
                if (ConfigUtil.isTablet()) {
                    stepLimit = rcs.getIntValue("tablet_size_ad_step_home");
                }
                else {
                    stepLimit = rcs.getIntValue("phone_size_ad_step_home");
                }
                break;
            case "com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment":
                // need limit for detail screen
                if (ConfigUtil.isTablet()) {
                    stepLimit = rcs.getIntValue("tablet_size_ad_step_postcard");
                }
                else {
                    stepLimit = rcs.getIntValue("phone_size_ad_step_postcard");
                }
                break;
            case "com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment":
            case "favorites":
            case "com.ralnodor.whatsapp.stickers.screens.author.AuthorFragment":
                // need limit for animations list inside category
                if (ConfigUtil.isTablet()) {
                    stepLimit = rcs.getIntValue("tablet_size_ad_step_category");
                }
                else {
                    stepLimit = rcs.getIntValue("phone_size_ad_step_category");
                }
                break;
        }

        // use default limit, if RemoteConfig return null
        if (stepLimit == null) {
            stepLimit = 6;
        }
        return stepLimit;
    }

    @SuppressWarnings("ConstantConditions")
    public static AdsItem getAds(String feature, boolean isRandom) {
        // With no active providers the name is "". When switcher is true the first provider is
        // used; when false, the last provider is used if there are several. For example, with
        // [ad_manager, yandex], successive calls serve ad_manager, yandex, ad_manager.
        List<String> active = activeNativeAds.get(feature);
        String nativeType = CollectionUtils.isEmpty(active) ? "" : !switcher ? (active.size() > 1 ? ListUtil.getLast(active) : ListUtil.getFirst(active)) : ListUtil.getFirst(active);
        switcher = !switcher;

        // An empty or unrecognised provider name yields an AdsItem holding "". OOK ads ignore
        // isRandom and rotate through getOOkAd instead.
        if (StringUtil.isNotNullOrEmpty(nativeType)) {
            switch (nativeType) {
                case "ad_mob":
                case "ad_manager":
                    return new AdsItem(isRandom ? ListUtil.getRandomElement(googleNativeAds.get(feature)) : ListUtil
                            .getFirst(googleNativeAds.get(feature)));
                case "yandex":
                    return new AdsItem(isRandom ? ListUtil.getRandomElement(yandexNativeAds.get(feature)) : ListUtil
                            .getFirst(yandexNativeAds.get(feature)));
                case "mailru":
                    return new AdsItem(isRandom ? ListUtil.getRandomElement(mailRuNativeAds.get(feature)) : ListUtil
                            .getFirst(mailRuNativeAds.get(feature)));
                case "ookgroup":
                    return new AdsItem(getOOkAd(ookNativeAds.get(feature)));
                case "appodeal":
                    return new AdsItem(isRandom ? ListUtil.getRandomElement(appodealNativeAds.get(feature)) : ListUtil
                            .getFirst(appodealNativeAds.get(feature)));
                case "mopub":
                    return new AdsItem(isRandom ? ListUtil.getRandomElement(moPubNativeAds.get(feature)) : ListUtil
                            .getFirst(moPubNativeAds.get(feature)));
            }
        }
        return new AdsItem("");
    }

    public static Map<String, List<com.appodeal.ads.NativeAd>> getAppodealNativeAds() {
        return appodealNativeAds;
    }

    public static Disposable getDisposable() {
        return disposable;
    }

    /**
     * Creates the subject for a feature on first request, and returns the same instance on every
     * later call.
     */
    public static PublishSubject<Boolean> getNativeAdListener(String feature) {
        PublishSubject<Boolean> listener = nativeAdListener.get(feature);
        nativeAdListener.put(feature, listener == null ? PublishSubject.create() : listener);

        return nativeAdListener.get(feature);
    }

    public static AdNative getNativeAds() {
        AdOpts localOpt = AdsUtil.getAdOpts();
        return localOpt != null ? localOpt.getNativeAds() : null;
    }

    /**
     * Increments and stores the attempt count. The first call for a feature returns 1, the next
     * returns 2, and so on.
     */
    private static int getNumberOfLoads(String feature) {
        Integer currentCount = countAds.get(feature);
        currentCount = currentCount == null ? 1 : ++currentCount;
        countAds.put(feature, currentCount);
        return currentCount;
    }

    /**
     * Round-robin over the given list. The index resets to 0 once it reaches or passes the list
     * size, which also happens when a shorter list follows a longer one.
     */
    private static OOKGroupAd getOOkAd(List<OOKGroupAd> ads) {

        if (ads == null || ads.isEmpty()) {
            return null;
        }

        if (ookAdCurrentIndex >= ads.size()) {
            ookAdCurrentIndex = 0;
        }

        OOKGroupAd ad = ads.get(ookAdCurrentIndex);
        ookAdCurrentIndex++;
        return ad;
    }

    /**
     * Call after attemption of each provider loading
     *
     * @param feature    {String} for home, catecory, similar postcard
     * @param limitCount limit count for providers in native feature
     */
    public static void loadAds(String feature, int limitCount) {

        // Each call is one attempt. Reaching limitCount completes a provider round and clears the
        // attempt count. For example, with limitCount 2 and two active providers, calls 2 and 4
        // each finish a round, and call 4 emits true. countProvider is not cleared here, so every
        // later finished round emits again.
        if (getNumberOfLoads(feature) >= limitCount) { // means on attempt trying load each provider
            Integer currentCount = countProvider.get(feature);
            currentCount = (currentCount == null ? 0 : currentCount) + 1;
            countProvider.put(feature, currentCount);
            countAds.remove(feature);

            List<String> active = activeNativeAds.get(feature);

            // Using onNext -  for calling load ads directly
            if (active != null && currentCount >= active.size()) {
                getNativeAdListener(feature).onNext(true);
            }
        }
    }

    public static List<Postcard> managePostcardsAds(
            List<Postcard> postcardsWithAds,
            List<ViewItem> detailedAds,
            int maxCount,
            int startPos,
            int endPos,
            boolean showAds,
            String feature,
            RemoteConfigService rcs
    ) {
        int itemPosition;
        int otherPostcardsStartPos = PostcardsData.getOtherPostcardsStartPos();
        // When an other-postcards section exists, only the postcards after its start position
        // count toward the ad cap.
        int listSize = (otherPostcardsStartPos != -1) ? (postcardsWithAds.size() - otherPostcardsStartPos) : postcardsWithAds.size();
        AdsLimitHelper adsLimitHelper = new AdsLimitHelper(listSize,
                startPos,
                endPos,
                maxCount,
                rcs
        );
        List<Postcard> newPostcardsWithAds = new ArrayList<>();
        int i = 0;
        int addedAds = 0;
        while (i < postcardsWithAds.size()) {
            // itemPosition is 1-based, so it counts the postcards appended so far.
            itemPosition = i + 1; // because of additional title item (other postcards etc) on postcards list
            newPostcardsWithAds.add(postcardsWithAds.get(i));
            detailedAds.add(new ContentItem(
                    postcardsWithAds.get(i),
                    feature.equals("postcard") ? detailedAds.size() : detailedAds.size() - 1
            ));
            addTitleItem(detailedAds, itemPosition);

            // Ads go only after the other-postcards start. With a start of -1 every position
            // qualifies and is counted from the list's beginning. For example, with start 3 and
            // step 6, itemPosition 9 gives relative position 6, which gets an ad.
            if (showAds && itemPosition > otherPostcardsStartPos) {
                int currentPostcardPos = (otherPostcardsStartPos != -1) ? (itemPosition - otherPostcardsStartPos) : itemPosition;
                if (currentPostcardPos % getAdStepLimit(rcs) == 0 && addedAds < adsLimitHelper.get()) {
                    AdsItem adsItem = getAds(getAdFeature(feature), true);
                    // Items with null data are skipped and do not count toward the cap. OOK ads
                    // also add an "advertisement" placeholder to the returned postcard list, while
                    // other providers appear only in detailedAds.
                    if (adsItem.getData() != null) {
                        if (adsItem.getData() instanceof OOKGroupAd) {
                            OOKGroupAd ookGroupAd = (OOKGroupAd) adsItem.getData();
                            newPostcardsWithAds.add(new Postcard("advertisement"));
                        }
                        detailedAds.add(adsItem);
                        addedAds = addedAds + 1;
                    }
                }
            }
            i = i + 1;
        }

        return newPostcardsWithAds;
    }

    public static void setDisposable(Disposable disposable) {
        NativeTeaserAdUtil.disposable = disposable;
    }

    /**
     * Primes the counter to maxCount - 1, so the next loadAds call with limitCount maxCount
     * completes a round at once.
     */
    public static void setNumberOfLoads(int maxCount, String feature) {
        countAds.put(feature, maxCount - 1);
    }

    /**
     * Each section needs its ad settings activated by AdsUtil plus a remote config switch. The
     * sticker packs check below uses only the ad settings.
     */
    public static boolean showCategoryNativeAds(RemoteConfigService rcs) {
        AdNative ads = getNativeAds();
        return AdsUtil.adsActivated(ads != null ? ads.getCategoryAd() : null) && rcs.allowAction("enable_category_teaser_ad");
    }

    public static boolean showDetailNativeAds(RemoteConfigService rcs) {
        AdNative ads = getNativeAds();
        return AdsUtil.adsActivated(ads != null ? ads.getSimilarAd() : null) && rcs.allowAction("enable_similar_teaser_ad");
    }

    public static boolean showHomeNativeAds(RemoteConfigService rcs) {
        AdNative ads = getNativeAds();
        return AdsUtil.adsActivated(ads != null ? ads.getHomeAd() : null) && rcs.allowAction("enable_home_teaser_ad");
    }

    public static boolean showStickerPacksNativeAds() {
        AdNative ads = getNativeAds();
        return AdsUtil.adsActivated(ads != null ? ads.getStickersAd() : null);
    }
}
