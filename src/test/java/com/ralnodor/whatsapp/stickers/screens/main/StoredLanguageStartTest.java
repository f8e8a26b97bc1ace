package com.ralnodor.whatsapp.stickers.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.PostcardApp;
import com.ralnodor.whatsapp.stickers.util.LangPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A cold start with a language chosen before: the app starts in it, with its texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StoredLanguageStartTest.RussianChosenApp.class)
public class StoredLanguageStartTest {

    /** The app of a process whose stored choice, from an earlier run, is "ru". */
    public static class RussianChosenApp extends PostcardApp {
        @Override
        public void onCreate() {
            LangPreferenceUtil.setAppSettingsLang(this, "ru");
            super.onCreate();
        }
    }

    @After
    public void backToEnglish() {
        // the language lives in a static beyond this test's app
        Context context = RuntimeEnvironment.getApplication();
        LangPreferenceUtil.setAppSettingsLang(context, "en");
        TranslatesUtil.setupAppLanguage(context);
    }

    @Test
    public void startShowsTheStoredLanguagesTexts() throws Exception {
        MainActivity activity = AppRun.launch(null).get();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(activity.getWindow().getDecorView()).contains("Стикеры"), 5000));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Анимации"));
        assertEquals("ru", TranslatesUtil.getAppLang());
    }
}
