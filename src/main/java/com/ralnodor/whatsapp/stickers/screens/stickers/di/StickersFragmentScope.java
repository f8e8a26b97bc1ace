package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this annotation readable through reflection after compilation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface StickersFragmentScope {
}
