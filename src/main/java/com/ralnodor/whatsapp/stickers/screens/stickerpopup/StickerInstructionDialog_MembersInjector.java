/*
 * Assigns the two inherited dependencies of a StickerInstructionDialog: the child-fragment
 * DispatchingAndroidInjector and the BaseDialog ActivityLogService. The providers are stored at
 * construction and are queried only inside injectMembers. Building this object through create
 * therefore resolves no dependency.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerpopup;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class StickerInstructionDialog_MembersInjector implements MembersInjector<StickerInstructionDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public StickerInstructionDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
  }

  /**
   * Gives the same result as the constructor, returned as the MembersInjector interface so that
   * callers see only injectMembers.
   */
  public static MembersInjector<StickerInstructionDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new StickerInstructionDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider);
  }

  @Override
  public void injectMembers(StickerInstructionDialog instance) {
    // The get calls run on every injection, so injecting two dialogs asks each provider twice.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
  }
}
