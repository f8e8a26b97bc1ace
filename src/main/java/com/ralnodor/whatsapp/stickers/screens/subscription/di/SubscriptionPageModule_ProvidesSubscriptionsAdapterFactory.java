/*
 * Dagger factory that builds a SubscriptionsAdapter from four dependencies: a Context, the
 * SubscriptionDialog callback, a SubscriptionService and an ActivityLogService. The constructor
 * only stores the providers. Each get call resolves all four at that moment, in that argument
 * order, and hands them through proxyProvidesSubscriptionsAdapter to the module's
 * providesSubscriptionsAdapter. The factory holds no built adapter, so repeated get calls on the
 * factory alone call the module method again each time.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionDialog;
import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionsAdapter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionPageModule_ProvidesSubscriptionsAdapterFactory implements Factory<SubscriptionsAdapter> {
  private final SubscriptionPageModule module;

  /**
   * Each dependency is held as a Provider rather than a value, so its lookup waits until an
   * adapter is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionDialog> callbackProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public SubscriptionPageModule_ProvidesSubscriptionsAdapterFactory(SubscriptionPageModule module,
      Provider<Context> contextProvider, Provider<SubscriptionDialog> callbackProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.callbackProvider = callbackProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public SubscriptionsAdapter get() {
    return provideInstance(module, contextProvider, callbackProvider, subscriptionServiceProvider, logServiceProvider);
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same arguments.
   */
  public static SubscriptionPageModule_ProvidesSubscriptionsAdapterFactory create(
      SubscriptionPageModule module, Provider<Context> contextProvider,
      Provider<SubscriptionDialog> callbackProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new SubscriptionPageModule_ProvidesSubscriptionsAdapterFactory(module, contextProvider, callbackProvider, subscriptionServiceProvider, logServiceProvider);
  }

  public static SubscriptionsAdapter provideInstance(SubscriptionPageModule module,
      Provider<Context> contextProvider, Provider<SubscriptionDialog> callbackProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ActivityLogService> logServiceProvider) {
    // Java evaluates the arguments left to right, so if one provider fails, the providers after it
    // are never asked.
    return proxyProvidesSubscriptionsAdapter(module, contextProvider.get(), callbackProvider.get(), subscriptionServiceProvider.get(), logServiceProvider.get());
  }

  public static SubscriptionsAdapter proxyProvidesSubscriptionsAdapter(SubscriptionPageModule instance,
      Context context, SubscriptionDialog callback, SubscriptionService subscriptionService,
      ActivityLogService logService) {
    // A null adapter from the module stops here with a NullPointerException carrying this message,
    // instead of reaching the screen.
    return Preconditions.checkNotNull(instance.providesSubscriptionsAdapter(context, callback, subscriptionService, logService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
