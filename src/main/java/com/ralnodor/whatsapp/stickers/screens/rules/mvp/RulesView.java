/*
 * Screen contract for the rules page: the screen supplies the page type to load and receives the
 * rules text, state changes and the signal to show its content.
 */
package com.ralnodor.whatsapp.stickers.screens.rules.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

public interface RulesView extends BaseView {

    void setRules(String rules);

    @Override
    void setState(NetworkState state);

    @Override
    void showDataLayout();

    String getPageType();
}
