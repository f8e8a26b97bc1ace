/*
 * Marks bindings that live for the lifetime of one home-screen component.
 */
package com.ralnodor.whatsapp.stickers.screens.home.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface HomeFragmentScope { }
