/*
 * Orders languages for display: most clicks first, ties broken by most recent click date, and the
 * current app language is then moved to the front.
 */
package com.ralnodor.whatsapp.stickers.screens.language.mvp;

import android.content.Context;

import com.google.common.collect.ComparisonChain;
import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.Collections;
import java.util.List;

import com.ralnodor.whatsapp.stickers.net.models.Language;

public class LanguagePresenter extends BasePresenter<BaseView> {
    /**
     * Sorts the given list in place and returns that same list, so the caller must pass a mutable
     * list. Collections.sort is stable, so entries equal on both keys keep their input order.
     * Example: clicks A=3, B=5, C=5 with C clicked later gives C, B, A.
     */
    public List<Language> sortLangItem(List<Language> languages, Context context) {
        // Descending by click count, then by last click date
        Collections.sort(languages, (o1, o2) -> ComparisonChain
                .start()
                .compare(o2.getLangClick(context), o1.getLangClick(context))
                .compare(o2.getLangClickDate(context), o1.getLangClickDate(context))
                .result());

        // The current app language is moved to the top
        for ( Language lang : languages ) {
            // getLangKey() is dereferenced, so an entry with a null key would throw; only the
            // first entry matching the app language is moved.
            if ( lang.getLangKey().equals(TranslatesUtil.getAppLang()) ) {
                // The list is changed during the for-each, but the break right after means the
                // iterator is never advanced again, so no ConcurrentModificationException is
                // raised.
                languages.remove(lang);
                languages.add(0, lang);
                break;
            }
        }

        return languages;
    }
}
