/*
 * Assembles StickersService objects for injection from six collaborators: payment service,
 * download helper, payment init helper, log helper, payment DAO and subscription service. Each
 * get() resolves all six providers in that fixed order and passes the results to
 * StickersModule.providesStickersService, whose non-null result is returned. The factory keeps no
 * instance of its own, so scoping of the service and its parts is left to the providers and the
 * module. create and provideInstance are static entry points that do the same work without a prior
 * factory instance.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import com.ralnodor.whatsapp.stickers.net.models.payment.PaymentDAO;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;
import com.ralnodor.whatsapp.stickers.services.payment.helpers.LogHelper;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelper;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.InitPaymentHelper;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StickersModule_ProvidesStickersServiceFactory implements Factory<StickersService> {
  private final StickersModule module;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<InitPaymentHelper> initHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<PaymentDAO> paymentDAOProvider;

  private final Provider<SubscriptionService> subsServiceProvider;

  /**
   * The providers are only stored here; none is called until get() runs, so building the factory
   * does not build any dependency.
   */
  public StickersModule_ProvidesStickersServiceFactory(StickersModule module,
      Provider<PaymentService> paymentServiceProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<InitPaymentHelper> initHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<PaymentDAO> paymentDAOProvider,
      Provider<SubscriptionService> subsServiceProvider) {
    this.module = module;
    this.paymentServiceProvider = paymentServiceProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.initHelperProvider = initHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.paymentDAOProvider = paymentDAOProvider;
    this.subsServiceProvider = subsServiceProvider;
  }

  @Override
  public StickersService get() {
    // Delegates to the static path so the instance and static entry points share one route.
    return provideInstance(module, paymentServiceProvider, downloadHelperProvider, initHelperProvider, logHelperProvider, paymentDAOProvider, subsServiceProvider);
  }

  public static StickersService provideInstance(StickersModule module,
      Provider<PaymentService> paymentServiceProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<InitPaymentHelper> initHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<PaymentDAO> paymentDAOProvider,
      Provider<SubscriptionService> subsServiceProvider) {
    // Providers are resolved left to right, so if, for example, the DownloadHelper provider
    // throws, the InitPaymentHelper, LogHelper, PaymentDAO and SubscriptionService providers are
    // never asked.
    return proxyProvidesStickersService(module, paymentServiceProvider.get(), downloadHelperProvider.get(), initHelperProvider.get(), logHelperProvider.get(), paymentDAOProvider.get(), subsServiceProvider.get());
  }

  public static StickersModule_ProvidesStickersServiceFactory create(StickersModule module,
      Provider<PaymentService> paymentServiceProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<InitPaymentHelper> initHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<PaymentDAO> paymentDAOProvider,
      Provider<SubscriptionService> subsServiceProvider) {
    return new StickersModule_ProvidesStickersServiceFactory(module, paymentServiceProvider, downloadHelperProvider, initHelperProvider, logHelperProvider, paymentDAOProvider, subsServiceProvider);
  }

  public static StickersService proxyProvidesStickersService(StickersModule instance,
      PaymentService paymentService, DownloadHelper downloadHelper, InitPaymentHelper initHelper,
      LogHelper logHelper, PaymentDAO paymentDAO, SubscriptionService subsService) {
    // A module method that returns null makes this call throw a NullPointerException with the
    // given message, rather than handing null to injection sites.
    return Preconditions.checkNotNull(instance.providesStickersService(paymentService, downloadHelper, initHelper, logHelper, paymentDAO, subsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
