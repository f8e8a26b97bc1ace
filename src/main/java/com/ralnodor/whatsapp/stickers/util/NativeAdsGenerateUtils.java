/*
 * Keeps one static pool of native ads shared by every screen and inserts ads from it into postcard
 * and sticker pack lists. loadNativeAds fills the pool through NativeAdsHelper, one ad per
 * callback. The two list builders only read the pool, so they place no ads until at least one load
 * has succeeded. The same ad object can appear in several rows, because each slot picks a random
 * pooled ad.
 */
package com.ralnodor.whatsapp.stickers.util;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.screens.animations.items.AdsItem;
import com.ralnodor.whatsapp.stickers.screens.animations.items.ContentItem;
import com.ralnodor.whatsapp.stickers.screens.animations.items.OtherItem;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.BannerAdItem;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.PackItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.model.Postcard;
import app.model.PostcardPage;
import app.sticker.model.StickerPack2;

public class NativeAdsGenerateUtils {
    private static final List<NativeAd> nativeAdsList = new ArrayList<>();
    private static NativeAdsHelper nativeAdsHelper;

    /**
     * Chains up to three requests by recursion. Each callback starts the next request with counter
     * + 1, whether or not an ad arrived, and a call with counter 3 or more stops. With an active
     * purchase nothing is loaded and the helper is not created.
     */
    public static void loadNativeAds(final int counter) {
        if (PhUtils.hasActivePurchase()) {
            return;
        } else if (nativeAdsHelper == null) {
            nativeAdsHelper = new NativeAdsHelper();
        }

        if (counter >= 3) {
            return;
        }
        nativeAdsHelper.loadAd(nativeAd -> {
          // The contains check keeps one ad object from being pooled twice when a request returns
          // an ad already held.
          if (nativeAd != null && !nativeAdsList.contains(nativeAd)) {
            nativeAdsList.add(nativeAd);

          }
          loadNativeAds(counter + 1);
        });
    }

    /**
     * The empty OtherItem is inserted at the list index equal to the cached count, and only once
     * the postcard count reaches that value. A count of -1 never matches, because currentPosition
     * starts at 1.
     */
    private static void addTitleItem(List<ViewItem> items, int currentPosition) {
        int titleIndex = PostcardPage.getPrimaryCachedCount();
        if (currentPosition == titleIndex) {
            items.add(currentPosition, new OtherItem(""));
        }
    }

    public static int getAdStepLimit() {
        return 6;
    }

    public static List<Postcard> managePostcardsAds(List<Postcard> postcards, List<ViewItem> items,
                                                    int totalPostcards,
                                                    int totalPages,
                                                    int currentPage, boolean isPremiumOrAdOff, String type) {

        // Ads are placed only when isPremiumOrAdOff is true and the pool is not empty.
        boolean canShowAds = isPremiumOrAdOff && !nativeAdsList.isEmpty();
        List<Postcard> filteredPostcards = new ArrayList<>();
        int index = 0;
        int adsNr = 0;
        int titleIndex = PostcardPage.getPrimaryCachedCount();

        // Only postcards after the title position count toward the ad limit. For example, 26
        // postcards with a title index of 6 give 20.
        int postcardsPage = postcards.size();
        if (titleIndex != -1) {
            postcardsPage = postcardsPage - titleIndex;
        }

        AdsLimitHelper adsLimitHelper = new AdsLimitHelper(postcardsPage, totalPages,
                currentPage, totalPostcards);
        while (index < postcards.size()) {
            index++;
            filteredPostcards.add(postcards.get(index - 1));
            // The position is read before this item is added: items.size() for type "postcard",
            // one less for any other type.
            items.add(new ContentItem(postcards.get(index - 1), type.equals("postcard") ? items.size() : items.size() - 1));

            addTitleItem(items, index);
            if (canShowAds) {

                // newIndex counts postcards after the title. With a title index of 6, ads follow
                // postcards 12 and 18. Without a title (-1), they follow postcards 6 and 12, up to
                // the page limit.
                if (index > titleIndex) {
                    int newIndex = index;
                    if (titleIndex != -1) {
                        newIndex = newIndex - titleIndex;
                    }
                    if (newIndex % getAdStepLimit() == 0 && adsNr < adsLimitHelper.get()) {
                        //add ad;
                        Random random = new Random();
                        int randomIndex = random.nextInt(nativeAdsList.size());
                        if (!(randomIndex < nativeAdsList.size())) {
                            randomIndex = 0;
                        }
                        ViewItem adsItem = new AdsItem(nativeAdsList.get(randomIndex));

                        if (adsItem.getData() != null) {
                            // The "advertisement" placeholder marks the ad slot in the returned
                            // postcards at the same step as the ad item in items.
                            filteredPostcards.add(new Postcard("advertisement"));
                            items.add(adsItem);
                            adsNr++;
                        }
                    }
                }
            }
        }

        return filteredPostcards;
    }

    /**
     * Returns a new list in which, unless a purchase is active and provided the pool has ads, a
     * random banner ad comes before packs 0, 5, 10 and so on. For example, 12 packs give 15 items.
     */
    public static List<ViewItem> manageStickerPackAds(List<StickerPack2> stickersPackList,
                                                      int totalPostcards,
                                                      int adsLimitHelper) {
        List<ViewItem> items = new ArrayList<>();

        for (int i = 0; i < stickersPackList.size(); i++) {
            if (!PhUtils.hasActivePurchase()) {
                if (!nativeAdsList.isEmpty() && i % 5 == 0) {
                    Random random = new Random();
                    int randomIndex = random.nextInt(nativeAdsList.size());
                    if (!(randomIndex < nativeAdsList.size())) {
                        randomIndex = 0;
                    }
                    items.add(new BannerAdItem(nativeAdsList.get(randomIndex)));
                }
            }
            items.add(new PackItem(stickersPackList.get(i)));
        }

        return items;
    }



}
