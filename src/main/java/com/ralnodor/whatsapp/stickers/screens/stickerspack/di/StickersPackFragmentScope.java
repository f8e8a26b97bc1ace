/*
 * Runtime-retained scope annotation; Dagger keeps one instance of each binding tagged with it per
 * matching scoped component.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface StickersPackFragmentScope {
}
