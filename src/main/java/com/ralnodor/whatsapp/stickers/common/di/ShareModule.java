/*
 * Supplies the sharing services. Two helpers are each built from the Context, and ShareServiceImpl
 * combines them with the Context. Neither helper depends on the other, so they can be built in
 * either order.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.ShareServiceImpl;
import com.ralnodor.whatsapp.stickers.services.share.helpers.GetShareElementsHelper;
import com.ralnodor.whatsapp.stickers.services.share.helpers.GetShareElementsHelperImpl;
import com.ralnodor.whatsapp.stickers.services.share.helpers.ShareHelper;
import com.ralnodor.whatsapp.stickers.services.share.helpers.ShareHelperImpl;

public class ShareModule {
    @ApplicationScope
    public ShareService providesShareService(Context context, ShareHelper shareHelper,
            GetShareElementsHelper shareElementsHelper) {
        // Needs both helpers ready; each call builds a new ShareServiceImpl around whatever helper
        // instances it is given.
        return new ShareServiceImpl(context, shareHelper, shareElementsHelper);
    }

    @ApplicationScope
    public ShareHelper providesShareHelper(Context context) {
        return new ShareHelperImpl(context);
    }

    @ApplicationScope
    public GetShareElementsHelper providesGetShareElementsHelper(Context context) {
        return new GetShareElementsHelperImpl(context);
    }
}
