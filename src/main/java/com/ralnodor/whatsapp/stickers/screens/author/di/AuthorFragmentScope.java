/*
 * Runtime-retained scope annotation marking bindings that live once per author-screen component.
 */
package com.ralnodor.whatsapp.stickers.screens.author.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthorFragmentScope {
}
