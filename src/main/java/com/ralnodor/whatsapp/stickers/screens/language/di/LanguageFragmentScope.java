/*
 * Declares a javax.inject scope annotation, kept at runtime, that Dagger components and bindings
 * can be marked with to share one instance per scoped component.
 */
package com.ralnodor.whatsapp.stickers.screens.language.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LanguageFragmentScope {
}
