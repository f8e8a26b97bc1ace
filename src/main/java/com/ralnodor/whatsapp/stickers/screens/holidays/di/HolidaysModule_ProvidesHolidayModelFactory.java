/*
 * Supplies a HolidayModel on each get() by pulling a month id and a HolidayRequest from their
 * providers and passing them to HolidaysModule.providesHolidayModel. The static
 * providesHolidayModel checks the result with checkNotNullFromProvides, which throws if the module
 * method returned null. create only wraps the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayModel;
import com.ralnodor.whatsapp.stickers.util.requests.HolidayRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolidaysModule_ProvidesHolidayModelFactory implements Factory<HolidayModel> {
  private final HolidaysModule module;

  private final Provider<Integer> monthIdProvider;

  private final Provider<HolidayRequest> holidayRequestProvider;

  public HolidaysModule_ProvidesHolidayModelFactory(HolidaysModule module,
      Provider<Integer> monthIdProvider, Provider<HolidayRequest> holidayRequestProvider) {
    this.module = module;
    this.monthIdProvider = monthIdProvider;
    this.holidayRequestProvider = holidayRequestProvider;
  }

  public static HolidaysModule_ProvidesHolidayModelFactory create(HolidaysModule module,
      Provider<Integer> monthIdProvider, Provider<HolidayRequest> holidayRequestProvider) {
    return new HolidaysModule_ProvidesHolidayModelFactory(module, monthIdProvider, holidayRequestProvider);
  }

  public static HolidayModel providesHolidayModel(HolidaysModule instance, int monthId,
      HolidayRequest holidayRequest) {
    // The int month id is passed unboxed, so a null from the Integer provider would fail at
    // unboxing in get before reaching the module.
    return Preconditions.checkNotNullFromProvides(instance.providesHolidayModel(monthId, holidayRequest));
  }

  @Override
  public HolidayModel get() {
    // Providers are read in argument order on every call, month id first and then the request.
    return providesHolidayModel(module, monthIdProvider.get(), holidayRequestProvider.get());
  }
}
