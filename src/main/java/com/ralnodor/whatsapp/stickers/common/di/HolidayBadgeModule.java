/*
 * Provides a new ResponseUtil on each request, because the unscoped provider method builds one per
 * call.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

import dagger.Module;
import dagger.Provides;

@Module
public class HolidayBadgeModule {

    @Provides
    ResponseUtil providesResponseUtil() {
        return new ResponseUtil();
    }
}
