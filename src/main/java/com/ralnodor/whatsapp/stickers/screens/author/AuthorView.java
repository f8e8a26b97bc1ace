/*
 * Operations the author screen exposes to its presenter: page header, postcard pages, pagination,
 * banner ads and reload.
 */
package com.ralnodor.whatsapp.stickers.screens.author;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import app.model.Postcard;

import java.util.List;

public interface AuthorView extends BaseView {

    void enablePagination();

    void disablePagination();

    void clearAds();

    /**
     * setPostcards replaces the list; addPostcards appends the next page with the same paging
     * counts.
     */
    void setPostcards(List<Postcard> postcards, int currentPage, int totalCount, int totalPages);
    void addPostcards(List<Postcard> postcards, int currentPage, int totalCount, int totalPages);

    void setupPage();
    void forceReloadData();
    void initBannerAds();

    String getAuthorId();
    void hideAdViewLayout();
}
