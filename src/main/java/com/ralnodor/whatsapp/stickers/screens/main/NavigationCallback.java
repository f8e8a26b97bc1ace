/*
 * Declares the navigation operations a host exposes to screens, covering back navigation, category
 * and postcard browsing, stickers, sharing, settings, language, rules and subscriptions. Every
 * method returns nothing except getLastVisibleFragment, which reports the current fragment.
 */
package com.ralnodor.whatsapp.stickers.screens.main;

import android.net.Uri;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionsData;
import com.ralnodor.whatsapp.stickers.services.share.ShareType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.Category;
import app.model.PostcardMedia;
import app.model.Postcard;

import app.sticker.model.StickerPack2;

public interface NavigationCallback {

    void goBack();

    /**
     * Takes an ArrayList, unlike goToSubcategories which accepts any List, so callers must pass an
     * ArrayList here.
     */
    void goToCategories(ArrayList<Category> categories);

    void goToSubcategories(List<Category> categories, String fullSlug);

    void goToCategoryPostcardList(Category categories);

    void goToLanguage();

    void goToSettings();

    void goToHolidays(int categoryId);

    void goToNamesCategories(Category names);

    void goToAnniversaryCategories();

    void goToRules(String url);

    void goToFavorite();

    void goToAnimations();

    void goToShareFragment(Uri uri, PostcardMedia media, String adminText, File file, ShareType shareType);

    void goToStickerDetail(String content);

    void goToStickers();

    /**
     * Position and total count are boxed Integers, so callers may pass null for them.
     */
    void goToDetail(List<Postcard> items, Postcard item, String categorySlug, String slug, Integer postcardPosition, Integer totalPostcardsCount, String title);

    void goToStickersPack(StickerPack2 stickerPack);

    void goToSubscription(String type, SubscriptionsData data);

    /**
     * The only query in this interface; every other method returns void.
     */
    BaseFragment getLastVisibleFragment();
}
