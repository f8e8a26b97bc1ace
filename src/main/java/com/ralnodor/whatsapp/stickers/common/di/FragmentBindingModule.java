/*
 * Declares thirteen fragment bindings, each method returning one fragment type and tagged with its
 * own scope annotation imported from that screen's di package. No two methods share a scope
 * annotation, and each one matches the annotation on the subcomponent in the companion
 * FragmentBindingModule_ class of the same method name.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.animations.di.AnimationsFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryFragment;
import com.ralnodor.whatsapp.stickers.screens.anniversary.di.AnniversaryFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment;
import com.ralnodor.whatsapp.stickers.screens.categories.di.CategoriesFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di.CategoryPostcardListFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.detail.di.DetailFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment;
import com.ralnodor.whatsapp.stickers.screens.holidays.di.HolidayFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment;
import com.ralnodor.whatsapp.stickers.screens.language.di.LanguageFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.names.NameFragment;
import com.ralnodor.whatsapp.stickers.screens.names.di.NameFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.rules.RulesFragment;
import com.ralnodor.whatsapp.stickers.screens.rules.di.RulesFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.settings.SettingsFragment;
import com.ralnodor.whatsapp.stickers.screens.settings.di.SettingsFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.screens.stickers.di.StickersFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.di.StickersPackFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;
import com.ralnodor.whatsapp.stickers.screens.subcategories.di.SubcategoryListFragmentScope;

public interface FragmentBindingModule {

    /**
     * Named for a home fragment but returns AnimationsFragment under AnimationsFragmentScope; its
     * companion class FragmentBindingModule_BindHomeFragment keeps the Home name too.
     */
    @AnimationsFragmentScope
    AnimationsFragment bindHomeFragment();

    /**
     * StickersFragment and StickersPackFragment use separate scope annotations despite their
     * similar names.
     */
    @StickersFragmentScope
    StickersFragment bindStickersFragment();

    @StickersPackFragmentScope
    StickersPackFragment bindStickersPackFragment();

    /**
     * Returns CategoriesMenuFragment while its scope is CategoriesFragmentScope; the names differ,
     * but this is the pairing as declared.
     */
    @CategoriesFragmentScope
    CategoriesMenuFragment bindCategoriesFragment();

    @SubcategoryListFragmentScope
    SubcategoryListFragment bindSubcategoryListFragment();

    /**
     * Named for a name-day fragment but returns NameFragment under NameFragmentScope; its
     * companion class is FragmentBindingModule_BindNameDayFragment.
     */
    @NameFragmentScope
    NameFragment bindNameDayFragment();

    @AnniversaryFragmentScope
    AnniversaryFragment bindAnniversaryFragment();

    /**
     * HolidaysFragment is paired with the singular HolidayFragmentScope, the same annotation that
     * HolidaysFragmentSubcomponent carries.
     */
    @HolidayFragmentScope
    HolidaysFragment bindHolidaysFragment();

    @DetailFragmentScope
    DetailFragment bindDetailFragment();

    @CategoryPostcardListFragmentScope
    CategoryPostcardListFragment bindCategoryPostcardListFragment();

    @LanguageFragmentScope
    LanguageFragment bindLanguageFragment();

    @RulesFragmentScope
    RulesFragment bindRulesFragment();

    @SettingsFragmentScope
    SettingsFragment bindSettingsFragment();

}
