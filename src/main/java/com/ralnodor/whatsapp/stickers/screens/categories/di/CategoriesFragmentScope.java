/*
 * Dagger scope: bindings marked with it get one instance per component carrying this scope.
 */
package com.ralnodor.whatsapp.stickers.screens.categories.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CategoriesFragmentScope {
}
