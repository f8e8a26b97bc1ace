/*
 * Scope annotation: a Dagger component bearing it keeps one instance of each binding marked with
 * it.
 */
package com.ralnodor.whatsapp.stickers.screens.error.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ErrorPageFragmentScope {
}
