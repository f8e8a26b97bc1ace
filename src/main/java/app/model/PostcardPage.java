/*
 * Holds one page of postcards parsed by Gson: the category's own postcards, an optional list of
 * other postcards, and totals for each. loadPostcards first records counts in static fields shared
 * by all pages, then joins both lists. The totals getters switch to the other list's totals when
 * the own list has fewer than six items.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostcardPage {

  @Expose @SerializedName("totalPostcards") private int totalPostcards;
  @Expose @SerializedName("totalPages") private int totalPages;
  @Expose @SerializedName("otherTotalPostcards") private int otherTotalPostcards;
  @Expose @SerializedName("otherTotalPages") private int otherTotalPages;
  @Expose @SerializedName("postcards") private List<Postcard> postcards;
  @Expose @SerializedName("otherPostcards") private List<Postcard> otherPostcards;

  private List<Postcard> allPostcards;
  @Expose @SerializedName("category") private Category category;
  private int page;

  /**
   * Shared by every page. -1 means no count is recorded. Set by updateCache.
   */
  private static int primaryCachedCount = -1;
  private static int otherCachedCount = -1;

  public static int getOtherCachedCount() {
    return otherCachedCount;
  }

  public static int getPrimaryCachedCount() {
    return primaryCachedCount;
  }

  private void buildAllPostcards() {
    allPostcards = new ArrayList<>();
    // postcards must be non-null here, or addAll throws.
    allPostcards.addAll(postcards);
    if (otherPostcards != null) {
      allPostcards.addAll(otherPostcards);
    }
  }

  public List<Postcard> loadPostcards(int pageIndex) {
    updateCache(pageIndex);
    buildAllPostcards();
    return allPostcards;
  }

  public Category getCategory() {
    return category;
  }

  public int getPage() {
    return page;
  }

  public List<Postcard> getPostcards() {
    return postcards;
  }

  public int getTotalPages() {
    // Example: 4 own postcards give otherTotalPages, and 6 or more give totalPages. A null list
    // also gives otherTotalPages.
    if (postcards == null || postcards.size() < 6) {
      return otherTotalPages;
    } else {
      return totalPages;
    }
  }

  public int getTotalPostcards() {
    // Unlike getTotalPages, a null postcards list throws here.
    if (postcards.size() < 6) {
      return otherTotalPostcards;
    }
    return totalPostcards;
  }

  public void updateCache(int currentPage) {
    if (otherPostcards != null) {
      // Counts are recorded only on page 1 or below, with at most six own postcards and a
      // non-empty other list. Example: page 1 with 4 own postcards sets both counts to 4.
      if (!(currentPage > 1 || postcards.size() > 6 || otherPostcards.isEmpty())) {
        // first page with few own postcards followed by other postcards
        primaryCachedCount = postcards.size();
        otherCachedCount = postcards.size();
      } else {
        primaryCachedCount = -1;
        // Otherwise otherCachedCount keeps its last value unless the other list is empty.
        if (otherPostcards.isEmpty()) {
          otherCachedCount = -1;
        }
      }
    } else {
      primaryCachedCount = -1;
      otherCachedCount = -1;
    }
  }

  public void setPage(int page) {
    this.page = page;
  }
}
