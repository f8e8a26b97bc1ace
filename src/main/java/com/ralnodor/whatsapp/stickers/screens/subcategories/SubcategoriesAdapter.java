/*
 * Supplies the subcategory list's adapter by reusing the category adapter with the same menu
 * callback, and binds the item at each position straight to its view holder.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories;

import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoryMenuCallback;

public class SubcategoriesAdapter extends CategoriesAdapter {


    public SubcategoriesAdapter(CategoryMenuCallback callback) {
        super(callback);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

}
