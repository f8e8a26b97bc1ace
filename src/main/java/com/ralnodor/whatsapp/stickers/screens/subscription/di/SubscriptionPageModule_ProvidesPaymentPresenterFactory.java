/*
 * Dagger factory that builds a SubscriptionPresenter by taking a SubscriptionDAO from its provider
 * and passing it to the module method. Each get call runs provideInstance and then
 * proxyProvidesPaymentPresenter, and fetches the DAO at that moment. The factory keeps no built
 * presenter itself, so any one-instance scoping has to come from around it.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription.di;

import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionDAO;
import com.ralnodor.whatsapp.stickers.screens.subscription.mvp.SubscriptionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionPageModule_ProvidesPaymentPresenterFactory implements Factory<SubscriptionPresenter> {
  private final SubscriptionPageModule module;

  /**
   * Resolved lazily: its get is called only when a presenter is built, never in the constructor.
   */
  private final Provider<SubscriptionDAO> paymentModelProvider;

  public SubscriptionPageModule_ProvidesPaymentPresenterFactory(SubscriptionPageModule module,
      Provider<SubscriptionDAO> paymentModelProvider) {
    this.module = module;
    this.paymentModelProvider = paymentModelProvider;
  }

  @Override
  public SubscriptionPresenter get() {
    return provideInstance(module, paymentModelProvider);
  }

  public static SubscriptionPageModule_ProvidesPaymentPresenterFactory create(
      SubscriptionPageModule module, Provider<SubscriptionDAO> paymentModelProvider) {
    return new SubscriptionPageModule_ProvidesPaymentPresenterFactory(module, paymentModelProvider);
  }

  public static SubscriptionPresenter provideInstance(SubscriptionPageModule module,
      Provider<SubscriptionDAO> paymentModelProvider) {
    return proxyProvidesPaymentPresenter(module, paymentModelProvider.get());
  }

  public static SubscriptionPresenter proxyProvidesPaymentPresenter(SubscriptionPageModule instance,
      SubscriptionDAO paymentDAO) {
    // A null result from the module method throws a NullPointerException with this message, since
    // the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesPaymentPresenter(paymentDAO), "Cannot return null from a non-@Nullable @Provides method");
  }
}
