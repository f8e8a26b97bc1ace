/*
 * Navigation hooks that category rows call on tap: rows with children use goToSubcategory, and
 * other rows use goToCategoryPostcardList. getActivity gives the host activity.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.model.Category;

public interface CategoryMenuCallback {

    void goToCategoryPostcardList(Category category);

    void goToSubcategory(List<Category> categories, String imageName);

    void goToAnniversaryCategories();

    void goToNamesCategories(Category category);

    FragmentActivity getActivity();

}
