/*
 * Wraps a Language as a CONTENT-typed ViewItem so it can appear as an entry in a list.
 */
package com.ralnodor.whatsapp.stickers.screens.language.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.net.models.Language;

public class LanguageItem extends ViewItem<Language> {

	public LanguageItem(Language language) {
		super(ViewType.CONTENT, language);
	}
}
