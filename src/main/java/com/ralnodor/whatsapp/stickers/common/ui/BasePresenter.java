package com.ralnodor.whatsapp.stickers.common.ui;

/**
 * Holds the view a screen attaches; subclasses check it for null, since a load may finish after
 * the view is gone.
 */
public class BasePresenter<V> {

    protected V view;

    public void attach(V view) {
        this.view = view;
    }
}
