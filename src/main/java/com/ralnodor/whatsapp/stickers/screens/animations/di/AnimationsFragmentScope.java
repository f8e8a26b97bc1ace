package com.ralnodor.whatsapp.stickers.screens.animations.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope for the objects provided by {@link AnimationsModule}.
 * For example, see {@link AnimationsModule#providesHomeAdapter}
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AnimationsFragmentScope {
}
