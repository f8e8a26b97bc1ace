/*
 * A runtime-retained Dagger scope: bindings marked with it get one shared instance per component
 * that carries this scope.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AnniversaryFragmentScope {
}
