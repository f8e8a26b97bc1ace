/*
 * Receives the language a user tapped in the language list.
 */
package com.ralnodor.whatsapp.stickers.screens.language;

import com.ralnodor.whatsapp.stickers.net.models.Language;

public interface LanguageCallback {
    void changeLanguage(Language data);
}
