/*
 * Factory that produces a DeepLinkHandler through MainModule.providesDeepLinkHandler. It pulls the
 * MainActivity, the PostcardApi and a ScreenManager from three injected providers on each get()
 * and passes them to the module. The ScreenManager dependency may itself come from
 * MainModule_ProvideScreenManagerFactory, so one get() here can build a ScreenManager as well.
 */
package com.ralnodor.whatsapp.stickers.screens.main.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.common.ui.ScreenManager;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.util.DeepLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public final class MainModule_ProvidesDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
	private final MainModule module;
	/**
	 * Supplies the MainActivity that is passed as the handler's first, callback-style argument.
	 */
	private final Provider<MainActivity> callbackProvider;
	private final Provider<PostcardApi> apiProvider;
	private final Provider<ScreenManager> screenManagerProvider;

	public MainModule_ProvidesDeepLinkHandlerFactory(MainModule module, Provider<MainActivity> callbackProvider,
													 Provider<PostcardApi> apiProvider, Provider<ScreenManager> screenManagerProvider) {
		this.module = module;
		this.callbackProvider = callbackProvider;
		this.apiProvider = apiProvider;
		this.screenManagerProvider = screenManagerProvider;
	}

	public static MainModule_ProvidesDeepLinkHandlerFactory create(MainModule module, Provider<MainActivity> callbackProvider,
																   Provider<PostcardApi> apiProvider, Provider<ScreenManager> screenManagerProvider) {
		return new MainModule_ProvidesDeepLinkHandlerFactory(module, callbackProvider, apiProvider, screenManagerProvider);
	}

	public static DeepLinkHandler providesDeepLinkHandler(MainModule instance, MainActivity callback, PostcardApi api,
														  ScreenManager screenManager) {
		// A null result from the module becomes a NullPointerException here instead of leaking a
		// null handler into the graph.
		return Preconditions.checkNotNullFromProvides(instance.providesDeepLinkHandler(callback, api, screenManager));
	}

	@Override
	public DeepLinkHandler get() {
		// Providers are asked in argument order on every call, so each get() returns a new handler
		// with freshly obtained dependencies.
		return providesDeepLinkHandler(module, callbackProvider.get(), apiProvider.get(), screenManagerProvider.get());
	}
}
