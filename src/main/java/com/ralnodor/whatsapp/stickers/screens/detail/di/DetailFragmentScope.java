/*
 * Declares a runtime-retained Dagger scope annotation placed on every provider method of
 * DetailModule.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DetailFragmentScope {
}
