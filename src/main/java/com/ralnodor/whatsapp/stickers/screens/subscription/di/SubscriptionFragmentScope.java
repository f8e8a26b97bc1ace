/*
 * Dagger scope: bindings marked with it get one instance per component that carries this scope.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscriptionFragmentScope {
}
