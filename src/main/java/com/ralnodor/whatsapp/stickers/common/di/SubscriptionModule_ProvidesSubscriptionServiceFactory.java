/*
 * Builds SubscriptionService instances through the static
 * SubscriptionModule.providesSubscriptionService method, wiring together seven dependencies. get()
 * calls provideInstance, which resolves every provider in parameter order, then
 * proxyProvidesSubscriptionService, which calls the module and rejects null. No module object is
 * stored because the method is static. The factory keeps only providers and no built service, so
 * each get() rebuilds it unless the providers or a wrapper around this factory arrange sharing.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.models.payment.PaymentDAO;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionDAO;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;
import com.ralnodor.whatsapp.stickers.services.payment.helpers.LogHelper;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvidesSubscriptionServiceFactory implements Factory<SubscriptionService> {
  private final Provider<Context> mContextProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  /**
   * Supplies the LogHelper, which is separate from the ActivityLogService supplied by logProvider;
   * both are passed on.
   */
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<PaymentDAO> paymentDAOProvider;

  /**
   * Holds the SubscriptionDAO provider, whose value is passed on as the paymentModel argument.
   */
  private final Provider<SubscriptionDAO> paymentModelProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<ActivityLogService> logProvider;

  public SubscriptionModule_ProvidesSubscriptionServiceFactory(Provider<Context> mContextProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<LogHelper> logHelperProvider,
      Provider<PaymentDAO> paymentDAOProvider, Provider<SubscriptionDAO> paymentModelProvider,
      Provider<NetworkService> networkServiceProvider, Provider<ActivityLogService> logProvider) {
    this.mContextProvider = mContextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.logHelperProvider = logHelperProvider;
    this.paymentDAOProvider = paymentDAOProvider;
    this.paymentModelProvider = paymentModelProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.logProvider = logProvider;
  }

  @Override
  public SubscriptionService get() {
    // Passes all seven stored providers through in the same order as provideInstance declares
    // them; swapping two with matching types would go unnoticed here.
    return provideInstance(mContextProvider, paymentServiceProvider, logHelperProvider, paymentDAOProvider, paymentModelProvider, networkServiceProvider, logProvider);
  }

  public static SubscriptionModule_ProvidesSubscriptionServiceFactory create(
      Provider<Context> mContextProvider, Provider<PaymentService> paymentServiceProvider,
      Provider<LogHelper> logHelperProvider, Provider<PaymentDAO> paymentDAOProvider,
      Provider<SubscriptionDAO> paymentModelProvider,
      Provider<NetworkService> networkServiceProvider, Provider<ActivityLogService> logProvider) {
    // Only stores the providers, so creating the factory does not yet touch payment, network or
    // logging services.
    return new SubscriptionModule_ProvidesSubscriptionServiceFactory(mContextProvider, paymentServiceProvider, logHelperProvider, paymentDAOProvider, paymentModelProvider, networkServiceProvider, logProvider);
  }

  public static SubscriptionService provideInstance(Provider<Context> mContextProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<LogHelper> logHelperProvider,
      Provider<PaymentDAO> paymentDAOProvider, Provider<SubscriptionDAO> paymentModelProvider,
      Provider<NetworkService> networkServiceProvider, Provider<ActivityLogService> logProvider) {
    // Resolves the providers left to right, Context first and ActivityLogService last; if, say,
    // the NetworkService provider throws, the logging service is never resolved and no
    // SubscriptionService is built.
    return proxyProvidesSubscriptionService(mContextProvider.get(), paymentServiceProvider.get(), logHelperProvider.get(), paymentDAOProvider.get(), paymentModelProvider.get(), networkServiceProvider.get(), logProvider.get());
  }

  public static SubscriptionService proxyProvidesSubscriptionService(Context mContext,
      PaymentService paymentService, LogHelper logHelper, PaymentDAO paymentDAO,
      SubscriptionDAO paymentModel, NetworkService networkService, ActivityLogService log) {
    // The module method is static, so only resolved values are needed; a null result throws a
    // NullPointerException with this message instead of letting null reach callers.
    return Preconditions.checkNotNull(SubscriptionModule.providesSubscriptionService(mContext, paymentService, logHelper, paymentDAO, paymentModel, networkService, log), "Cannot return null from a non-@Nullable @Provides method");
  }
}
