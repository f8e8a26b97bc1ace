/*
 * Dagger scope annotation: a binding marked with it is created once per component that carries
 * this scope, and the scope is kept at runtime.
 */
package com.ralnodor.whatsapp.stickers.screens.rules.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)public @interface RulesFragmentScope {


}
