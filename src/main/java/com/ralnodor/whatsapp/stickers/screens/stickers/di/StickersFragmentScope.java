/*
 * Scope annotation, kept at runtime, for bindings meant to exist once per stickers-fragment
 * component.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface StickersFragmentScope {
}
