package com.ralnodor.whatsapp.stickers.screens.detail.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this marker readable by reflection on the provider methods it annotates.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DetailFragmentScope {
}
