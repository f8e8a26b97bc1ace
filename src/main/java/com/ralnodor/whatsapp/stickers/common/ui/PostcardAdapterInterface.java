package com.ralnodor.whatsapp.stickers.common.ui;

import java.util.List;

import app.model.Postcard;

/**
 * Gives access to the postcards an adapter shows, by postcard index (not adapter position).
 */
public interface PostcardAdapterInterface {

    Postcard getPostcard(int position);

    List<Postcard> getPostcards();
}
