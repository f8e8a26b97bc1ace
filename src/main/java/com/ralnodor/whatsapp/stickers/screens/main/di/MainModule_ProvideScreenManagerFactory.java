/*
 * Factory that produces a ScreenManager through MainModule.provideScreenManager. It takes the
 * MainActivity from an injected provider. The static method is the single path that calls the
 * module, and get() feeds it a fresh activity lookup each time.
 */
package com.ralnodor.whatsapp.stickers.screens.main.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.common.ui.ScreenManager;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideScreenManagerFactory implements Factory<ScreenManager> {
	private final MainModule module;
	/**
	 * Queried on every get(), so the activity is not held by this factory.
	 */
	private final Provider<MainActivity> activityProvider;

	public MainModule_ProvideScreenManagerFactory(MainModule module, Provider<MainActivity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	public static MainModule_ProvideScreenManagerFactory create(MainModule module, Provider<MainActivity> activityProvider) {
		return new MainModule_ProvideScreenManagerFactory(module, activityProvider);
	}

	public static ScreenManager provideScreenManager(MainModule instance, MainActivity mainActivity) {
		// checkNotNullFromProvides throws a NullPointerException if the module method returns
		// null, so callers never receive a null ScreenManager.
		return Preconditions.checkNotNullFromProvides(instance.provideScreenManager(mainActivity));
	}

	@Override
	public ScreenManager get() {
		// Each call asks the module again, and the module builds a new ScreenManager every time.
		return provideScreenManager(module, this.activityProvider.get());
	}
}
