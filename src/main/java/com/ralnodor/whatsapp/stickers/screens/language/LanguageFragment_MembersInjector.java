/*
 * Dagger members injector for LanguageFragment. It holds one provider per injected dependency. On
 * injectMembers it pulls a value from each provider and writes it into the fragment in a fixed
 * order: first the Android injector and network service through the base classes' injectors, then
 * the presenter and adapter. The static inject methods can set either of those two fields on its
 * own.
 */
package com.ralnodor.whatsapp.stickers.screens.language;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.language.mvp.LanguagePresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<LanguagePresenter> presenterProvider;

  private final Provider<LanguageAdapter> adapterProvider;

  public LanguageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<LanguagePresenter> presenterProvider, Provider<LanguageAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LanguageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<LanguagePresenter> presenterProvider, Provider<LanguageAdapter> adapterProvider) {
    return new LanguageFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    // Superclass members are filled first, then this class's own fields; each get may return a new
    // instance unless its binding is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(LanguageFragment instance, LanguagePresenter presenter) {
    // Direct field writes work because presenter and adapter are package-private in
    // LanguageFragment, and this class sits in the same package.
    instance.presenter = presenter;
  }

  public static void injectAdapter(LanguageFragment instance, LanguageAdapter adapter) {
    instance.adapter = adapter;
  }
}
