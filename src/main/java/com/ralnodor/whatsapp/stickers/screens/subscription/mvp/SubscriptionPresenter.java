/*
 * Presenter for SubscriptionView dialogs that holds the SubscriptionDAO it is given and adds no
 * behaviour beyond BaseDialogPresenter.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionDAO;
import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionView;

public class SubscriptionPresenter extends BaseDialogPresenter<SubscriptionView> {

    private SubscriptionDAO model;

    /**
     * The model is kept as passed, with no null check.
     */
    public SubscriptionPresenter(SubscriptionDAO model) {
        this.model = model;
    }
}
