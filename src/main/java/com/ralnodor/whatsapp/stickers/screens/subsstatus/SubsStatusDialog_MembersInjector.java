/*
 * Fills the dependency fields of a SubsStatusDialog for Dagger. Three providers are stored at
 * construction, and each injectMembers call takes one value from every provider and assigns it.
 * Inherited members are set first, through the DaggerDialogFragment and BaseDialog injectors, and
 * the dialog's own paymentService field is set last.
 */
package com.ralnodor.whatsapp.stickers.screens.subsstatus;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class SubsStatusDialog_MembersInjector implements MembersInjector<SubsStatusDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public SubsStatusDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<PaymentService> paymentServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  /**
   * Static factory matching the constructor, so callers receive the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<SubsStatusDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<PaymentService> paymentServiceProvider) {
    return new SubsStatusDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(SubsStatusDialog instance) {
    // Fields are filled from the most general superclass down to SubsStatusDialog. Each get() may
    // return a new or a shared instance, depending on how the provider is bound.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  /**
   * Assigns the field directly, so paymentService must be visible to this package. No null check
   * is made.
   */
  public static void injectPaymentService(SubsStatusDialog instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
