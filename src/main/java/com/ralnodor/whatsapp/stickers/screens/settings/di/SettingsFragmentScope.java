/*
 * Runtime-retained scope annotation marking bindings that keep one instance per settings fragment
 * component.
 */
package com.ralnodor.whatsapp.stickers.screens.settings.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SettingsFragmentScope {
}
