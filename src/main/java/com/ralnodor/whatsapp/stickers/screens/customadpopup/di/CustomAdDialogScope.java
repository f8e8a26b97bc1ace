/*
 * Marks bindings that live as long as one custom ad dialog component.
 */
package com.ralnodor.whatsapp.stickers.screens.customadpopup.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Runtime retention keeps the annotation readable by reflection.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomAdDialogScope {
}
