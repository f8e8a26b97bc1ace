/*
 * Operations the category postcard list presenter calls on its screen, on top of the shared
 * PostcardsView contract: showing tags and child categories, scrolling to top, refreshing, and
 * floating-button visibility.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp;

import com.ralnodor.whatsapp.stickers.common.postcard.PostcardsView;

import java.util.List;

import app.model.CategorySummary;
import app.model.Tag;

public interface CategoryPostcardListView extends PostcardsView {

  void clickGoTop();

  @Override
  void hideFAB();

  @Override
  void hideRefreshProgressBar();

  void hideTags();

  void refreshData();

  void setCategoryChildrenTags(List<CategorySummary> tags);

  void setTags(List<Tag> tags);

  void setTitle();

  @Override
  void showFAB();

  void showTags();

  void toggleFAB(int visibility);
}
