/*
 * Tells which screen is current by comparing the value from MainConfigs.getCurrentFragment() with
 * fully qualified fragment class names written as string literals. Each check returns false when
 * no current fragment is set.
 */
package com.ralnodor.whatsapp.stickers.util;

import com.ralnodor.whatsapp.stickers.MainConfigs;

public class PageUtil {

    /**
     * The names are plain strings, so renaming or moving a fragment class leaves its check
     * returning false with no compile error; keep each literal in step with its class.
     */
    public static boolean isCategoriesPage() {
        return MainConfigs.getCurrentFragment() != null && MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment") ;
    }

    public static boolean isSubcategoriesPage() {
        return MainConfigs.getCurrentFragment() != null && MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment");
    }

    public static boolean isPostcardDetailPage() {
        return MainConfigs.getCurrentFragment() != null && MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment");
    }

    public static boolean isCategoryPostcardsListFragment() {
        return MainConfigs.getCurrentFragment() != null && MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment");
    }

    public static boolean isStickersPacksFragment() {
        return MainConfigs.getCurrentFragment() != null && MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment");
    }

    /**
     * All checks share one pattern: a null test first, then an exact, case-sensitive match, so at
     * most one check is true for a given value.
     */
    public static boolean isAnimationFragment() {
        return MainConfigs.getCurrentFragment() != null && MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment");
    }

    public static boolean isLanguageFragment() {
        return MainConfigs.getCurrentFragment() != null && MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment");
    }

    public static boolean isSettingsFragment() {
        return MainConfigs.getCurrentFragment() != null && MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.settings.SettingsFragment");
    }

}
