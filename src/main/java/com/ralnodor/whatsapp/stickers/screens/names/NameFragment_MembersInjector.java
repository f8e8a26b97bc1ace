/*
 * Fills NameFragment's injected fields from the providers it was built with. Fields declared in
 * the base classes (the Android injector and the NetworkService) are set before the fragment's own
 * adapter, presenter, category and dialog manager. The static inject methods assign the fields
 * directly, which relies on those fields not being private.
 */
package com.ralnodor.whatsapp.stickers.screens.names;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.names.mvp.NamePresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.model.Category;

public final class NameFragment_MembersInjector implements MembersInjector<NameFragment> {
	private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
	private final Provider<NetworkService> networkServiceProvider;
	private final Provider<NameAdapter> bdByNameAdapterProvider;
	private final Provider<NamePresenter> presenterProvider;
	/**
	 * The category comes from the graph, not from the fragment's arguments bundle.
	 */
	private final Provider<Category> categoryProvider;
	private final Provider<DialogManager> dialogManagerProvider;

	public NameFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
										Provider<NetworkService> networkServiceProvider, Provider<NameAdapter> bdByNameAdapterProvider,
										Provider<NamePresenter> presenterProvider, Provider<Category> categoryProvider,
										Provider<DialogManager> dialogManagerProvider) {
		this.androidInjectorProvider = androidInjectorProvider;
		this.networkServiceProvider = networkServiceProvider;
		this.bdByNameAdapterProvider = bdByNameAdapterProvider;
		this.presenterProvider = presenterProvider;
		this.categoryProvider = categoryProvider;
		this.dialogManagerProvider = dialogManagerProvider;
	}

	public static MembersInjector<NameFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
													   Provider<NetworkService> networkServiceProvider, Provider<NameAdapter> bdByNameAdapterProvider,
													   Provider<NamePresenter> presenterProvider, Provider<Category> categoryProvider,
													   Provider<DialogManager> dialogManagerProvider) {
		return new NameFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, bdByNameAdapterProvider,
						presenterProvider, categoryProvider, dialogManagerProvider);
	}

	/**
	 * Writes the package-private field directly, so the injector must stay in NameFragment's
	 * package.
	 */
	public static void injectBdByNameAdapter(NameFragment instance, NameAdapter bdByNameAdapter) {
		instance.bdByNameAdapter = bdByNameAdapter;
	}

	public static void injectCategory(NameFragment instance, Category category) {
		instance.category = category;
	}

	public static void injectDialogManager(NameFragment instance, DialogManager dialogManager) {
		instance.dialogManager = dialogManager;
	}

	public static void injectPresenter(NameFragment instance, NamePresenter presenter) {
		instance.presenter = presenter;
	}

	@Override
	public void injectMembers(NameFragment instance) {
		// Base-class members go first, so the fragment's own fields are set on an instance whose
		// parent state is already injected.
		DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
		BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());

		// Every injectMembers call asks each provider again, so whether instances are shared
		// depends on the providers' scopes.
		injectBdByNameAdapter(instance, bdByNameAdapterProvider.get());
		injectPresenter(instance, presenterProvider.get());
		injectCategory(instance, categoryProvider.get());
		injectDialogManager(instance, dialogManagerProvider.get());
	}
}
