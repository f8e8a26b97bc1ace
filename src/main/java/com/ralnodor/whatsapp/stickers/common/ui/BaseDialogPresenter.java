package com.ralnodor.whatsapp.stickers.common.ui;

/**
 * Presenter of a dialog screen; it holds the attached view like any presenter.
 */
public class BaseDialogPresenter<V> extends BasePresenter<V> {
}
