/*
 * Provides PaymentService, which has no dependencies, so one shared factory object serves all
 * callers through create(). That sharing covers only the factory: every get() still calls the
 * module method and yields a new PaymentServiceImpl.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvidesPaymentServiceFactory implements Factory<PaymentService> {
  /**
   * The factory is stateless, so a single eagerly built instance is enough.
   */
  private static final PaymentModule_ProvidesPaymentServiceFactory INSTANCE =
      new PaymentModule_ProvidesPaymentServiceFactory();

  @Override
  public PaymentService get() {
    return provideInstance();
  }

  public static PaymentModule_ProvidesPaymentServiceFactory create() {
    return INSTANCE;
  }

  public static PaymentService provideInstance() {
    return proxyProvidesPaymentService();
  }

  /** Proxies {@link PaymentModule#providesPaymentService()}. */
  public static PaymentService proxyProvidesPaymentService() {
    return Preconditions.checkNotNull(
        PaymentModule.providesPaymentService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
