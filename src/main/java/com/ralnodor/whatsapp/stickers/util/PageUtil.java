package com.ralnodor.whatsapp.stickers.util;

import app.prefs.Analytics;

/**
 * Each check compares the current analytics page with a fully qualified class name. Moving or
 * renaming a fragment makes its check quietly return false.
 */
public class PageUtil {

    /**
     * The null check comes first so that no page recorded yet reads as false.
     */
    public static boolean isCategoriesPage() {
        return Analytics.getCurrentPage() != null && Analytics.getCurrentPage().equals("com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment") ;
    }

    public static boolean isSubcategoriesPage() {
        return Analytics.getCurrentPage() != null && Analytics.getCurrentPage().equals("com.ralnodor.whatsapp.stickers.app.screens.stickers.screens.subcategories.SubcategoryListFragment");
    }

    public static boolean isPostcardDetailPage() {
        return Analytics.getCurrentPage() != null && Analytics.getCurrentPage().equals("com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment");
    }

    public static boolean isCategoryPostcardsListFragment() {
        return Analytics.getCurrentPage() != null && Analytics.getCurrentPage().equals("com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment");
    }

    public static boolean isStickersPacksFragment() {
        return Analytics.getCurrentPage() != null && Analytics.getCurrentPage().equals("com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment");
    }

    public static boolean isAnimationFragment() {
        return Analytics.getCurrentPage() != null && Analytics.getCurrentPage().equals("com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment");
    }

}
