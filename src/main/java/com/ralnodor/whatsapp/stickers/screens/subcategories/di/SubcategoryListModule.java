/*
 * Builds the subcategory screen's objects from its fragment. The list in the arguments becomes the
 * model, and the presenter is built around the model. The fragment itself serves as the adapter's
 * menu callback, and the icon string is read from the same arguments.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuModel;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuPresenter;

import java.util.List;
import java.util.Objects;

import app.model.Category;

public class SubcategoryListModule {

    private static final String SUBCATEGORY_ADAPTER_ICON_KEY = "subcategory_adapter_icon_key";
    private static final String SUBCATEGORY_MENU_KEY = "subcategory_menu_key";
    private static final String DEFAULT_VALUE = "";

    @SubcategoryListFragmentScope
    SubcategoriesAdapter providesCategoriesAdapter(SubcategoryListFragment callback) {
        return new SubcategoriesAdapter(callback);
    }

    @SubcategoryListFragmentScope
    List<Category> providesSubcategoriesMenu(SubcategoryListFragment fragment) {
        // Throws when the fragment has no arguments. A missing key gives null, which the factory's
        // null check rejects. The key literal matches the one newInstance writes.
        return Objects.requireNonNull(fragment.getArguments())
                .getParcelableArrayList("subcategory_list_key");
    }

    @SubcategoryListFragmentScope
    SubcategoriesMenuModel providesSubcategoriesMenuModel(List<Category> subcategories) {
        return new SubcategoriesMenuModel(subcategories);
    }

    @SubcategoryListFragmentScope
    SubcategoriesMenuPresenter providesSubcategoriesMenuPresenter(SubcategoriesMenuModel model) {
        return new SubcategoriesMenuPresenter(model);
    }

    @SubcategoryListFragmentScope
    String providesSubcategoryIcon(SubcategoryListFragment fragment) {
        // The empty string stays when there are no arguments or no icon entry, so this binding
        // never yields null.
        String icon = DEFAULT_VALUE;
        if (fragment.getArguments() != null) {
            icon = fragment.getArguments().getString("adapter_icon_key", DEFAULT_VALUE);
        }
        return icon;
    }
}
