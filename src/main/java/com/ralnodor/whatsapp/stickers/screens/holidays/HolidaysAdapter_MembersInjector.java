/*
 * Sets the single ActivityLogService field on a HolidaysAdapter; injectMembers takes one value
 * from the provider per call and writes it through the static injectLogService.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HolidaysAdapter_MembersInjector implements MembersInjector<HolidaysAdapter> {
  private final Provider<ActivityLogService> logServiceProvider;

  public HolidaysAdapter_MembersInjector(Provider<ActivityLogService> logServiceProvider) {
    this.logServiceProvider = logServiceProvider;
  }

  public static MembersInjector<HolidaysAdapter> create(
      Provider<ActivityLogService> logServiceProvider) {
    return new HolidaysAdapter_MembersInjector(logServiceProvider);
  }

  @Override
  public void injectMembers(HolidaysAdapter instance) {
    injectLogService(instance, logServiceProvider.get());
  }

  /**
   * Public and static so other injectors can set this field alone; it assigns instance.logService
   * directly, so that field cannot be private in HolidaysAdapter.
   */
  public static void injectLogService(HolidaysAdapter instance, ActivityLogService logService) {
    instance.logService = logService;
  }
}
