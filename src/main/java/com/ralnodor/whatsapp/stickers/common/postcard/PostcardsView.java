/*
 * Screen contract the postcards presenter drives: the back-to-top button, the refresh spinner, the
 * paged list, and incoming postcard pages.
 */
package com.ralnodor.whatsapp.stickers.common.postcard;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.util.ui.OOKRecyclerView;

import app.model.PostcardPage;

public interface PostcardsView extends BaseView {

    void hideFAB();

    void hideRefreshProgressBar();

    OOKRecyclerView getOOkRecView();

    void setPostcardsData(final PostcardPage postcardPage);

    void showFAB();

}
