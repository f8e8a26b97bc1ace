package com.ralnodor.whatsapp.stickers.net.response;

import java.util.List;

import app.model.Postcard;

public class StickersSliderResponse extends BaseResponse<List<Postcard>> {

    /**
     * The slider postcards are the data list itself.
     */
    public List<Postcard> getItems() {
        return getData();
    }
}
