/*
 * Keeps process-wide static state for native ads: per-placement lists of loaded ads from up to
 * four ad networks, the set of active providers and per-placement load counters. loadAds counts
 * loads per placement, moves on to the next provider after each batch, and emits true on
 * nativeAdListener once every active provider has been counted; getAds then picks a provider and a
 * random ad for a placement, and managePostcardsAds weaves those ads between postcard items at
 * configured steps. clearNativeAds resets most of this state between loading rounds.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.utils;

import com.google.android.gms.common.util.CollectionUtils;
import com.my.target.nativeads.NativeAd;
import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.net.models.ConfigDTO;
import app.model.Postcard;
import com.ralnodor.whatsapp.stickers.net.models.PostcardsData;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdNative;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdOpts;
import com.ralnodor.whatsapp.stickers.screens.home.items.AdsItem;
import com.ralnodor.whatsapp.stickers.screens.home.items.ContentItem;
import com.ralnodor.whatsapp.stickers.screens.home.items.OtherItem;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsLimitHelper;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NativeAdUtil {

  public static final int NATIVE_ADS_LIMIT = 2;
  private static Disposable disposable;
  /**
   * Load counters keyed by placement; all are cleared whenever any placement reaches the limit, so
   * counts are not carried across providers.
   */
  private static final Map<String, Integer> countAds = new TreeMap<>();
  /**
   * Flips on every getAds call to alternate between the first and last active provider.
   */
  private static boolean switcher = true;
  private static int countProvider;
  private static final List<String> activeNativeAds = new ArrayList<>();
  private static final Map<String, List<NativeAd>> mailRuNativeAds = new TreeMap<>();
  private static final Map<String, List<com.google.android.gms.ads.nativead.NativeAd>> googleNativeAds = new TreeMap<>();
  private static final Map<String, List<NativeGenericAd>> yandexNativeAds = new TreeMap<>();
  private static final Map<String, List<com.appodeal.ads.NativeAd>> appodealNativeAds = new TreeMap<>();
  private static final PublishSubject<Boolean> nativeAdListener = PublishSubject.create();
  private static final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  /**
   * Returns the new count for the tag: a reset stores NATIVE_ADS_LIMIT + 1, which is 3; otherwise
   * an absent tag starts at 1 and a present one goes up by 1.
   */
  private static int getCountAndUpdate(String tag, boolean resetCount) {
    Integer numberOfLoads = resetCount ? Integer.valueOf(NATIVE_ADS_LIMIT) : countAds.get(tag);
    Integer count = numberOfLoads == null ? 1 : numberOfLoads + 1;
    countAds.put(tag, count);
    return count;
  }

  /**
   * Keeps at most two ads per placement; once the list is full, later ads are dropped and the
   * stored list stays as it was. A duplicate ad is not added again.
   */
  public static void addMailRuAds(String where, NativeAd nativeAd) {
    List<NativeAd> nativeAds = mailRuNativeAds.get(where);
    if (null == nativeAds) {
      nativeAds = new ArrayList<>();
    }
    if (nativeAds.size() < NATIVE_ADS_LIMIT) {
      if (!nativeAds.contains(nativeAd)) {
        nativeAds.add(nativeAd);
      }
      mailRuNativeAds.put(where, nativeAds);
    }
  }

  public static void addYandexAds(String where, NativeGenericAd ad) {
    List<NativeGenericAd> nativeAds = yandexNativeAds.get(where);
    // Unlike the mail.ru list, a full list is replaced: a third ad for the placement starts a
    // fresh list holding only that ad.
    if (null == nativeAds || nativeAds.size() == NATIVE_ADS_LIMIT) {
      nativeAds = new ArrayList<>();
    }
    if (nativeAds.size() < NATIVE_ADS_LIMIT) {
      if (!nativeAds.contains(ad)) {
        nativeAds.add(ad);
      }
      yandexNativeAds.put(where, nativeAds);
    }
  }

  public static void addGoogleAds(String where, com.google.android.gms.ads.nativead.NativeAd nativeAd) {
    List<com.google.android.gms.ads.nativead.NativeAd> nativeAds = googleNativeAds.get(where);
    if (null == nativeAds || nativeAds.size() == 2) {
      nativeAds = new ArrayList<>();
    }
    if (nativeAds.size() < NATIVE_ADS_LIMIT) {
      if (!nativeAds.contains(nativeAd)) {
        nativeAds.add(nativeAd);
      }
      googleNativeAds.put(where, nativeAds);
    }
  }

  /**
   * Example with two active providers: two calls for "home" give counts 1 and 2, the second
   * raising countProvider to 1 and clearing all counts; two more calls raise it to 2 and the
   * listener receives true. A call with resetCount true reaches 3 at once and counts as a finished
   * provider.
   */
  public static void loadAds(String where, boolean resetCount) {
    int count = getCountAndUpdate(where, resetCount);
    if (count >= NATIVE_ADS_LIMIT) {
      countProvider++;
      countAds.clear();
      // With no active providers, the first completed count already fires the listener, since 1 is
      // at least 0.
      if (countProvider >= activeNativeAds.size()) {
        nativeAdListener.onNext(true);
      }
    }
  }

  public static void addActiveAds(String provider) {
    if (!activeNativeAds.contains(provider)) {
      activeNativeAds.add(provider);
    }
  }

  /**
   * The mail.ru and Yandex ad lists, the switcher and the stored disposable are left as they are.
   */
  public static void clearNativeAds() {
    countProvider = 0;
    googleNativeAds.clear();
    appodealNativeAds.clear();
    mCompositeDisposable.clear();
    activeNativeAds.clear();
    countAds.clear();
  }

  public static void managePostcardsAds(List<Postcard> postcards,
                                        List<ViewItem> items, int adsFirst,
                                        int adsOftener, int adsMax, boolean showAnyAds, String adsType) {
    // With no other-postcards section (-1), the whole list is sized for limit purposes and ads may
    // follow any position; otherwise only positions after the section start count.
    int positionOfOthers = PostcardsData.getOtherPostcardsStartPos();
    int postcardsSize = postcards.size();
    int size = positionOfOthers != -1 ? postcardsSize - positionOfOthers : postcardsSize;
    AdsLimitHelper insertsLimitHelper = new AdsLimitHelper(size, adsOftener, adsMax,
        adsFirst, adsType);
    int insertCounter = 0;
    for (int i = 0; i < postcards.size(); i++) {
      int position = i + 1;
      items.add(new ContentItem(postcards.get(i)));
      addTitleItem(items, position);
      int positionRelatedToOthers = positionOfOthers != -1 ? (position - positionOfOthers) : position;
      // Example: step 4 and section start 5 give positionRelatedToOthers 4 at position 9 and 8 at
      // position 13, so ads follow the 9th and 13th postcards while the insert limit allows. A
      // step of 0 would throw ArithmeticException here.
      boolean stepLimitObtained = (positionRelatedToOthers % getAdStepLimit(adsType)) == 0;
      if (showAnyAds
          && (position > positionOfOthers)
          && stepLimitObtained
          && (insertCounter < insertsLimitHelper.get())) {
        items.add(getAds(adsType));
        insertCounter++;
      }
    }
  }

  private static void addTitleItem(List<ViewItem> postcards, int position) {
    if (position == PostcardsData.getOtherPostcardsStartPos()) {
      // The title goes at the list index equal to the one-based postcard position, counted over
      // the items list as filled so far.
      postcards.add(position, new OtherItem(""));
    }
  }

  /**
   * With two or more providers the choice alternates between the first and last in the list, so
   * middle entries are never used; with one provider it is always chosen. An empty provider list
   * or an unknown name yields an AdsItem with an empty string.
   */
  public static AdsItem getAds(String where) {
    String provider = "";
    if (!CollectionUtils.isEmpty(activeNativeAds)) {
      provider = !switcher
          && activeNativeAds.size() > 1 ? ListUtil.getLast(activeNativeAds) : ListUtil.getFirst(
          activeNativeAds);
    }

    switcher = !switcher;

    if (StringUtil.isNotNullOrEmpty(provider)) {
      switch (provider) {
        case "mailru":
          return new AdsItem(ListUtil.getRandomElement(mailRuNativeAds.get(where)));
        case "yandex":
          return new AdsItem(ListUtil.getRandomElement(yandexNativeAds.get(where)));
        case "google":
          return new AdsItem(ListUtil.getRandomElement(googleNativeAds.get(where)));
        case "appodeal":
          return new AdsItem(ListUtil.getRandomElement(appodealNativeAds.get(where)));
      }
    }
    return new AdsItem("");
  }

  /**
   * Each show method reads one slot of the remote native-ad options, passing null to
   * AdsUtil.adsActivated when the options are missing.
   */
  public static boolean showStickerNativeAds() {
    AdNative nativeAds = getNativeAds();
    return AdsUtil.adsActivated(nativeAds != null ? nativeAds.getStickersAd() : null);
  }

  public static boolean showHomeNativeAds() {
    AdNative nativeAds = getNativeAds();
    return AdsUtil.adsActivated(nativeAds != null ? nativeAds.getHomeAd() : null);
  }

  public static boolean showCategoryNativeAds(boolean isTryPostcardMode) {
    AdNative nativeAds = getNativeAds();
    return AdsUtil.adsActivated(nativeAds != null ? nativeAds.getCategoryAd() : null)
        && !isTryPostcardMode;
  }

  public static boolean showDetailNativeAds() {
    AdNative nativeAds = getNativeAds();
    return AdsUtil.adsActivated(nativeAds != null ? nativeAds.getSimilarAd() : null);
  }

  public static int getAdStepLimit(String adsType) {
    ConfigDTO configs = ConfigUtil.getConfigData().getConfigs();
    // On tablets every type except "postcard" uses tablet steps, with anything other than "home"
    // taking the category step; phones use the switch below with the same category fallback.
    if (ConfigUtil.isTablet() && !adsType.equals("postcard")) {
      return adsType.equals("home") ? configs.getTabletSizeAdStepHome() : configs.getTabletSizeAdStepCategory();
    }
    switch (adsType) {
      case "home":
        return configs.getPhoneSizeAdStepHome();
      case "postcard":
        return configs.getPhoneSizeAdStepPostcard();
      default:
        return configs.getPhoneSizeAdStepCategory();
    }
  }

  public static AdNative getNativeAds() {
    AdOpts adOpts = AdsUtil.getAdOpts();
    return adOpts != null ? adOpts.getNativeAds() : null;
  }

  public static Disposable getDisposable() {
    return disposable;
  }

  public static void setDisposable(
      Disposable disposable) {
    NativeAdUtil.disposable = disposable;
  }

  public static PublishSubject<Boolean> getNativeAdListener() {
    return nativeAdListener;
  }

  public static void clearCompositeDisposable() {
    if (mCompositeDisposable != null) {
      mCompositeDisposable.clear();
    }
  }

  public static void addToCompositeDisposable(Disposable disposable) {
    if (mCompositeDisposable != null && disposable != null) {
      mCompositeDisposable.add(disposable);
    }
  }

  public static Map<String, List<com.appodeal.ads.NativeAd>> getAppodealNativeAds() {
    return appodealNativeAds;
  }

  public static void addAppodealNativeAds(String where, List<com.appodeal.ads.NativeAd> nativeAds) {
    // Only non-empty lists are stored, replacing any list already held for the placement.
    if (appodealNativeAds != null && nativeAds != null && nativeAds.size() > 0)
      appodealNativeAds.put(where, nativeAds);
  }
}
