/*
 * Holds a fixed list of subcategories given at construction and hands it to a load callback.
 * freshLoad calls onSuccess right away on the caller's thread and never calls onFails, so a
 * presenter sees the result before freshLoad returns.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.mvp;

import com.ralnodor.whatsapp.stickers.util.LoadInterface;

import java.util.List;

import app.model.Category;

public class SubcategoriesMenuModel {
    /**
     * Set once by the constructor and passed on unchanged by every freshLoad call.
     */
    private List<Category> subcategories;

    public SubcategoriesMenuModel(List<Category> subcategories) {
        this.subcategories = subcategories;
    }

    public void freshLoad(LoadInterface<List<Category>> callback) {
        callback.onSuccess(subcategories);
    }
}
