/*
 * Robolectric test that a language saved with setLocale overrides the default given to onAttach,
 * both in getLanguage and in the returned context's first configuration locale.
 */
package com.ralnodor.whatsapp.stickers.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void storedLanguageIsAppliedOnAttach() {
        Context context = RuntimeEnvironment.getApplication();
        LocaleHelper.setLocale(context, "ru");

        // "en" is only the fallback here; the saved "ru" must win.
        Context attached = LocaleHelper.onAttach(context, "en");

        assertEquals("ru", LocaleHelper.getLanguage(context));
        assertEquals("ru", attached.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
