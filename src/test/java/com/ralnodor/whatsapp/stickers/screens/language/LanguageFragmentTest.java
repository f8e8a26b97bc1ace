/*
 * Walks from settings to the language list and taps Russian, expecting MainActivity to be
 * recreated with the server's Russian translations. The chosen language is kept in
 * LangPreferenceUtil, TranslatesUtil, LocaleHelper and the JVM default locale, all of which
 * outlive the activity. The @After method destroys the controller and sets each of these back to
 * English and the saved default locale, so later tests run in English.
 */
package com.ralnodor.whatsapp.stickers.screens.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.util.LangPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.LocaleHelper;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settings -> language -> a tap on another language: the app restarts with the server's
 * translations for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageFragmentTest {

    /**
     * Captured when JUnit creates the test instance, before the test changes the default locale,
     * so it can be restored afterwards.
     */
    private final Locale defaultLocale = Locale.getDefault();

    /** The chosen language lives in statics (and the JVM locale) beyond this test's app. */
    private ActivityController<MainActivity> controller;

    @After
    public void backToEnglish() {
        // Tears the activity down before the language is reset.
        controller.pause().stop().destroy();
        Context context = RuntimeEnvironment.getApplication();
        LangPreferenceUtil.setAppSettingsLang(context, "en");
        TranslatesUtil.setupAppLanguage(context);
        LocaleHelper.setLocale(context, "en");
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void tapOnALanguageRestartsTheAppInIt() throws Exception {
        controller = AppRun.launch("stickers");
        MainActivity english = controller.get();
        assertTrue(AppRun.waitFor(() -> english.findViewById(R.id.settings_icon) != null, 5000));
        assertTrue(AppRun.texts(english.getWindow().getDecorView()).contains("Stickers"));
        english.findViewById(R.id.settings_icon).performClick();
        assertTrue(AppRun.waitFor(() -> english.findViewById(R.id.language_item) != null, 5000));
        english.findViewById(R.id.language_item).performClick();
        assertTrue(AppRun.waitFor(() -> english.findViewById(R.id.recycler_language) != null, 5000));
        // Lets the list lay out its rows, because the titles are read from laid-out children only.
        AppRun.settle(200);

        RecyclerView list = english.findViewById(R.id.recycler_language);
        List<String> titles = new ArrayList<>();
        // Reads only the laid-out children, so all three languages must fit on screen for the
        // count check to hold.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.language_title)).getText().toString());
        }
        // The server's languages, the current one first.
        assertEquals("English", titles.get(0));
        assertEquals(3, titles.size());
        // If Русский is missing, indexOf gives -1, getChildAt returns null and the click throws.
        list.getChildAt(titles.indexOf("Русский")).performClick();

        // The language change recreates the activity; controller.get() then returns the new
        // instance, which counts once its settings icon exists.
        assertTrue(AppRun.waitFor(() -> controller.get() != english
                && controller.get().findViewById(R.id.settings_icon) != null, 5000));
        MainActivity russian = controller.get();
        assertNotSame(english, russian);
        // Both the stored setting and the active language must have switched to ru.
        assertEquals("ru", LangPreferenceUtil.getAppSettingsLang(russian));
        assertEquals("ru", TranslatesUtil.getAppLang());
        List<String> texts = AppRun.texts(russian.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Стикеры"));
        assertTrue(texts.toString(), texts.contains("Анимации"));
    }
}
