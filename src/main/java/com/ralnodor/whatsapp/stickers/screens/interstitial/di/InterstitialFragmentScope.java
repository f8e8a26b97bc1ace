/*
 * Dagger scope annotation: a binding marked with it is kept as one instance per component that
 * carries this scope.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface InterstitialFragmentScope {
}
