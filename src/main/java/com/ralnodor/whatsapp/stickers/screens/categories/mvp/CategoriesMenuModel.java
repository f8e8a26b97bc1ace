/*
 * Holds the collaborators the categories menu model is built with: an API client, a network
 * service, a context and a response helper, each set once by the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.categories.mvp;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

public class CategoriesMenuModel {

    private static final int FIRST_ERROR = 0;

    private final PostcardApi api;
    private final NetworkService networkHelper;
    private final Context context;
    /**
     * Unlike the three fields above, this one is not final.
     */
    private ResponseUtil responseUtil;

    public CategoriesMenuModel(PostcardApi api, NetworkService networkHelper, Context context, ResponseUtil responseUtil) {
        this.api = api;
        this.networkHelper = networkHelper;
        this.context = context;
        this.responseUtil = responseUtil;
    }
}
