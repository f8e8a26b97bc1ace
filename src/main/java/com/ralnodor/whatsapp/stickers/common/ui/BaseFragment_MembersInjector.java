package com.ralnodor.whatsapp.stickers.common.ui;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

/**
 * Static setters for BaseFragment's injected fields, called by each screen's injector. The fields
 * must stay visible from this package.
 */
public final class BaseFragment_MembersInjector {
  private BaseFragment_MembersInjector() {}

  public static void injectNetworkService(BaseFragment instance, NetworkService networkService) {
    instance.networkService = networkService;
  }

  public static void injectAdService(BaseFragment instance, AdService adService) {
    instance.adService = adService;
  }

  public static void injectLogService(BaseFragment instance, ActivityLogService logService) {
    instance.logService = logService;
  }
}
