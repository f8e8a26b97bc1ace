package com.ralnodor.whatsapp.stickers.screens.anniversary.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this annotation readable through reflection while the app runs, not only
 * at build time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AnniversaryFragmentScope {
}
