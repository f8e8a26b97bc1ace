package com.ralnodor.whatsapp.stickers.screens.categories.di;

import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment;
import com.ralnodor.whatsapp.stickers.screens.categories.mvp.CategoriesMenuPresenter;

public class CategoriesModule {

    @CategoriesFragmentScope
    CategoriesAdapter providesCategoriesAdapter(CategoriesMenuFragment callback) {
        return new CategoriesAdapter(callback);
    }

    @CategoriesFragmentScope
    CategoriesMenuPresenter providesCategoriesMenuPresenter() {
        return new CategoriesMenuPresenter();
    }
}
