/*
 * Assigns the dependencies of a RateDialog from three Providers. The two inherited fields are
 * written through the DaggerDialogFragment and BaseDialog helpers, and the dialog's own
 * metricaPref field is written here. The constructor or create only stores the providers, and each
 * injectMembers call fetches one value from every provider.
 */
package com.ralnodor.whatsapp.stickers.screens.rating;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.preferences.MetricaPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class RateDialog_MembersInjector implements MembersInjector<RateDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  /**
   * Supplies the MetricaPreferences for RateDialog.metricaPref, the only dependency this class
   * writes itself rather than through a superclass helper.
   */
  private final Provider<MetricaPreferences> metricaPrefProvider;

  public RateDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<MetricaPreferences> metricaPrefProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
    this.metricaPrefProvider = metricaPrefProvider;
  }

  public static MembersInjector<RateDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<MetricaPreferences> metricaPrefProvider) {
    return new RateDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider, metricaPrefProvider);
  }

  @Override
  public void injectMembers(RateDialog instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
    // Runs after both superclass fields are set, so the dialog's own field is the last one filled.
    injectMetricaPref(instance, metricaPrefProvider.get());
  }

  /**
   * Assigns the field directly, which requires metricaPref to be visible within this package;
   * being public and static, it can be called without an injector instance.
   */
  public static void injectMetricaPref(RateDialog instance, MetricaPreferences metricaPref) {
    instance.metricaPref = metricaPref;
  }
}
