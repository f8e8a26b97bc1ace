/*
 * Builds the sticker services from concrete implementations: a DownloadHelperImpl from a Context,
 * a StickersServiceImpl around that download helper, and an InitPaymentHelperImpl that needs no
 * inputs. Each method carries ApplicationScope.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersServiceImpl;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelper;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelperImpl;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.InitPaymentHelper;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.InitPaymentHelperImpl;

public class StickersServiceModule {
    @ApplicationScope
    DownloadHelper providesDownloadHelper(Context ctx) {
        return new DownloadHelperImpl(ctx);
    }

    /**
     * The download helper has to be available first, because the stickers service takes it as its
     * only input.
     */
    @ApplicationScope
    StickersService providesStickerService(DownloadHelper downloadHelper) {
        return new StickersServiceImpl(downloadHelper);
    }

    @ApplicationScope
    InitPaymentHelper providesInitHelper() {
        return new InitPaymentHelperImpl();
    }
}
