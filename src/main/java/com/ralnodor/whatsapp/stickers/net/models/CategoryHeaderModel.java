/*
 * Holds a category page's slug and two flags, favorite and whether the page has child categories;
 * there are no setters, so the values are fixed at construction.
 */
package com.ralnodor.whatsapp.stickers.net.models;

public class CategoryHeaderModel {

    private boolean isPageWithCategoryChildren;
    private boolean isFavorite;
    private String fullSlug;

    /**
     * The parameter order (favorite, slug, children flag) differs from the field order, so callers
     * must follow this signature.
     */
    public CategoryHeaderModel(boolean isFavorite, String fullSlug, boolean isPageWithCategoryChildren) {
        this.isFavorite = isFavorite;
        this.fullSlug = fullSlug;
        this.isPageWithCategoryChildren = isPageWithCategoryChildren;
    }

    public String getFullSlug() {
        return fullSlug;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isPageWithCategoryChildren() {
        return isPageWithCategoryChildren;
    }
}
