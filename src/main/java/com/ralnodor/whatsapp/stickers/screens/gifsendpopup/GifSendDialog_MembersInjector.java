/*
 * Fills a GifSendDialog's injected fields from two Dagger providers. The constructor, which create
 * wraps, keeps the providers. Each injectMembers call then takes one value from each provider and
 * hands it to the superclass injectors, so no field declared by GifSendDialog itself is assigned
 * here.
 */
package com.ralnodor.whatsapp.stickers.screens.gifsendpopup;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class GifSendDialog_MembersInjector implements MembersInjector<GifSendDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public GifSendDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
  }

  public static MembersInjector<GifSendDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new GifSendDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider);
  }

  @Override
  public void injectMembers(GifSendDialog instance) {
    // The child-fragment injector goes in first, through dagger.android's DaggerDialogFragment
    // helper, then the ActivityLogService through BaseDialog's injector.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
  }
}
