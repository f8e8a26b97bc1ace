package com.ralnodor.whatsapp.stickers.screens.holidays.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the holiday-screen providers. Runtime retention keeps the annotation readable by
 * reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface HolidayFragmentScope {
}
