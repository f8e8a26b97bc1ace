/*
 * Runtime-kept scope annotation that the subcategory list module puts on each of its bindings.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SubcategoryListFragmentScope {
}
