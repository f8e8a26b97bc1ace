/*
 * Scope annotation, kept at runtime, that marks bindings sharing one instance per holiday fragment
 * component.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface HolidayFragmentScope {
}
