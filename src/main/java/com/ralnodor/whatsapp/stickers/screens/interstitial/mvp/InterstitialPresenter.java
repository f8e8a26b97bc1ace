/*
 * Interstitial dialog presenter that adds nothing to BaseDialogPresenter; its view type is plain
 * BaseView.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.common.ui.BaseView;

public class InterstitialPresenter extends BaseDialogPresenter<BaseView> {

}
