/*
 * Loads the rules text for the attached view's page type through the model, showing a loading
 * state first and then either the text or the failure state. The view is held by BasePresenter and
 * may be detached while the request runs, so each asynchronous callback checks it again.
 */
package com.ralnodor.whatsapp.stickers.screens.rules.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

public class RulesPresenter extends BasePresenter<RulesView> {

    private final RulesModel model;

    public RulesPresenter(RulesModel model) {
        this.model = model;
    }

    public void loadRules(){
        // Without a view there is no page type to request and nowhere to show a result, so the
        // call is logged as an exception and dropped.
        if(view == null){
            LogUtil.logException(new Exception("Loading rules"));
            return;
        }
        view.setState(NetworkState.createLoadingState());
        model.freshLoad(new LoadInterface<String>() {
            @Override
            public void onSuccess(String response) {
                if(view != null) {
                    view.setRules(response);
                    // Clears the loading state set above, as the other presenters do on success.
                    view.setState(NetworkState.createSuccessState());
                    view.showDataLayout();
                }
            }

            @Override
            public void onFails(NetworkState networkState) {
                if(view != null) view.setState(networkState);
            }
        }, view.getPageType());
    }
}
