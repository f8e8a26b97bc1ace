/*
 * Supplies the main screen's ScreenManager and DeepLinkHandler, both built around the
 * MainActivity; the handler also needs the PostcardApi and a ScreenManager.
 */
package com.ralnodor.whatsapp.stickers.screens.main.di;

import com.ralnodor.whatsapp.stickers.common.ui.ScreenManager;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.util.DeepLinkHandler;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public class MainModule {

	ScreenManager provideScreenManager(MainActivity mainActivity) {
		return new ScreenManager(mainActivity);
	}

	/**
	 * Each call builds a new handler from the three arguments it is given.
	 */
	DeepLinkHandler providesDeepLinkHandler(MainActivity mainActivity, PostcardApi api,
						 ScreenManager screenManager) {
		return new DeepLinkHandler(mainActivity, api, screenManager);
	}
}
