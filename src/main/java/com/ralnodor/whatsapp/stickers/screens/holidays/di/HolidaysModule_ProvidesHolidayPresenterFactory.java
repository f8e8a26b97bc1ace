/*
 * Supplies a HolidayPresenter on each get() by taking a HolidayModel from its provider and passing
 * it to HolidaysModule.providesHolidayPresenter. The static method rejects a null result through
 * checkNotNullFromProvides, and create only wraps the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayModel;
import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolidaysModule_ProvidesHolidayPresenterFactory implements Factory<HolidayPresenter> {
  private final HolidaysModule module;

  private final Provider<HolidayModel> modelProvider;

  public HolidaysModule_ProvidesHolidayPresenterFactory(HolidaysModule module,
      Provider<HolidayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HolidaysModule_ProvidesHolidayPresenterFactory create(HolidaysModule module,
      Provider<HolidayModel> modelProvider) {
    return new HolidaysModule_ProvidesHolidayPresenterFactory(module, modelProvider);
  }

  public static HolidayPresenter providesHolidayPresenter(HolidaysModule instance,
      HolidayModel model) {
    return Preconditions.checkNotNullFromProvides(instance.providesHolidayPresenter(model));
  }

  @Override
  public HolidayPresenter get() {
    // The model comes from the model provider at call time, so this factory neither builds nor
    // holds a model itself.
    return providesHolidayPresenter(module, modelProvider.get());
  }
}
