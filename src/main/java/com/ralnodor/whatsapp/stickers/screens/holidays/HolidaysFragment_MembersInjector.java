/*
 * Dagger members injector for HolidaysFragment: it holds one Provider per dependency and, in
 * injectMembers, pulls a value from each and writes it into the fragment. The android injector and
 * the network service are set through the injectors of the parent classes. The month adapter,
 * holidays adapter and presenter are then assigned directly to the fragment's package-visible
 * fields. The fragment reads these fields in initViewComponents and in its callbacks, so injection
 * has to happen before its view is set up.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HolidaysFragment_MembersInjector implements MembersInjector<HolidaysFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<MonthAdapter> monthAdapterProvider;

  private final Provider<HolidaysAdapter> holidaysAdapterProvider;

  private final Provider<HolidayPresenter> presenterProvider;

  /**
   * The providers are only stored here; each get() call happens later, at injection time.
   */
  public HolidaysFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<MonthAdapter> monthAdapterProvider,
      Provider<HolidaysAdapter> holidaysAdapterProvider,
      Provider<HolidayPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.monthAdapterProvider = monthAdapterProvider;
    this.holidaysAdapterProvider = holidaysAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that gives the same result as the constructor and takes the providers in the
   * same order.
   */
  public static MembersInjector<HolidaysFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<MonthAdapter> monthAdapterProvider,
      Provider<HolidaysAdapter> holidaysAdapterProvider,
      Provider<HolidayPresenter> presenterProvider) {
    return new HolidaysFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, monthAdapterProvider, holidaysAdapterProvider, presenterProvider);
  }

  /**
   * A plain field write, possible because the fragment's fields are package-private and this class
   * is in the same package.
   */
  public static void injectMonthAdapter(HolidaysFragment instance, MonthAdapter monthAdapter) {
    instance.monthAdapter = monthAdapter;
  }

  public static void injectHolidaysAdapter(HolidaysFragment instance,
      HolidaysAdapter holidaysAdapter) {
    instance.holidaysAdapter = holidaysAdapter;
  }

  public static void injectPresenter(HolidaysFragment instance, HolidayPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(HolidaysFragment instance) {
    // Parent-class members are set first, DaggerFragment's android injector and then
    // BaseFragment's network service, followed by this fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    injectMonthAdapter(instance, monthAdapterProvider.get());
    injectHolidaysAdapter(instance, holidaysAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
