package com.ralnodor.whatsapp.stickers.screens.home.mvp;

import com.ralnodor.whatsapp.stickers.net.models.PostcardError;

/**
 * Result callback of the older home and author models: the data with its item count, total pages
 * and next page, or the error. The current screens use util.LoadDataInterface instead.
 */
public interface LoadDataInterface<D> {

    void onSuccess(D data, int items, int totalPages, int currentPage);

    void onFails(PostcardError error);
}
