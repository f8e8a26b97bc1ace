/*
 * Fills a SubscriptionDialog's dependencies from eight providers. The constructor, or create, only
 * stores the providers. Each injectMembers call then calls get on every provider once and writes
 * the results into the dialog. The child fragment injector and the log service go in first,
 * through the parent classes' injectors, and the dialog's own six fields follow. The static inject
 * methods each set one field and can be called on their own.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.subscription.mvp.SubscriptionPresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class SubscriptionDialog_MembersInjector implements MembersInjector<SubscriptionDialog> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerDialogFragment_MembersInjector places on
   * the dialog.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SubscriptionPresenter> presenterProvider;

  private final Provider<SubscriptionsAdapter> adapterProvider;

  private final Provider<SubscriptionService> subsServiceProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public SubscriptionDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubscriptionPresenter> presenterProvider,
      Provider<SubscriptionsAdapter> adapterProvider,
      Provider<SubscriptionService> subsServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.subsServiceProvider = subsServiceProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  /**
   * Returns a new injector on each call, with the providers in the same positional order as the
   * constructor, and invokes none of them.
   */
  public static MembersInjector<SubscriptionDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubscriptionPresenter> presenterProvider,
      Provider<SubscriptionsAdapter> adapterProvider,
      Provider<SubscriptionService> subsServiceProvider,
      Provider<PaymentService> paymentServiceProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new SubscriptionDialog_MembersInjector(
        childFragmentInjectorProvider,
        logServiceProvider,
        imageLoaderProvider,
        presenterProvider,
        adapterProvider,
        subsServiceProvider,
        paymentServiceProvider,
        dialogManagerProvider);
  }

  /**
   * These setters write the dialog's fields directly from another class. Those fields therefore
   * cannot be private, and SubscriptionDialog must stay in this package.
   */
  public static void injectAdapter(SubscriptionDialog instance, SubscriptionsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDialogManager(SubscriptionDialog instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectImageLoader(SubscriptionDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPaymentService(SubscriptionDialog instance,
      PaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectPresenter(SubscriptionDialog instance,
      SubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSubsService(SubscriptionDialog instance,
      SubscriptionService subsService) {
    instance.subsService = subsService;
  }

  @Override
  public void injectMembers(SubscriptionDialog instance) {
    // Parent-class members are filled before the dialog's own fields. If a provider's get throws,
    // the fields set earlier stay set and the later ones are left untouched.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    // The log service field belongs to the base dialog, so its own injector sets it.
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSubsService(instance, subsServiceProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }
}
