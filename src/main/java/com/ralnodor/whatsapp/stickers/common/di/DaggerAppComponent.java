/*
 * Builds the app-wide dependency graph, then a small graph per screen, and uses them to fill the
 * fields of the application, the main activity, the fragments and the dialogs. The builder takes
 * the PostcardApp. AppComponentImpl turns it and a fresh set of modules into providers, most of
 * them wrapped by DoubleCheck so that each yields one object for the life of the component. When a
 * screen is injected, the dispatching injector finds that screen's class in a class-keyed map and
 * gets a factory or builder from it. That creates a subcomponent with its own cached presenters,
 * models and adapters, and the subcomponent's inject method writes each field through the matching
 * MembersInjector. App-level objects such as the API, the network service and the share service
 * are shared by every subcomponent.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import com.google.common.collect.ImmutableMap;
import com.ralnodor.whatsapp.stickers.AppInjector;
import com.ralnodor.whatsapp.stickers.PostcardApp;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.common.ui.ScreenManager;
import com.ralnodor.whatsapp.stickers.net.ActivityApiDAOImpl;
import com.ralnodor.whatsapp.stickers.screens.error.ErrorPageFragment;
import com.ralnodor.whatsapp.stickers.screens.error.ErrorPageFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.error.di.ErrorPageModule;
import com.ralnodor.whatsapp.stickers.screens.error.di.ErrorPageModule_ProvideErrorPagePresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.error.mvp.ErrorPagePresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.activitylog.config.di.ActivityLogModule_ProvidesActivityLogServiceFactory;
import com.ralnodor.whatsapp.stickers.services.preferences.di.PreferenceModule_ProvidesMetricaPreferencesFactory;
import com.ralnodor.whatsapp.stickers.persistence.config.LocalDbConfig;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsCategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.animations.di.AnimationsModule;
import com.ralnodor.whatsapp.stickers.screens.animations.di.AnimationsModule_ProvidesHomeAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.animations.di.AnimationsModule_ProvidesHomeCategoriesAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.animations.di.AnimationsModule_ProvidesHomeModelFactory;
import com.ralnodor.whatsapp.stickers.screens.animations.di.AnimationsModule_ProvidesHomePresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.animations.di.AnimationsModule_ProvidesItemDecorationSpaceFactory;
import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsModel;
import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsPresenter;
import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryAdapter;
import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryFragment;
import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.anniversary.di.AnniversaryModule;
import com.ralnodor.whatsapp.stickers.screens.anniversary.di.AnniversaryModule_ProvideAnniversaryAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.anniversary.di.AnniversaryModule_ProvidesAnniversaryModelFactory;
import com.ralnodor.whatsapp.stickers.screens.anniversary.di.AnniversaryModule_ProvidesAnniversaryPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryModel;
import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryPresenter;
import com.ralnodor.whatsapp.stickers.screens.categories.AbstractCategoryMenuFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.categories.di.CategoriesModule;
import com.ralnodor.whatsapp.stickers.screens.categories.di.CategoriesModule_ProvidesCategoriesAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.categories.di.CategoriesModule_ProvidesCategoriesMenuPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.categories.mvp.CategoriesMenuPresenter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryChildTagAdapter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryTagAdapter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di.CategoryPostcardListModule;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di.CategoryPostcardListModule_ProvidesCategoryChildTagAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di.CategoryPostcardListModule_ProvidesCategoryFactory;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di.CategoryPostcardListModule_ProvidesCategoryPostcardListAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di.CategoryPostcardListModule_ProvidesCategoryTagAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di.CategoryPostcardListModule_ProvidesPostcardListModelFactory;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di.CategoryPostcardListModule_ProvidesPostcardListPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListModel;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListPresenter;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.detail.di.DetailModule;
import com.ralnodor.whatsapp.stickers.screens.detail.di.DetailModule_ProvidesDetailModelFactory;
import com.ralnodor.whatsapp.stickers.screens.detail.di.DetailModule_ProvidesDetailPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.detail.di.DetailModule_ProvidesGifFileDirsFactory;
import com.ralnodor.whatsapp.stickers.screens.detail.di.DetailModule_ProvidesPostcardsAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailModel;
import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailPresenter;
import com.ralnodor.whatsapp.stickers.screens.forcedpopup.ForcedDialog;
import com.ralnodor.whatsapp.stickers.screens.gifsendpopup.GifSendDialog;
import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysAdapter;
import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment;
import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.holidays.MonthAdapter;
import com.ralnodor.whatsapp.stickers.screens.holidays.di.HolidaysModule;
import com.ralnodor.whatsapp.stickers.screens.holidays.di.HolidaysModule_ProvidesHolidayModelFactory;
import com.ralnodor.whatsapp.stickers.screens.holidays.di.HolidaysModule_ProvidesHolidayPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.holidays.di.HolidaysModule_ProvidesHolidaysAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.holidays.di.HolidaysModule_ProvidesMonthAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.holidays.di.HolidaysModule_ProvidesMonthIdFactory;
import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayModel;
import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayPresenter;
import com.ralnodor.whatsapp.stickers.screens.language.LanguageAdapter;
import com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment;
import com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.language.di.LanguageModule;
import com.ralnodor.whatsapp.stickers.screens.language.di.LanguageModule_ProvidesLanguageAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.language.di.LanguageModule_ProvidesLanguagePresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.language.mvp.LanguagePresenter;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.main.di.MainModule;
import com.ralnodor.whatsapp.stickers.screens.main.di.MainModule_ProvideScreenManagerFactory;
import com.ralnodor.whatsapp.stickers.screens.main.di.MainModule_ProvidesDeepLinkHandlerFactory;
import com.ralnodor.whatsapp.stickers.screens.names.NameAdapter;
import com.ralnodor.whatsapp.stickers.screens.names.NameFragment;
import com.ralnodor.whatsapp.stickers.screens.names.NameFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.names.di.NameModule;
import com.ralnodor.whatsapp.stickers.screens.names.di.NameModule_ProvideBdByNameAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.names.di.NameModule_ProvideBdByNameModelFactory;
import com.ralnodor.whatsapp.stickers.screens.names.di.NameModule_ProvideBdByNamePresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.names.di.NameModule_ProvidesCategoryFactory;
import com.ralnodor.whatsapp.stickers.screens.names.mvp.NameModel;
import com.ralnodor.whatsapp.stickers.screens.names.mvp.NamePresenter;
import com.ralnodor.whatsapp.stickers.screens.notifications_popup.NotificationsPermissionsDialog;
import com.ralnodor.whatsapp.stickers.screens.rules.RulesFragment;
import com.ralnodor.whatsapp.stickers.screens.rules.RulesFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.rules.di.RulesModule;
import com.ralnodor.whatsapp.stickers.screens.rules.di.RulesModule_ProvideRulesPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.rules.di.RulesModule_ProvidesRulesModelFactory;
import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesModel;
import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesPresenter;
import com.ralnodor.whatsapp.stickers.screens.settings.SettingsFragment;
import com.ralnodor.whatsapp.stickers.screens.settings.SettingsFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.settings.di.SettingsModule;
import com.ralnodor.whatsapp.stickers.screens.settings.di.SettingsModule_ProvidesSettingsPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.settings.mvp.SettingsPresenter;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.ShareDialog;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.ShareDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.di.ShareDialogModule;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.di.ShareDialogModule_ProvidesSharePresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.mvp.SharePresenter;
import com.ralnodor.whatsapp.stickers.screens.stickerpopup.StickerInstructionDialog;
import com.ralnodor.whatsapp.stickers.screens.stickers.HeaderCategoryAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersPackAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickers.di.StickersModule;
import com.ralnodor.whatsapp.stickers.screens.stickers.di.StickersModule_ProvidesHeaderCategoryAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.stickers.di.StickersModule_ProvidesStickersAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.stickers.di.StickersModule_ProvidesStickersModelFactory;
import com.ralnodor.whatsapp.stickers.screens.stickers.di.StickersModule_ProvidesStickersPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersModel;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersPresenter;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersDetailAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.di.StickersPackModule;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.di.StickersPackModule_ProvidesStickersPackAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.di.StickersPackModule_ProvidesStickersPackModelFactory;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.di.StickersPackModule_ProvidesStickersPackPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackModel;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackPresenter;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.subcategories.di.SubcategoryListModule;
import com.ralnodor.whatsapp.stickers.screens.subcategories.di.SubcategoryListModule_ProvidesCategoriesAdapterFactory;
import com.ralnodor.whatsapp.stickers.screens.subcategories.di.SubcategoryListModule_ProvidesSubcategoriesMenuFactory;
import com.ralnodor.whatsapp.stickers.screens.subcategories.di.SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory;
import com.ralnodor.whatsapp.stickers.screens.subcategories.di.SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuModel;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuPresenter;
import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsStatusDialog;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.di.AppPerformanceModule_ProvidesAppPerformanceServiceFactory;
import com.ralnodor.whatsapp.stickers.services.appPerformance.di.AppPerformanceModule_ProvidesAppTraceHelperFactory;
import com.ralnodor.whatsapp.stickers.services.appPerformance.helpers.AppTraceHelper;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.execution.di.ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory;
import com.ralnodor.whatsapp.stickers.services.network.NetworkReceiverService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.network.di.NetworkModule;
import com.ralnodor.whatsapp.stickers.services.network.di.NetworkModule_ProvidesNetworkReceiverServiceFactory;
import com.ralnodor.whatsapp.stickers.services.network.di.NetworkModule_ProvidesNetworkServiceFactory;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.services.preferences.UserPropertyPref;
import com.ralnodor.whatsapp.stickers.services.preferences.di.PreferenceModule_ProvidesStickersPreferencesFactory;
import com.ralnodor.whatsapp.stickers.services.preferences.di.PreferenceModule_ProvidesUserPropertyPreferencesFactory;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.helpers.GetShareElementsHelper;
import com.ralnodor.whatsapp.stickers.services.share.helpers.ShareHelper;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelper;
import com.ralnodor.whatsapp.stickers.util.DeepLinkHandler;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.requests.ConfigRequest;
import com.ralnodor.whatsapp.stickers.util.requests.HolidayRequest;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;
import java.util.Map;

import app.model.Category;

import retrofit2.Retrofit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Only builder() is reachable from outside; the private constructor below blocks instances, and
 * all state lives in the nested AppComponentImpl that build() returns.
 */
public final class DaggerAppComponent {
  /** Returns a new builder for {@code AppComponent}. */
  public static AppComponent.Builder builder() {
    // Each call returns a new Builder, so two build() calls produce two independent graphs whose
    // DoubleCheck singletons (API, OkHttp client, network service and so on) are never shared.
    return new Builder();
  }

  /**
   * Nothing in this class creates an instance of it; it only groups the builder, the
   * subcomponents, their factories and the component implementation.
   */
  private DaggerAppComponent() { }

  /**
   * Collects the one required input, the application; calling application() again simply replaces
   * the stored value before build().
   */
  private static final class Builder implements AppComponent.Builder {
    private PostcardApp application;

    @Override
    public Builder application(PostcardApp application) {
      // checkNotNull throws NullPointerException straight away for a null application, so the
      // failure shows up at this call rather than later inside a provider that reads the context.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // the application instance is required before the component can be built
      Preconditions.checkBuilderRequirement(application, PostcardApp.class);
      // Every module is a new no-argument instance created here; only the application comes from
      // the caller. The DialogModule is also kept as a field by AppComponentImpl, because several
      // inject methods call its provider method directly.
      return new AppComponentImpl(new StorageModule(), new ShareModule(), new NetModule(), new DialogModule(), new LocalDbModule(), new NetworkModule(), new StickersServiceModule(), application);
    }
  }

  /**
   * Graph for NotificationsPermissionsDialog. The dialog receives only the Android injector, so
   * this subcomponent creates no providers of its own and holds nothing but the app component
   * reference.
   */
  private static final class NotificationsPermissionsDialogSubcomponentImpl
      implements DialogBindingModule_ContributeNotificationsPermissionsDialog.NotificationsPermissionsDialogSubcomponent {
    private final NotificationsPermissionsDialogSubcomponentImpl notificationsPermissionsDialogSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private NotificationsPermissionsDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        NotificationsPermissionsDialog dialog) {
      // The app component reference is all the inject method needs, since the dispatcher and every
      // other app-level value are reached through it.
      this.appComponentImpl = appComponentImpl;

    }

    private NotificationsPermissionsDialog injectNotificationsPermissionsDialog(
        NotificationsPermissionsDialog instance) {
      // getDispatchingAndroidInjector builds a new ImmutableMap and a new
      // DispatchingAndroidInjector on every call, so each injected dialog gets its own dispatcher
      // object, backed by the same app-level factory providers as every other screen.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(NotificationsPermissionsDialog fragment) {
      injectNotificationsPermissionsDialog(fragment);
    }
  }

  /**
   * Graph for ShareDialog. The presenter is cached inside this subcomponent, while the share
   * service, the share-elements helper and the image loader come from the app component.
   */
  private static final class ShareDialogSubcomponentImpl implements DialogBindingModule_BindShareDialog.ShareDialogSubcomponent {
    private final ShareDialogSubcomponentImpl shareDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<SharePresenter> providesSharePresenterProvider;

    private ShareDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        ShareDialogModule module,
        ShareDialog dialog) {
      this.appComponentImpl = appComponentImpl;

      // initialize must run in the constructor before inject is called, because injectShareDialog
      // calls get() on providesSharePresenterProvider and would throw NullPointerException if it
      // were still unset.
      initialize(module, dialog);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShareDialogModule module, final ShareDialog dialog) {
      // The presenter factory takes only the module. DoubleCheck makes one presenter per
      // subcomponent, and because the dispatcher creates a new subcomponent for each injection,
      // each injected ShareDialog gets its own presenter.
      this.providesSharePresenterProvider = DoubleCheck.provider(ShareDialogModule_ProvidesSharePresenterFactory.create(module));
    }

    private ShareDialog injectShareDialog(ShareDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // The presenter is built here on the first get() of this subcomponent's DoubleCheck; any
      // later get() on the same subcomponent returns that same object.
      ShareDialog_MembersInjector.injectPresenter(instance, providesSharePresenterProvider.get());
      // The app-level getters return a raw Provider, so get() yields Object and must be cast to
      // the field type; a wrong binding would surface as ClassCastException during injection, not
      // when the graph is built.
      ShareDialog_MembersInjector.injectShareService(instance, (ShareService) AppComponentImpl.getProvidesShareServiceProvider(appComponentImpl).get());
      // The same cached GetShareElementsHelper is also an input of the app-wide ShareService, so
      // the dialog and the service work with one helper object.
      ShareDialog_MembersInjector.injectHelperElements(instance, (GetShareElementsHelper) AppComponentImpl.getProvidesGetShareElementsHelperProvider(appComponentImpl).get());
      // The image loader comes from a direct module call made during this injection, not from the
      // uncached provider field that adapters in other subcomponents receive.
      ShareDialog_MembersInjector.injectImageLoader(instance, AppComponentImpl.getImageLoader(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(ShareDialog fragment) {
      injectShareDialog(fragment);
    }
  }

  /**
   * Graph for StickerInstructionDialog; like the notifications dialog, it writes only the Android
   * injector and keeps no providers.
   */
  private static final class StickerInstructionDialogSubcomponentImpl
      implements DialogBindingModule_ContributeStickerInstructionDialog.StickerInstructionDialogSubcomponent {
    private final StickerInstructionDialogSubcomponentImpl stickerInstructionDialogSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private StickerInstructionDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        StickerInstructionDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    private StickerInstructionDialog injectStickerInstructionDialog(
        StickerInstructionDialog instance) {
      // The dispatcher written here lets fragments or dialogs opened from this dialog look up
      // their own subcomponents through the same class-keyed map.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(StickerInstructionDialog fragment) {
      injectStickerInstructionDialog(fragment);
    }
  }

  /**
   * Graph for GifSendDialog; only the Android injector field is filled, so nothing else is built
   * for this dialog.
   */
  private static final class GifSendDialogSubcomponentImpl
      implements DialogBindingModule_ContributeGifSendDialog.GifSendDialogSubcomponent {
    private final GifSendDialogSubcomponentImpl gifSendDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GifSendDialogSubcomponentImpl(AppComponentImpl appComponentImpl, GifSendDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    private GifSendDialog injectGifSendDialog(GifSendDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(GifSendDialog fragment) {
      injectGifSendDialog(fragment);
    }
  }

  /**
   * Graph for SubsStatusDialog; as with the other injector-only dialogs, the constructor just
   * keeps the app component reference.
   */
  private static final class SubsStatusDialogSubcomponentImpl
      implements DialogBindingModule_ContributeSubsStatusDialogDialog.SubsStatusDialogSubcomponent {
    private final SubsStatusDialogSubcomponentImpl subsStatusDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SubsStatusDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubsStatusDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    private SubsStatusDialog injectSubsStatusDialog(SubsStatusDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(SubsStatusDialog fragment) {
      injectSubsStatusDialog(fragment);
    }
  }

  /**
   * Graph for ForcedDialog; it writes the dispatcher and nothing else, so opening this dialog
   * triggers no app-level provider besides the screen factory providers inside the map.
   */
  private static final class ForcedDialogSubcomponentImpl
      implements DialogBindingModule_ContributeForcedDialog.ForcedDialogSubcomponent {
    private final ForcedDialogSubcomponentImpl forcedDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ForcedDialogSubcomponentImpl(AppComponentImpl appComponentImpl, ForcedDialog dialog) {
      this.appComponentImpl = appComponentImpl;

    }

    private ForcedDialog injectForcedDialog(ForcedDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(ForcedDialog fragment) {
      injectForcedDialog(fragment);
    }
  }

  /**
   * Graph for LanguageFragment. The presenter and the adapter are cached per subcomponent; the
   * adapter is built from the fragment itself, the app context and the app-level image loader
   * provider.
   */
  private static final class LanguageFragmentSubcomponentImpl implements FragmentBindingModule_BindLanguageFragment.LanguageFragmentSubcomponent {
    private final LanguageFragmentSubcomponentImpl languageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Holds the fragment being injected so the adapter factory can take it as a dependency like
     * any other provider.
     */
    private Provider<LanguageFragment> fragmentProvider;

    private Provider<LanguagePresenter> providesLanguagePresenterProvider;

    private Provider<LanguageAdapter> providesLanguageAdapterProvider;

    private LanguageFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        LanguageModule module,
        LanguageFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LanguageModule module, final LanguageFragment fragment) {
      // The presenter factory needs only the module, so it can be created before fragmentProvider
      // is assigned.
      this.providesLanguagePresenterProvider = DoubleCheck.provider(LanguageModule_ProvidesLanguagePresenterFactory.create(module));
      // InstanceFactory wraps the already-existing fragment. It must be assigned before the
      // adapter factory on the next statement, because create() captures the field's current value
      // and a later assignment would leave the factory holding null.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The image loader provider passed here is the app-level field that is not wrapped through
      // DoubleCheck.provider.
      this.providesLanguageAdapterProvider = DoubleCheck.provider(LanguageModule_ProvidesLanguageAdapterFactory.create(module, fragmentProvider, AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesImageLoaderProvider(appComponentImpl)));
    }

    private LanguageFragment injectLanguageFragment(LanguageFragment instance) {
      // DaggerFragment's injector field receives a new dispatcher over all screen factories, which
      // is what lets child fragments and dialogs of this fragment find their own subcomponents.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // The network service is the single DoubleCheck instance of the app component, so every
      // fragment injected from this component holds the same NetworkService object.
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      LanguageFragment_MembersInjector.injectPresenter(instance, providesLanguagePresenterProvider.get());
      // Getting the adapter runs its factory with the fragment, context and image loader providers
      // on first get(); the result stays cached for this subcomponent only.
      LanguageFragment_MembersInjector.injectAdapter(instance, providesLanguageAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(LanguageFragment fragment) {
      injectLanguageFragment(fragment);
    }
  }

  /**
   * Graph for SettingsFragment; only the presenter is cached here, and the fragment additionally
   * receives the shared network service and a directly built image loader.
   */
  private static final class SettingsFragmentSubcomponentImpl implements FragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<SettingsPresenter> providesSettingsPresenterProvider;

    private SettingsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SettingsModule module,
        SettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsModule module, final SettingsFragment fragment) {
      // provideDialogManagerProvider is the DialogModule factory as returned by create, not
      // wrapped through DoubleCheck.provider.
      this.providesSettingsPresenterProvider = DoubleCheck.provider(SettingsModule_ProvidesSettingsPresenterFactory.create(module, AppComponentImpl.getProvideDialogManagerProvider(appComponentImpl)));
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      // First get() on the presenter's DoubleCheck builds it; injection is the point where that
      // construction actually happens.
      SettingsFragment_MembersInjector.injectPresenter(instance, providesSettingsPresenterProvider.get());
      // A direct module call, separate from any image loader that other parts of this screen may
      // obtain through the provider field.
      SettingsFragment_MembersInjector.injectImageLoader(instance, AppComponentImpl.getImageLoader(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  }

  /**
   * Graph for NameFragment. The fragment feeds the adapter and the category, the API and network
   * service feed the model, and the model feeds the presenter.
   */
  private static final class NameFragmentSubcomponentImpl implements FragmentBindingModule_BindNameDayFragment.NameFragmentSubcomponent {
    private final NameFragmentSubcomponentImpl nameFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<NameFragment> fragmentProvider;

    private Provider<NameAdapter> provideBdByNameAdapterProvider;

    private Provider<NameModel> provideBdByNameModelProvider;

    private Provider<NamePresenter> provideBdByNamePresenterProvider;

    /**
     * Holds the Category that the module reads from the fragment; cached, so repeated reads during
     * one injection return one value.
     */
    private Provider<Category> providesCategoryProvider;

    private NameFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        NameModule module,
        NameFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NameModule module, final NameFragment fragment) {
      // Assigned first because both the adapter factory and the category factory below capture
      // fragmentProvider when they are created.
      this.fragmentProvider = InstanceFactory.create(fragment);
      this.provideBdByNameAdapterProvider = DoubleCheck.provider(NameModule_ProvideBdByNameAdapterFactory.create(module, fragmentProvider));
      // The model depends on two app-level singletons, so every name screen shares the same
      // PostcardApi and NetworkService while owning its own model.
      this.provideBdByNameModelProvider = DoubleCheck.provider(NameModule_ProvideBdByNameModelFactory.create(module, AppComponentImpl.getProvidesApiProvider(appComponentImpl), AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl)));
      // Created after the model provider because the presenter factory captures
      // providesBdByNameModelProvider at create time; presenter and model are each built once per
      // subcomponent, and the presenter sees exactly this subcomponent's model.
      this.provideBdByNamePresenterProvider = DoubleCheck.provider(NameModule_ProvideBdByNamePresenterFactory.create(module, provideBdByNameModelProvider));
      // DoubleCheck keeps the first Category read from the fragment; if the fragment's state
      // changed after injection, this provider would still return the first value.
      this.providesCategoryProvider = DoubleCheck.provider(NameModule_ProvidesCategoryFactory.create(module, fragmentProvider));
    }

    private NameFragment injectNameFragment(NameFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      // Adapter, presenter and category are resolved in this order; each get() may build its
      // object, so construction order follows these statements rather than the order in
      // initialize.
      NameFragment_MembersInjector.injectBdByNameAdapter(instance, provideBdByNameAdapterProvider.get());
      NameFragment_MembersInjector.injectPresenter(instance, provideBdByNamePresenterProvider.get());
      NameFragment_MembersInjector.injectCategory(instance, providesCategoryProvider.get());
      // The dialog manager comes from calling the module method directly with the stored
      // DialogModule rather than through provideDialogManagerProvider, so each inject makes its
      // own call to provideDialogManager.
      NameFragment_MembersInjector.injectDialogManager(instance, DialogModule_ProvideDialogManagerFactory.provideDialogManager(AppComponentImpl.getDialogModule(appComponentImpl)));
      return instance;
    }

    @Override
    public void inject(NameFragment fragment) {
      injectNameFragment(fragment);
    }
  }

  /**
   * Graph for RulesFragment: the model is built from the shared API and network service, and the
   * presenter from that model.
   */
  private static final class RulesFragmentSubcomponentImpl implements FragmentBindingModule_BindRulesFragment.RulesFragmentSubcomponent {
    private final RulesFragmentSubcomponentImpl rulesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<RulesModel> providesRulesModelProvider;

    private Provider<RulesPresenter> provideRulesPresenterProvider;

    private RulesFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        RulesModule module,
        RulesFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RulesModule module, final RulesFragment fragment) {
      // The model is cached per subcomponent and must be assigned before the presenter factory on
      // the next statement captures it.
      this.providesRulesModelProvider = DoubleCheck.provider(RulesModule_ProvidesRulesModelFactory.create(module, AppComponentImpl.getProvidesApiProvider(appComponentImpl), AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl)));
      this.provideRulesPresenterProvider = DoubleCheck.provider(RulesModule_ProvideRulesPresenterFactory.create(module, providesRulesModelProvider));
    }

    private RulesFragment injectRulesFragment(RulesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      // The presenter's first get() here triggers building the model through the factory chain set
      // up in initialize.
      RulesFragment_MembersInjector.injectPresenter(instance, provideRulesPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RulesFragment fragment) {
      injectRulesFragment(fragment);
    }
  }

  /**
   * Subcomponent for ErrorPageFragment (MainActivity.goToErrorPage). Its activity log service is
   * ActivityLogModule's, over the admin API of NetModule; no other screen of this graph takes one.
   */
  private static final class ErrorPageFragmentSubcomponentImpl implements FragmentBindingModule_BindErrorPageFragment.ErrorPageFragmentSubcomponent {
    /**
     * The app component reference is also used to read its OkHttp client, activity DAO and context
     * providers as fields directly, in addition to the static getters.
     */
    private final AppComponentImpl appComponentImpl;

    private Provider<ErrorPagePresenter> provideErrorPagePresenterProvider;

    private Provider<ActivityLogService> providesActivityLogServiceProvider;

    private ErrorPageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ErrorPageModule module, ErrorPageFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      // Runs before any inject call, so both provider fields are set by the time
      // injectErrorPageFragment reads them.
      initialize(module, fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ErrorPageModule module, final ErrorPageFragment fragment) {
      // The error page presenter factory takes only the module, so it can be built without the
      // fragment or any app-level provider.
      this.provideErrorPagePresenterProvider = DoubleCheck.provider(ErrorPageModule_ProvideErrorPagePresenterFactory.create(module));
      // This NetModule belongs to the subcomponent, not to the app component; the lambda below
      // closes over it, so the admin URL and the admin Retrofit are derived from this instance.
      NetModule netModule = new NetModule();
      // The service is cached once per subcomponent. Its API DAO argument is a lambda provider:
      // each get() on it builds a new admin Retrofit from the shared OkHttp client, turns it into
      // the activity API and wraps that in ActivityApiDAOImpl. The remote-config argument is a
      // plain factory over a new FirebaseModule and a factory for metrica preferences, neither
      // wrapped by DoubleCheck, so how often those run depends on ActivityLogModule's factory.
      this.providesActivityLogServiceProvider = DoubleCheck.provider(ActivityLogModule_ProvidesActivityLogServiceFactory.create(appComponentImpl.providesActivityDaoProvider,
          () -> new ActivityApiDAOImpl(NetModule_ProvidesActivityApiFactory.proxyProvidesActivityApi(netModule, NetModule_ProvideAdminUrlRetrofitFactory.provideAdminUrlRetrofit(netModule, appComponentImpl.provideOkhttpClientProvider.get(), NetModule_ProvidesAdminUrlFactory.providesAdminUrl(netModule)))),
          appComponentImpl.provideAppContextProvider,
          FirebaseModule_ProvidesRemoteConfigServiceFactory.create(new FirebaseModule(), PreferenceModule_ProvidesMetricaPreferencesFactory.create(appComponentImpl.provideAppContextProvider))));
    }

    private ErrorPageFragment injectErrorPageFragment(ErrorPageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // This first get() builds the ActivityLogService and, through its factory, whatever of the
      // DAO, context and remote-config inputs it asks for.
      BaseFragment_MembersInjector.injectLogService(instance, providesActivityLogServiceProvider.get());
      // The presenter is built on this get() and stays the one presenter for this subcomponent.
      ErrorPageFragment_MembersInjector.injectPresenter(instance, provideErrorPagePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ErrorPageFragment fragment) {
      injectErrorPageFragment(fragment);
    }
  }

  /**
   * Graph for AnniversaryFragment, with the same fragment-to-adapter and API-to-model-to-presenter
   * layout as the name screen but without a category.
   */
  private static final class AnniversaryFragmentSubcomponentImpl implements FragmentBindingModule_BindAnniversaryFragment.AnniversaryFragmentSubcomponent {
    private final AnniversaryFragmentSubcomponentImpl anniversaryFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AnniversaryFragment> fragmentProvider;

    private Provider<AnniversaryAdapter> provideAnniversaryAdapterProvider;

    private Provider<AnniversaryModel> providesAnniversaryModelProvider;

    private Provider<AnniversaryPresenter> providesAnniversaryPresenterProvider;

    private AnniversaryFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AnniversaryModule module,
        AnniversaryFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AnniversaryModule module, final AnniversaryFragment fragment) {
      // Must come before the adapter factory, which captures this provider when it is created.
      this.fragmentProvider = InstanceFactory.create(fragment);
      this.provideAnniversaryAdapterProvider = DoubleCheck.provider(AnniversaryModule_ProvideAnniversaryAdapterFactory.create(module, fragmentProvider));
      // The model is cached per subcomponent but built over the app-wide PostcardApi and
      // NetworkService singletons.
      this.providesAnniversaryModelProvider = DoubleCheck.provider(AnniversaryModule_ProvidesAnniversaryModelFactory.create(module, AppComponentImpl.getProvidesApiProvider(appComponentImpl), AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl)));
      // The presenter factory captures the model provider assigned on the previous statement, so
      // swapping the two lines would leave it holding null.
      this.providesAnniversaryPresenterProvider = DoubleCheck.provider(AnniversaryModule_ProvidesAnniversaryPresenterFactory.create(module, providesAnniversaryModelProvider));
    }

    private AnniversaryFragment injectAnniversaryFragment(AnniversaryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      // Adapter first, then presenter; each get() here is the first call on its DoubleCheck and
      // therefore constructs the object.
      AnniversaryFragment_MembersInjector.injectAdapter(instance, provideAnniversaryAdapterProvider.get());
      AnniversaryFragment_MembersInjector.injectPresenter(instance, providesAnniversaryPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AnniversaryFragment fragment) {
      injectAnniversaryFragment(fragment);
    }
  }

  /**
   * Graph for CategoryPostcardListFragment. One fragment provider feeds the postcard adapter, the
   * category and both tag adapters, while the model and presenter draw on the API, network
   * service, context, column count and performance service.
   */
  private static final class CategoryPostcardListFragmentSubcomponentImpl implements FragmentBindingModule_BindCategoryPostcardListFragment.CategoryPostcardListFragmentSubcomponent {
    private final CategoryPostcardListFragmentSubcomponentImpl categoryPostcardListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<CategoryPostcardListFragment> fragmentProvider;

    private Provider<PostcardAdapter> providesCategoryPostcardListAdapterProvider;

    private Provider<Category> providesCategoryProvider;

    private Provider<CategoryPostcardListPresenter> providesPostcardListPresenterProvider;

    /**
     * Created before the presenter provider even though it is declared after it, because the
     * presenter factory takes it as input.
     */
    private Provider<CategoryPostcardListModel> providesPostcardListModelProvider;

    private Provider<CategoryTagAdapter> providesCategoryTagAdapterProvider;

    private Provider<CategoryChildTagAdapter> providesCategoryChildTagAdapterProvider;

    private CategoryPostcardListFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        CategoryPostcardListModule module,
        CategoryPostcardListFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CategoryPostcardListModule module,
        final CategoryPostcardListFragment fragment) {
      // Every fragment-based factory below captures this provider, so it has to be the first
      // assignment in initialize.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The adapter receives the same cached column count provider that fills the fragment's
      // numberOfColumn field, so adapter and fragment agree on one Integer; the executor is the
      // app-wide schedule executor.
      this.providesCategoryPostcardListAdapterProvider = DoubleCheck.provider(CategoryPostcardListModule_ProvidesCategoryPostcardListAdapterFactory.create(module, fragmentProvider, AppComponentImpl.getProvidesImageLoaderProvider(appComponentImpl), AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl), AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesScheduleExecutorProvider(appComponentImpl)));
      // The category is read once from the fragment and cached; the presenter below uses this same
      // provider, so presenter and fragment share one Category.
      this.providesCategoryProvider = DoubleCheck.provider(CategoryPostcardListModule_ProvidesCategoryFactory.create(module, fragmentProvider));
      // Model inputs are all app-level: API, network service, context, column count and
      // performance service, the last one shared with the presenter.
      this.providesPostcardListModelProvider = DoubleCheck.provider(CategoryPostcardListModule_ProvidesPostcardListModelFactory.create(module, AppComponentImpl.getProvidesApiProvider(appComponentImpl), AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl), AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl), AppComponentImpl.getProvidesAppPerformanceServiceProvider(appComponentImpl)));
      // Created after both the model and category providers, since its factory captures both at
      // create time.
      this.providesPostcardListPresenterProvider = DoubleCheck.provider(CategoryPostcardListModule_ProvidesPostcardListPresenterFactory.create(module, providesPostcardListModelProvider, AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl), providesCategoryProvider, AppComponentImpl.getProvidesAppPerformanceServiceProvider(appComponentImpl)));
      this.providesCategoryTagAdapterProvider = DoubleCheck.provider(CategoryPostcardListModule_ProvidesCategoryTagAdapterFactory.create(module, fragmentProvider));
      this.providesCategoryChildTagAdapterProvider = DoubleCheck.provider(CategoryPostcardListModule_ProvidesCategoryChildTagAdapterFactory.create(module, fragmentProvider));
    }

    private CategoryPostcardListFragment injectCategoryPostcardListFragment(
        CategoryPostcardListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      CategoryPostcardListFragment_MembersInjector.injectPostcardAdapter(instance, providesCategoryPostcardListAdapterProvider.get());
      // The raw provider yields Object, so the value is cast to Integer; this is the component's
      // single cached column count.
      CategoryPostcardListFragment_MembersInjector.injectNumberOfColumn(instance, (Integer) AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl).get());
      CategoryPostcardListFragment_MembersInjector.injectCategory(instance, providesCategoryProvider.get());
      // The presenter's first get() builds the model too, through the model provider it captured.
      CategoryPostcardListFragment_MembersInjector.injectPresenter(instance, providesPostcardListPresenterProvider.get());
      CategoryPostcardListFragment_MembersInjector.injectTagAdapter(instance, providesCategoryTagAdapterProvider.get());
      CategoryPostcardListFragment_MembersInjector.injectCategoryChildrenTagAdapter(instance, providesCategoryChildTagAdapterProvider.get());
      // A direct module call for the dialog manager, separate from any DialogManager other screens
      // receive.
      CategoryPostcardListFragment_MembersInjector.injectDialogManager(instance, DialogModule_ProvideDialogManagerFactory.provideDialogManager(AppComponentImpl.getDialogModule(appComponentImpl)));
      // Image loader from a direct module call made during this injection.
      CategoryPostcardListFragment_MembersInjector.injectImageLoader(instance, AppComponentImpl.getImageLoader(appComponentImpl));
      return instance;
    }

    @Override
    public void inject(CategoryPostcardListFragment fragment) {
      injectCategoryPostcardListFragment(fragment);
    }
  }

  /**
   * Graph for DetailFragment: a similar-cards adapter, a GIF directory string derived from the app
   * context, and a model combining that string with the API, network service, performance service
   * and column count.
   */
  private static final class DetailFragmentSubcomponentImpl implements FragmentBindingModule_BindDetailFragment.DetailFragmentSubcomponent {
    private final DetailFragmentSubcomponentImpl detailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<DetailFragment> fragmentProvider;

    private Provider<PostcardAdapter> providesPostcardsAdapterProvider;

    /**
     * The GIF directory path as a String, cached so the model and any other user within this
     * subcomponent see one value.
     */
    private Provider<String> providesGifFileDirsProvider;

    private Provider<DetailModel> providesDetailModelProvider;

    private Provider<DetailPresenter> providesDetailPresenterProvider;

    private DetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, DetailModule module,
        DetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DetailModule module, final DetailFragment fragment) {
      // Assigned first because the adapter factory on the next statement captures it.
      this.fragmentProvider = InstanceFactory.create(fragment);
      this.providesPostcardsAdapterProvider = DoubleCheck.provider(DetailModule_ProvidesPostcardsAdapterFactory.create(module, fragmentProvider, AppComponentImpl.getProvidesImageLoaderProvider(appComponentImpl), AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl), AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesScheduleExecutorProvider(appComponentImpl)));
      // The directory string is computed from the app context once per subcomponent, that is, once
      // per injected detail screen.
      this.providesGifFileDirsProvider = DoubleCheck.provider(DetailModule_ProvidesGifFileDirsFactory.create(module, AppComponentImpl.getProvideAppContextProvider(appComponentImpl)));
      // The model receives the directory provider created on the previous statement, so the two
      // lines cannot be swapped.
      this.providesDetailModelProvider = DoubleCheck.provider(DetailModule_ProvidesDetailModelFactory.create(module, AppComponentImpl.getProvidesApiProvider(appComponentImpl), AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl), providesGifFileDirsProvider, AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesAppPerformanceServiceProvider(appComponentImpl), AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl)));
      // The presenter receives the dialog manager as the uncached module factory and the share
      // service as the app's cached instance, the same ShareService injected into the fragment
      // below.
      this.providesDetailPresenterProvider = DoubleCheck.provider(DetailModule_ProvidesDetailPresenterFactory.create(module, providesDetailModelProvider, AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl), AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvideDialogManagerProvider(appComponentImpl), AppComponentImpl.getProvidesShareServiceProvider(appComponentImpl)));
    }

    private DetailFragment injectDetailFragment(DetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      DetailFragment_MembersInjector.injectNumberOfColumn(instance, (Integer) AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl).get());
      DetailFragment_MembersInjector.injectShareService(instance, (ShareService) AppComponentImpl.getProvidesShareServiceProvider(appComponentImpl).get());
      // SharedPreferences come from StorageModule over the app context and are one instance per
      // app component.
      DetailFragment_MembersInjector.injectPreferences(instance, (SharedPreferences) AppComponentImpl.getProvidesSharedPreferencesProvider(appComponentImpl).get());
      DetailFragment_MembersInjector.injectSimilarCardAdapter(instance, providesPostcardsAdapterProvider.get());
      // Building the presenter here also builds the model and, through it, the GIF directory
      // string on first use.
      DetailFragment_MembersInjector.injectPresenter(instance, providesDetailPresenterProvider.get());
      DetailFragment_MembersInjector.injectImageLoader(instance, AppComponentImpl.getImageLoader(appComponentImpl));
      // The fragment's own dialog manager comes from a direct module call, not from the provider
      // handed to its presenter.
      DetailFragment_MembersInjector.injectDialogManager(instance, DialogModule_ProvideDialogManagerFactory.provideDialogManager(AppComponentImpl.getDialogModule(appComponentImpl)));
      return instance;
    }

    @Override
    public void inject(DetailFragment fragment) {
      injectDetailFragment(fragment);
    }
  }

  /**
   * Graph for CategoriesMenuFragment: an adapter built from the fragment and a presenter whose
   * factory takes only the module.
   */
  private static final class CategoriesMenuFragmentSubcomponentImpl implements FragmentBindingModule_BindCategoriesFragment.CategoriesMenuFragmentSubcomponent {
    private final CategoriesMenuFragmentSubcomponentImpl categoriesMenuFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<CategoriesMenuFragment> fragmentProvider;

    private Provider<CategoriesAdapter> providesCategoriesAdapterProvider;

    private Provider<CategoriesMenuPresenter> providesCategoriesMenuPresenterProvider;

    private CategoriesMenuFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        CategoriesModule module,
        CategoriesMenuFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CategoriesModule module, final CategoriesMenuFragment fragment) {
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The adapter factory captures fragmentProvider, which is why the fragment is wrapped on the
      // line before.
      this.providesCategoriesAdapterProvider = DoubleCheck.provider(CategoriesModule_ProvidesCategoriesAdapterFactory.create(module, fragmentProvider));
      this.providesCategoriesMenuPresenterProvider = DoubleCheck.provider(CategoriesModule_ProvidesCategoriesMenuPresenterFactory.create(module));
    }

    private CategoriesMenuFragment injectCategoriesMenuFragment(
        CategoriesMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      // The dialog manager goes through the AbstractCategoryMenuFragment injector, the same call
      // the subcategory list screen makes for its dialog manager.
      AbstractCategoryMenuFragment_MembersInjector.injectDialogManager(instance, DialogModule_ProvideDialogManagerFactory.provideDialogManager(AppComponentImpl.getDialogModule(appComponentImpl)));
      CategoriesMenuFragment_MembersInjector.injectAdapter(instance, providesCategoriesAdapterProvider.get());
      CategoriesMenuFragment_MembersInjector.injectPresenter(instance, providesCategoriesMenuPresenterProvider.get());
      // The cached app-wide ShareService, the same object dialogs and the detail screen receive.
      CategoriesMenuFragment_MembersInjector.injectShareService(instance, (ShareService) AppComponentImpl.getProvidesShareServiceProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(CategoriesMenuFragment fragment) {
      injectCategoriesMenuFragment(fragment);
    }
  }

  /**
   * Graph for SubcategoryListFragment, built as a chain: the fragment gives the subcategory list,
   * the list gives the model, and the model gives the presenter.
   */
  private static final class SubcategoryListFragmentSubcomponentImpl implements FragmentBindingModule_BindSubcategoryListFragment.SubcategoryListFragmentSubcomponent {
    private final SubcategoryListFragmentSubcomponentImpl subcategoryListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<SubcategoryListFragment> fragmentProvider;

    private Provider<SubcategoriesAdapter> providesCategoriesAdapterProvider;

    /**
     * Holds the List of Category read from the fragment via the module; cached for the life of
     * this subcomponent.
     */
    private Provider<List<Category>> providesSubcategoriesMenuProvider;

    private Provider<SubcategoriesMenuModel> providesSubcategoriesMenuModelProvider;

    private Provider<SubcategoriesMenuPresenter> providesSubcategoriesMenuPresenterProvider;

    private SubcategoryListFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        SubcategoryListModule module,
        SubcategoryListFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SubcategoryListModule module, final SubcategoryListFragment fragment) {
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The adapter depends only on the fragment.
      this.providesCategoriesAdapterProvider = DoubleCheck.provider(SubcategoryListModule_ProvidesCategoriesAdapterFactory.create(module, fragmentProvider));
      // The subcategory list is read from the fragment once and cached; the model captures this
      // provider, so it sees the list as it stood at its first get().
      this.providesSubcategoriesMenuProvider = DoubleCheck.provider(SubcategoryListModule_ProvidesSubcategoriesMenuFactory.create(module, fragmentProvider));
      // Must follow the list provider and precede the presenter provider, since each factory
      // captures the previous provider at create time.
      this.providesSubcategoriesMenuModelProvider = DoubleCheck.provider(SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory.create(module, providesSubcategoriesMenuProvider));
      this.providesSubcategoriesMenuPresenterProvider = DoubleCheck.provider(SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory.create(module, providesSubcategoriesMenuModelProvider));
    }

    private SubcategoryListFragment injectSubcategoryListFragment(
        SubcategoryListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      AbstractCategoryMenuFragment_MembersInjector.injectDialogManager(instance, DialogModule_ProvideDialogManagerFactory.provideDialogManager(AppComponentImpl.getDialogModule(appComponentImpl)));
      SubcategoryListFragment_MembersInjector.injectAdapter(instance, providesCategoriesAdapterProvider.get());
      // The presenter's first get() here builds the model, which in turn reads the subcategory
      // list from the fragment.
      SubcategoryListFragment_MembersInjector.injectPresenter(instance, providesSubcategoriesMenuPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SubcategoryListFragment fragment) {
      injectSubcategoryListFragment(fragment);
    }
  }

  /**
   * Graph for StickersPackFragment: model, presenter and details adapter are cached here, while
   * the stickers service, stickers preferences and share service are app-level.
   */
  private static final class StickersPackFragmentSubcomponentImpl implements FragmentBindingModule_BindStickersPackFragment.StickersPackFragmentSubcomponent {
    private final StickersPackFragmentSubcomponentImpl stickersPackFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<StickersPackFragment> fragmentProvider;

    private Provider<StickersPackModel> providesStickersPackModelProvider;

    private Provider<StickersDetailAdapter> providesStickersPackAdapterProvider;

    private Provider<StickersPackPresenter> providesStickersPackPresenterProvider;

    private StickersPackFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        StickersPackModule module,
        StickersPackFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final StickersPackModule module, final StickersPackFragment fragment) {
      // The model factory takes only the module.
      this.providesStickersPackModelProvider = DoubleCheck.provider(StickersPackModule_ProvidesStickersPackModelFactory.create(module));
      // Built before fragmentProvider is assigned, which works because the presenter factory takes
      // no fragment; it shares the app's cached StickersService with the fragment's own field
      // below.
      this.providesStickersPackPresenterProvider = DoubleCheck.provider(StickersPackModule_ProvidesStickersPackPresenterFactory.create(module, providesStickersPackModelProvider, AppComponentImpl.getProvidesStickerServiceProvider(appComponentImpl), AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl), AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvideDialogManagerProvider(appComponentImpl)));
      // Must precede the adapter factory on the next statement, which captures it.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The adapter receives the stickers preferences provider that is also read and injected into
      // the fragment below, so both share one cached StickersPreferences.
      this.providesStickersPackAdapterProvider = DoubleCheck.provider(StickersPackModule_ProvidesStickersPackAdapterFactory.create(module, AppComponentImpl.getProvidesImageLoaderProvider(appComponentImpl), fragmentProvider, AppComponentImpl.getProvidesStickersPreferencesProvider(appComponentImpl)));
    }

    private StickersPackFragment injectStickersPackFragment(StickersPackFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      StickersPackFragment_MembersInjector.injectPresenter(instance, providesStickersPackPresenterProvider.get());
      // Same cached StickersService instance the presenter was given in initialize.
      StickersPackFragment_MembersInjector.injectStickersService(instance, (StickersService) AppComponentImpl.getProvidesStickerServiceProvider(appComponentImpl).get());
      StickersPackFragment_MembersInjector.injectDetailsAdapter(instance, providesStickersPackAdapterProvider.get());
      StickersPackFragment_MembersInjector.injectImageLoader(instance, AppComponentImpl.getImageLoader(appComponentImpl));
      StickersPackFragment_MembersInjector.injectStickersPrefs(instance, (StickersPreferences) AppComponentImpl.getProvidesStickersPreferencesProvider(appComponentImpl).get());
      StickersPackFragment_MembersInjector.injectShareService(instance, (ShareService) AppComponentImpl.getProvidesShareServiceProvider(appComponentImpl).get());
      StickersPackFragment_MembersInjector.injectDialogManager(instance, DialogModule_ProvideDialogManagerFactory.provideDialogManager(AppComponentImpl.getDialogModule(appComponentImpl)));
      // The column count is the app component's single cached Integer, cast from the raw provider.
      StickersPackFragment_MembersInjector.injectNumberOfColumn(instance, (Integer) AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(StickersPackFragment fragment) {
      injectStickersPackFragment(fragment);
    }
  }

  /**
   * Graph for StickersFragment: the model comes from the API and network service, the presenter
   * from the model and context, and the stickers adapter from the header category adapter among
   * other inputs.
   */
  private static final class StickersFragmentSubcomponentImpl implements FragmentBindingModule_BindStickersFragment.StickersFragmentSubcomponent {
    private final StickersFragmentSubcomponentImpl stickersFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<StickersFragment> fragmentProvider;

    private Provider<StickersModel> providesStickersModelProvider;

    private Provider<StickersPresenter> providesStickersPresenterProvider;

    private Provider<HeaderCategoryAdapter> providesHeaderCategoryAdapterProvider;

    private Provider<StickersPackAdapter> providesStickersAdapterProvider;

    private StickersFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        StickersModule module,
        StickersFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final StickersModule module, final StickersFragment fragment) {
      // Model first, because the presenter factory on the next statement captures it.
      this.providesStickersModelProvider = DoubleCheck.provider(StickersModule_ProvidesStickersModelFactory.create(module, AppComponentImpl.getProvidesApiProvider(appComponentImpl), AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl)));
      this.providesStickersPresenterProvider = DoubleCheck.provider(StickersModule_ProvidesStickersPresenterFactory.create(module, providesStickersModelProvider, AppComponentImpl.getProvideAppContextProvider(appComponentImpl)));
      // Wrapped only after the model and presenter, since neither of those factories takes the
      // fragment, but before both adapter factories.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The header adapter takes the fragment and the uncached image loader provider.
      this.providesHeaderCategoryAdapterProvider = DoubleCheck.provider(StickersModule_ProvidesHeaderCategoryAdapterFactory.create(module, fragmentProvider, AppComponentImpl.getProvidesImageLoaderProvider(appComponentImpl)));
      // Passes the cached header adapter provider, so header adapter and stickers adapter are each
      // one per subcomponent; the header adapter provider must already be assigned, on the
      // previous statement.
      this.providesStickersAdapterProvider = DoubleCheck.provider(StickersModule_ProvidesStickersAdapterFactory.create(module, AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesImageLoaderProvider(appComponentImpl), fragmentProvider, AppComponentImpl.getProvidesStickerServiceProvider(appComponentImpl), providesHeaderCategoryAdapterProvider));
    }

    private StickersFragment injectStickersFragment(StickersFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      StickersFragment_MembersInjector.injectPresenter(instance, providesStickersPresenterProvider.get());
      // Getting the stickers adapter here also builds the header adapter through the provider it
      // captured.
      StickersFragment_MembersInjector.injectAdapter(instance, providesStickersAdapterProvider.get());
      StickersFragment_MembersInjector.injectNumberOfColumn(instance, (Integer) AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(StickersFragment fragment) {
      injectStickersFragment(fragment);
    }
  }

  /**
   * Graph for HolidaysFragment: two adapters built from the fragment, a month id read from the
   * fragment, and a model combining that id with the app-wide HolidayRequest.
   */
  private static final class HolidaysFragmentSubcomponentImpl implements FragmentBindingModule_BindHolidaysFragment.HolidaysFragmentSubcomponent {
    private final HolidaysFragmentSubcomponentImpl holidaysFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<HolidaysFragment> fragmentProvider;

    private Provider<HolidayModel> providesHolidayModelProvider;

    private Provider<HolidayPresenter> providesHolidayPresenterProvider;

    private Provider<HolidaysAdapter> providesHolidaysAdapterProvider;

    /**
     * The month id as an Integer, read from the fragment through the module and cached for this
     * subcomponent.
     */
    private Provider<Integer> providesMonthIdProvider;

    private Provider<MonthAdapter> providesMonthAdapterProvider;

    private HolidaysFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        HolidaysModule module,
        HolidaysFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HolidaysModule module, final HolidaysFragment fragment) {
      // All four fragment-based factories below capture this provider, so it is assigned first.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The month adapter uses the fragment and the app context.
      this.providesMonthAdapterProvider = DoubleCheck.provider(HolidaysModule_ProvidesMonthAdapterFactory.create(module, fragmentProvider, AppComponentImpl.getProvideAppContextProvider(appComponentImpl)));
      this.providesHolidaysAdapterProvider = DoubleCheck.provider(HolidaysModule_ProvidesHolidaysAdapterFactory.create(module, fragmentProvider, AppComponentImpl.getProvidesImageLoaderProvider(appComponentImpl)));
      // Cached, so the model always sees the month id as it stood at the first get().
      this.providesMonthIdProvider = DoubleCheck.provider(HolidaysModule_ProvidesMonthIdFactory.create(module, fragmentProvider));
      // The model combines this screen's month id with the app-wide HolidayRequest, the same
      // instance MainActivity receives.
      this.providesHolidayModelProvider = DoubleCheck.provider(HolidaysModule_ProvidesHolidayModelFactory.create(module, providesMonthIdProvider, AppComponentImpl.getHolidayRequestProvider(appComponentImpl)));
      // The presenter depends only on the model, which is why it is created last.
      this.providesHolidayPresenterProvider = DoubleCheck.provider(HolidaysModule_ProvidesHolidayPresenterFactory.create(module, providesHolidayModelProvider));
    }

    private HolidaysFragment injectHolidaysFragment(HolidaysFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      HolidaysFragment_MembersInjector.injectMonthAdapter(instance, providesMonthAdapterProvider.get());
      HolidaysFragment_MembersInjector.injectHolidaysAdapter(instance, providesHolidaysAdapterProvider.get());
      // The presenter is resolved after both adapters; its first get() builds the model and reads
      // the month id from the fragment.
      HolidaysFragment_MembersInjector.injectPresenter(instance, providesHolidayPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HolidaysFragment fragment) {
      injectHolidaysFragment(fragment);
    }
  }

  /**
   * Graph for AnimationsFragment: a categories adapter and a home adapter built from the fragment,
   * a model and presenter over app-level services, and an item decoration space read from the
   * fragment.
   */
  private static final class AnimationsFragmentSubcomponentImpl implements FragmentBindingModule_BindHomeFragment.AnimationsFragmentSubcomponent {
    private final AnimationsFragmentSubcomponentImpl animationsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AnimationsFragment> fragmentProvider;

    private Provider<AnimationsCategoriesAdapter> providesHomeCategoriesAdapterProvider;

    private Provider<PostcardAdapter> providesHomeAdapterProvider;

    private Provider<AnimationsModel> providesHomeModelProvider;

    private Provider<AnimationsPresenter> providesHomePresenterProvider;

    /**
     * The decoration space as an Integer, read from the fragment via the module and cached.
     */
    private Provider<Integer> providesItemDecorationSpaceProvider;

    private AnimationsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        AnimationsModule module,
        AnimationsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AnimationsModule module, final AnimationsFragment fragment) {
      // Both adapter factories and the decoration factory capture this provider, so it is assigned
      // first.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The fragment provider is passed twice, filling two parameters of the module method with
      // the same fragment; the executor is the app-wide schedule executor.
      this.providesHomeCategoriesAdapterProvider = DoubleCheck.provider(AnimationsModule_ProvidesHomeCategoriesAdapterFactory.create(module, fragmentProvider, fragmentProvider, AppComponentImpl.getProvidesImageLoaderProvider(appComponentImpl), AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesScheduleExecutorProvider(appComponentImpl)));
      // The home adapter takes the categories adapter provider, so it must be created after that
      // provider on the previous statement.
      this.providesHomeAdapterProvider = DoubleCheck.provider(AnimationsModule_ProvidesHomeAdapterFactory.create(module, fragmentProvider, AppComponentImpl.getProvidesImageLoaderProvider(appComponentImpl), AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl), providesHomeCategoriesAdapterProvider, AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesScheduleExecutorProvider(appComponentImpl)));
      // The model uses the API, the column count, the context and the performance service; no
      // network service is passed to it.
      this.providesHomeModelProvider = DoubleCheck.provider(AnimationsModule_ProvidesHomeModelFactory.create(module, AppComponentImpl.getProvidesApiProvider(appComponentImpl), AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl), AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesAppPerformanceServiceProvider(appComponentImpl)));
      // The presenter shares the performance service singleton with the model.
      this.providesHomePresenterProvider = DoubleCheck.provider(AnimationsModule_ProvidesHomePresenterFactory.create(module, providesHomeModelProvider, AppComponentImpl.getProvideAppContextProvider(appComponentImpl), AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl), AppComponentImpl.getProvidesAppPerformanceServiceProvider(appComponentImpl)));
      this.providesItemDecorationSpaceProvider = DoubleCheck.provider(AnimationsModule_ProvidesItemDecorationSpaceFactory.create(module, fragmentProvider));
    }

    private AnimationsFragment injectAnimationsFragment(AnimationsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      BaseFragment_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      AnimationsFragment_MembersInjector.injectAdapter(instance, providesHomeAdapterProvider.get());
      AnimationsFragment_MembersInjector.injectPresenter(instance, providesHomePresenterProvider.get());
      AnimationsFragment_MembersInjector.injectNumberOfColumn(instance, (Integer) AppComponentImpl.getProvidesNumberOfColumnProvider(appComponentImpl).get());
      // The decoration space is read from the fragment through the module at this first get().
      AnimationsFragment_MembersInjector.injectDecorationSpace(instance, providesItemDecorationSpaceProvider.get());
      return instance;
    }

    @Override
    public void inject(AnimationsFragment fragment) {
      injectAnimationsFragment(fragment);
    }
  }

  /**
   * Graph for MainActivity. It holds the module and the activity instead of providers, so
   * screenManager() and deepLinkHandler() call module methods directly each time they are used.
   */
  private static final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainModule mainModule;

    private final MainActivity activity;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainModule mainModule,
        MainActivity activity) {
      this.appComponentImpl = appComponentImpl;

      this.mainModule = mainModule;
      this.activity = activity;

    }

    /**
     * Calls the module on each invocation; nothing is cached, so every caller triggers its own
     * provideScreenManager call.
     */
    private ScreenManager screenManager() {
      return MainModule_ProvideScreenManagerFactory.provideScreenManager(mainModule, activity);
    }

    /**
     * Makes its own screenManager() call, so the ScreenManager passed to the handler and the one
     * injected into the activity come from two separate module calls; the API comes from the
     * cached app-level provider.
     */
    private DeepLinkHandler deepLinkHandler() {
      return MainModule_ProvidesDeepLinkHandlerFactory.providesDeepLinkHandler(mainModule, activity, (PostcardApi) AppComponentImpl.getProvidesApiProvider(appComponentImpl).get(), screenManager());
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // DaggerAppCompatActivity's injector field receives a dispatcher, through which fragments
      // hosted by this activity resolve their subcomponents.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingAndroidInjector(appComponentImpl));
      // ConfigRequest comes from adRequestProvider, built over the API and network service.
      MainActivity_MembersInjector.injectConfigRequest(instance, (ConfigRequest) AppComponentImpl.getAdRequestProvider(appComponentImpl).get());
      // The same cached HolidayRequest that holidays screens pass to their models.
      MainActivity_MembersInjector.injectHolidayRequest(instance, (HolidayRequest) AppComponentImpl.getHolidayRequestProvider(appComponentImpl).get());
      MainActivity_MembersInjector.injectScreenManager(instance, screenManager());
      // A direct module call for the dialog manager.
      MainActivity_MembersInjector.injectDialogManager(instance, DialogModule_ProvideDialogManagerFactory.provideDialogManager(AppComponentImpl.getDialogModule(appComponentImpl)));
      MainActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandler());
      // The same NetworkService singleton that every fragment receives through BaseFragment.
      MainActivity_MembersInjector.injectNetworkService(instance, (NetworkService) AppComponentImpl.getProvidesNetworkServiceProvider(appComponentImpl).get());
      // The receiver service was built over the NetworkService injected on the previous statement.
      MainActivity_MembersInjector.injectReceiverService(instance, (NetworkReceiverService) AppComponentImpl.getProvidesNetworkReceiverServiceProvider(appComponentImpl).get());
      MainActivity_MembersInjector.injectExecutorService(instance, (ScheduleExecutorService) AppComponentImpl.getProvidesScheduleExecutorProvider(appComponentImpl).get());
      // User property preferences from PreferenceModule over the app context, cached once per
      // component.
      MainActivity_MembersInjector.injectUserPropertyPref(instance, (UserPropertyPref) AppComponentImpl.getProvidesUserPropertyPreferencesProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }
  }

  /**
   * Each factory is handed out by a provider in AppComponentImpl and creates a new subcomponent on
   * each create() call.
   */
  private static final class NotificationsPermissionsDialogSubcomponentFactory implements DialogBindingModule_ContributeNotificationsPermissionsDialog.NotificationsPermissionsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationsPermissionsDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogBindingModule_ContributeNotificationsPermissionsDialog.NotificationsPermissionsDialogSubcomponent create(
        NotificationsPermissionsDialog dialog) {
      // checkNotNull throws NullPointerException for a null dialog before any subcomponent is
      // built.
      Preconditions.checkNotNull(dialog);
      return new NotificationsPermissionsDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class ShareDialogSubcomponentFactory implements DialogBindingModule_BindShareDialog.ShareDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogBindingModule_BindShareDialog.ShareDialogSubcomponent create(ShareDialog dialog) {
      Preconditions.checkNotNull(dialog);
      // A fresh ShareDialogModule per subcomponent, so module state is never shared between two
      // dialogs.
      return new ShareDialogSubcomponentImpl(appComponentImpl, new ShareDialogModule(), dialog);
    }
  }

  private static final class StickerInstructionDialogSubcomponentFactory implements DialogBindingModule_ContributeStickerInstructionDialog.StickerInstructionDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StickerInstructionDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogBindingModule_ContributeStickerInstructionDialog.StickerInstructionDialogSubcomponent create(
        StickerInstructionDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new StickerInstructionDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class GifSendDialogSubcomponentFactory implements DialogBindingModule_ContributeGifSendDialog.GifSendDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GifSendDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogBindingModule_ContributeGifSendDialog.GifSendDialogSubcomponent create(
        GifSendDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new GifSendDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class SubsStatusDialogSubcomponentFactory implements DialogBindingModule_ContributeSubsStatusDialogDialog.SubsStatusDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SubsStatusDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogBindingModule_ContributeSubsStatusDialogDialog.SubsStatusDialogSubcomponent create(
        SubsStatusDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new SubsStatusDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  private static final class ForcedDialogSubcomponentFactory implements DialogBindingModule_ContributeForcedDialog.ForcedDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ForcedDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DialogBindingModule_ContributeForcedDialog.ForcedDialogSubcomponent create(
        ForcedDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new ForcedDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  /**
   * The fragment factories follow the same pattern: null check, then a new module and a new
   * subcomponent per call.
   */
  private static final class LanguageFragmentSubcomponentFactory implements FragmentBindingModule_BindLanguageFragment.LanguageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LanguageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindLanguageFragment.LanguageFragmentSubcomponent create(
        LanguageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each call makes a new LanguageModule and subcomponent, which is why presenter and adapter
      // are new for each injected fragment.
      return new LanguageFragmentSubcomponentImpl(appComponentImpl, new LanguageModule(), fragment);
    }
  }

  private static final class SettingsFragmentSubcomponentFactory implements FragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, new SettingsModule(), fragment);
    }
  }

  private static final class NameFragmentSubcomponentFactory implements FragmentBindingModule_BindNameDayFragment.NameFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NameFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNameDayFragment.NameFragmentSubcomponent create(
        NameFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NameFragmentSubcomponentImpl(appComponentImpl, new NameModule(), fragment);
    }
  }

  private static final class RulesFragmentSubcomponentFactory implements FragmentBindingModule_BindRulesFragment.RulesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RulesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindRulesFragment.RulesFragmentSubcomponent create(
        RulesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RulesFragmentSubcomponentImpl(appComponentImpl, new RulesModule(), fragment);
    }
  }

  /**
   * The only builder-style entry here: dagger.android's AndroidInjector.Builder calls seedInstance
   * and then build, instead of a single create call.
   */
  private static final class ErrorPageFragmentSubcomponentBuilder extends FragmentBindingModule_BindErrorPageFragment.ErrorPageFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    /**
     * Stays null until seedInstance runs; build() refuses to proceed while it is null.
     */
    private ErrorPageFragment seedInstance;

    private ErrorPageFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void seedInstance(ErrorPageFragment instance) {
      // checkNotNull throws NullPointerException on a null fragment, so the field is never set to
      // null by this method.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentBindingModule_BindErrorPageFragment.ErrorPageFragmentSubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, ErrorPageFragment.class);
      // A new ErrorPageModule per build, and through it, a new NetModule inside the subcomponent.
      return new ErrorPageFragmentSubcomponentImpl(appComponentImpl, new ErrorPageModule(), seedInstance);
    }
  }

  private static final class AnniversaryFragmentSubcomponentFactory implements FragmentBindingModule_BindAnniversaryFragment.AnniversaryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AnniversaryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindAnniversaryFragment.AnniversaryFragmentSubcomponent create(
        AnniversaryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AnniversaryFragmentSubcomponentImpl(appComponentImpl, new AnniversaryModule(), fragment);
    }
  }

  private static final class CategoryPostcardListFragmentSubcomponentFactory implements FragmentBindingModule_BindCategoryPostcardListFragment.CategoryPostcardListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CategoryPostcardListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindCategoryPostcardListFragment.CategoryPostcardListFragmentSubcomponent create(
        CategoryPostcardListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryPostcardListFragmentSubcomponentImpl(appComponentImpl, new CategoryPostcardListModule(), fragment);
    }
  }

  private static final class DetailFragmentSubcomponentFactory implements FragmentBindingModule_BindDetailFragment.DetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindDetailFragment.DetailFragmentSubcomponent create(
        DetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailFragmentSubcomponentImpl(appComponentImpl, new DetailModule(), fragment);
    }
  }

  private static final class CategoriesMenuFragmentSubcomponentFactory implements FragmentBindingModule_BindCategoriesFragment.CategoriesMenuFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CategoriesMenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindCategoriesFragment.CategoriesMenuFragmentSubcomponent create(
        CategoriesMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoriesMenuFragmentSubcomponentImpl(appComponentImpl, new CategoriesModule(), fragment);
    }
  }

  private static final class SubcategoryListFragmentSubcomponentFactory implements FragmentBindingModule_BindSubcategoryListFragment.SubcategoryListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SubcategoryListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSubcategoryListFragment.SubcategoryListFragmentSubcomponent create(
        SubcategoryListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SubcategoryListFragmentSubcomponentImpl(appComponentImpl, new SubcategoryListModule(), fragment);
    }
  }

  private static final class StickersPackFragmentSubcomponentFactory implements FragmentBindingModule_BindStickersPackFragment.StickersPackFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StickersPackFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindStickersPackFragment.StickersPackFragmentSubcomponent create(
        StickersPackFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StickersPackFragmentSubcomponentImpl(appComponentImpl, new StickersPackModule(), fragment);
    }
  }

  private static final class StickersFragmentSubcomponentFactory implements FragmentBindingModule_BindStickersFragment.StickersFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StickersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindStickersFragment.StickersFragmentSubcomponent create(
        StickersFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StickersFragmentSubcomponentImpl(appComponentImpl, new StickersModule(), fragment);
    }
  }

  private static final class HolidaysFragmentSubcomponentFactory implements FragmentBindingModule_BindHolidaysFragment.HolidaysFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HolidaysFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindHolidaysFragment.HolidaysFragmentSubcomponent create(
        HolidaysFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HolidaysFragmentSubcomponentImpl(appComponentImpl, new HolidaysModule(), fragment);
    }
  }

  private static final class AnimationsFragmentSubcomponentFactory implements FragmentBindingModule_BindHomeFragment.AnimationsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AnimationsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindHomeFragment.AnimationsFragmentSubcomponent create(
        AnimationsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AnimationsFragmentSubcomponentImpl(appComponentImpl, new AnimationsModule(), fragment);
    }
  }

  private static final class MainActivitySubcomponentFactory implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new MainModule per activity subcomponent; the screen manager and deep link handler calls
      // use this module.
      return new MainActivitySubcomponentImpl(appComponentImpl, new MainModule(), activity);
    }
  }

  /**
   * Holds the app-level providers. It is created once by Builder.build() and shared by every
   * subcomponent through the reference each one keeps.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * The anonymous Provider classes below read this field to reach the enclosing component,
     * because this inside them refers to the anonymous class.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept as a field because several inject methods call provideDialogManager on it directly.
     */
    private final DialogModule dialogModule;

    /**
     * Providers for each screen's subcomponent factory; each get() builds a new factory object,
     * and these fields become the values of the class-keyed map.
     */
    private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindHomeFragment.AnimationsFragmentSubcomponent.Factory> animationsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindHolidaysFragment.HolidaysFragmentSubcomponent.Factory> holidaysFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindStickersFragment.StickersFragmentSubcomponent.Factory> stickersFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindStickersPackFragment.StickersPackFragmentSubcomponent.Factory> stickersPackFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindSubcategoryListFragment.SubcategoryListFragmentSubcomponent.Factory> subcategoryListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCategoriesFragment.CategoriesMenuFragmentSubcomponent.Factory> categoriesMenuFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindDetailFragment.DetailFragmentSubcomponent.Factory> detailFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCategoryPostcardListFragment.CategoryPostcardListFragmentSubcomponent.Factory> categoryPostcardListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindAnniversaryFragment.AnniversaryFragmentSubcomponent.Factory> anniversaryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindRulesFragment.RulesFragmentSubcomponent.Factory> rulesFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindErrorPageFragment.ErrorPageFragmentSubcomponent.Builder> errorPageFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBindingModule_BindNameDayFragment.NameFragmentSubcomponent.Factory> nameFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindLanguageFragment.LanguageFragmentSubcomponent.Factory> languageFragmentSubcomponentFactoryProvider;

    private Provider<DialogBindingModule_ContributeForcedDialog.ForcedDialogSubcomponent.Factory> forcedDialogSubcomponentFactoryProvider;

    private Provider<DialogBindingModule_ContributeSubsStatusDialogDialog.SubsStatusDialogSubcomponent.Factory> subsStatusDialogSubcomponentFactoryProvider;

    private Provider<DialogBindingModule_ContributeGifSendDialog.GifSendDialogSubcomponent.Factory> gifSendDialogSubcomponentFactoryProvider;

    private Provider<DialogBindingModule_ContributeStickerInstructionDialog.StickerInstructionDialogSubcomponent.Factory> stickerInstructionDialogSubcomponentFactoryProvider;

    private Provider<DialogBindingModule_BindShareDialog.ShareDialogSubcomponent.Factory> shareDialogSubcomponentFactoryProvider;

    private Provider<DialogBindingModule_ContributeNotificationsPermissionsDialog.NotificationsPermissionsDialogSubcomponent.Factory> notificationsPermissionsDialogSubcomponentFactoryProvider;

    /**
     * Wraps the given application so it can be passed where a Provider is expected.
     */
    private Provider<PostcardApp> applicationProvider;

    /**
     * The application acting as the app context; almost every app-level factory in initialize and
     * initialize2 takes this provider.
     */
    private Provider<Context> provideAppContextProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<Cache> provideHttpCacheProvider;

    private Provider<Interceptor> providesRequestInterceptorProvider;

    /**
     * One OkHttpClient for the component, used by the base Retrofit and also read directly by the
     * error-page subcomponent for its admin Retrofit.
     */
    private Provider<OkHttpClient> provideOkhttpClientProvider;

    /**
     * The base URL string derived from the app context and cached once.
     */
    private Provider<String> providesBaseUrlProvider;

    private Provider<Retrofit> provideBaseUrlRetrofitProvider;

    /**
     * The single PostcardApi of the component, shared by models, by both request objects and by
     * the deep link handler.
     */
    private Provider<PostcardApi> providesApiProvider;

    private Provider<ConnectivityManager> providesConnectivityManagerProvider;

    /**
     * Cached NetworkService built over the ConnectivityManager; the network receiver service is
     * built on top of it.
     */
    private Provider<NetworkService> providesNetworkServiceProvider;

    /**
     * Cached ConfigRequest; MainActivity is the only screen that reads it.
     */
    private Provider<ConfigRequest> adRequestProvider;

    /**
     * Cached HolidayRequest, read by MainActivity and by the holidays model.
     */
    private Provider<HolidayRequest> holidayRequestProvider;

    private Provider<NetworkReceiverService> providesNetworkReceiverServiceProvider;

    private Provider<ScheduleExecutorService> providesScheduleExecutorProvider;

    private Provider<UserPropertyPref> providesUserPropertyPreferencesProvider;

    /**
     * Not wrapped through DoubleCheck.provider, unlike most fields here. Subcomponents receive this provider,
     * while getImageLoader bypasses it.
     */
    private Provider<ImageLoader> providesImageLoaderProvider;

    /**
     * Column count as an Integer computed from the app context, cached so adapters, models and
     * fragments see one value.
     */
    private Provider<Integer> providesNumberOfColumnProvider;

    private Provider<AppTraceHelper> providesAppTraceHelperProvider;

    /**
     * The Room database configuration from LocalDbModule, cached once.
     */
    private Provider<LocalDbConfig> providesRoomDatabaseProvider;

    /**
     * ActivityLogDAO obtained from the database configuration; read by the performance service and
     * by the error-page activity log service.
     */
    private Provider<ActivityLogDAO> providesActivityDaoProvider;

    private Provider<AppPerformanceService> providesAppPerformanceServiceProvider;

    private Provider<DownloadHelper> providesDownloadHelperProvider;

    /**
     * Cached StickersService built over the DownloadHelper.
     */
    private Provider<StickersService> providesStickerServiceProvider;

    /**
     * Not wrapped through DoubleCheck.provider. Subcomponent factories receive this field, while the inject
     * methods call the module method directly.
     */
    private Provider<DialogManager> provideDialogManagerProvider;

    private Provider<StickersPreferences> providesStickersPreferencesProvider;

    private Provider<ShareHelper> providesShareHelperProvider;

    private Provider<GetShareElementsHelper> providesGetShareElementsHelperProvider;

    /**
     * Cached ShareService built over the context, ShareHelper and GetShareElementsHelper.
     */
    private Provider<ShareService> providesShareServiceProvider;

    /**
     * Stores dialogModule first, then runs initialize and initialize2 in that order; initialize2
     * depends on provideAppContextProvider from initialize, so swapping the calls would hand null
     * providers to its factories.
     */
    private AppComponentImpl(StorageModule storageModule, ShareModule shareModule, NetModule netModule,
        DialogModule dialogModule, final LocalDbModule localDbModule, final NetworkModule networkModule,
        final StickersServiceModule stickersServiceModule, PostcardApp application) {
      this.dialogModule = dialogModule;

      initialize(storageModule, shareModule, netModule, dialogModule, localDbModule, networkModule, stickersServiceModule, application);
      initialize2(storageModule, shareModule, netModule, dialogModule, localDbModule, networkModule, stickersServiceModule, application);

    }

    /**
     * Wires the screen factory providers, then the context, storage, HTTP, API and network chain;
     * each assignment may only use fields already assigned above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final StorageModule storageModule, final ShareModule shareModule, final NetModule netModule,
        final DialogModule dialogModule, final LocalDbModule localDbModule, final NetworkModule networkModule,
        final StickersServiceModule stickersServiceModule, final PostcardApp application) {
      // An anonymous provider rather than a DoubleCheck: each get() returns a new factory that
      // holds only the component reference.
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.animationsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindHomeFragment.AnimationsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindHomeFragment.AnimationsFragmentSubcomponent.Factory get(
            ) {
          return new AnimationsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.holidaysFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindHolidaysFragment.HolidaysFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindHolidaysFragment.HolidaysFragmentSubcomponent.Factory get(
            ) {
          return new HolidaysFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.stickersFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindStickersFragment.StickersFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindStickersFragment.StickersFragmentSubcomponent.Factory get(
            ) {
          return new StickersFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.stickersPackFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindStickersPackFragment.StickersPackFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindStickersPackFragment.StickersPackFragmentSubcomponent.Factory get(
            ) {
          return new StickersPackFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.subcategoryListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSubcategoryListFragment.SubcategoryListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindSubcategoryListFragment.SubcategoryListFragmentSubcomponent.Factory get(
            ) {
          return new SubcategoryListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.categoriesMenuFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindCategoriesFragment.CategoriesMenuFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindCategoriesFragment.CategoriesMenuFragmentSubcomponent.Factory get(
            ) {
          return new CategoriesMenuFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.detailFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindDetailFragment.DetailFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindDetailFragment.DetailFragmentSubcomponent.Factory get() {
          return new DetailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.categoryPostcardListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindCategoryPostcardListFragment.CategoryPostcardListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindCategoryPostcardListFragment.CategoryPostcardListFragmentSubcomponent.Factory get(
            ) {
          return new CategoryPostcardListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.anniversaryFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindAnniversaryFragment.AnniversaryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindAnniversaryFragment.AnniversaryFragmentSubcomponent.Factory get(
            ) {
          return new AnniversaryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.rulesFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindRulesFragment.RulesFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindRulesFragment.RulesFragmentSubcomponent.Factory get() {
          return new RulesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The error page entry returns a Builder rather than a Factory, matching the builder class
      // above.
      this.errorPageFragmentSubcomponentBuilderProvider = new Provider<FragmentBindingModule_BindErrorPageFragment.ErrorPageFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBindingModule_BindErrorPageFragment.ErrorPageFragmentSubcomponent.Builder get() {
          return new ErrorPageFragmentSubcomponentBuilder(appComponentImpl);
        }
      };
      this.nameFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNameDayFragment.NameFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindNameDayFragment.NameFragmentSubcomponent.Factory get() {
          return new NameFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get(
            ) {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.languageFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindLanguageFragment.LanguageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindLanguageFragment.LanguageFragmentSubcomponent.Factory get(
            ) {
          return new LanguageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.forcedDialogSubcomponentFactoryProvider = new Provider<DialogBindingModule_ContributeForcedDialog.ForcedDialogSubcomponent.Factory>() {
        @Override
        public DialogBindingModule_ContributeForcedDialog.ForcedDialogSubcomponent.Factory get(
            ) {
          return new ForcedDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.subsStatusDialogSubcomponentFactoryProvider = new Provider<DialogBindingModule_ContributeSubsStatusDialogDialog.SubsStatusDialogSubcomponent.Factory>() {
        @Override
        public DialogBindingModule_ContributeSubsStatusDialogDialog.SubsStatusDialogSubcomponent.Factory get(
            ) {
          return new SubsStatusDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.gifSendDialogSubcomponentFactoryProvider = new Provider<DialogBindingModule_ContributeGifSendDialog.GifSendDialogSubcomponent.Factory>() {
        @Override
        public DialogBindingModule_ContributeGifSendDialog.GifSendDialogSubcomponent.Factory get(
            ) {
          return new GifSendDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.stickerInstructionDialogSubcomponentFactoryProvider = new Provider<DialogBindingModule_ContributeStickerInstructionDialog.StickerInstructionDialogSubcomponent.Factory>() {
        @Override
        public DialogBindingModule_ContributeStickerInstructionDialog.StickerInstructionDialogSubcomponent.Factory get(
            ) {
          return new StickerInstructionDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.shareDialogSubcomponentFactoryProvider = new Provider<DialogBindingModule_BindShareDialog.ShareDialogSubcomponent.Factory>() {
        @Override
        public DialogBindingModule_BindShareDialog.ShareDialogSubcomponent.Factory get() {
          return new ShareDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.notificationsPermissionsDialogSubcomponentFactoryProvider = new Provider<DialogBindingModule_ContributeNotificationsPermissionsDialog.NotificationsPermissionsDialogSubcomponent.Factory>() {
        @Override
        public DialogBindingModule_ContributeNotificationsPermissionsDialog.NotificationsPermissionsDialogSubcomponent.Factory get(
            ) {
          return new NotificationsPermissionsDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.applicationProvider = InstanceFactory.create(application);
      // the application instance itself serves as the app context
      this.provideAppContextProvider = DoubleCheck.provider((Provider) applicationProvider);
      // SharedPreferences from StorageModule over the context, one per component.
      this.providesSharedPreferencesProvider = DoubleCheck.provider(StorageModule_ProvidesSharedPreferencesFactory.create(storageModule, provideAppContextProvider));
      // The HTTP cache is built from the context; it and the interceptor must exist before the
      // client factory below captures them.
      this.provideHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideHttpCacheFactory.create(netModule, provideAppContextProvider));
      this.providesRequestInterceptorProvider = DoubleCheck.provider(NetModule_ProvidesRequestInterceptorFactory.create(netModule));
      // The client combines the cache, the context and the request interceptor.
      this.provideOkhttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkhttpClientFactory.create(netModule, provideHttpCacheProvider, provideAppContextProvider, providesRequestInterceptorProvider));
      this.providesBaseUrlProvider = DoubleCheck.provider(NetModule_ProvidesBaseUrlFactory.create(netModule, provideAppContextProvider));
      // Retrofit is built from the shared client and the base URL, both assigned above.
      this.provideBaseUrlRetrofitProvider = DoubleCheck.provider(NetModule_ProvideBaseUrlRetrofitFactory.create(netModule, provideOkhttpClientProvider, providesBaseUrlProvider));
      // The API is created from the base Retrofit and cached, so all API users share one
      // PostcardApi.
      this.providesApiProvider = DoubleCheck.provider(NetModule_ProvidesApiFactory.create(netModule, provideBaseUrlRetrofitProvider));
      // ConnectivityManager comes through AppModule's static factory, which takes no module
      // instance.
      this.providesConnectivityManagerProvider = DoubleCheck.provider(AppModule_ProvidesConnectivityManagerFactory.create(provideAppContextProvider));
      this.providesNetworkServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkServiceFactory.create(networkModule, providesConnectivityManagerProvider));
      // The ConfigRequest depends on both the API and the network service, hence its place after
      // both.
      this.adRequestProvider = DoubleCheck.provider(NetModule_AdRequestFactory.create(netModule, providesApiProvider, providesNetworkServiceProvider));
      this.holidayRequestProvider = DoubleCheck.provider(NetModule_HolidayRequestFactory.create(netModule, providesApiProvider, providesNetworkServiceProvider));
      // The receiver service is built over the cached network service.
      this.providesNetworkReceiverServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkReceiverServiceFactory.create(networkModule, providesNetworkServiceProvider));
    }

    /**
     * Continues wiring; every provider here that needs a context uses the one set in initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final StorageModule storageModule, final ShareModule shareModule, final NetModule netModule,
        final DialogModule dialogModule, final LocalDbModule localDbModule, final NetworkModule networkModule,
        final StickersServiceModule stickersServiceModule, final PostcardApp application) {
      // The schedule executor has no inputs; one instance per component, shared by adapters in
      // several subcomponents and by MainActivity.
      this.providesScheduleExecutorProvider = DoubleCheck.provider(ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory.create());
      this.providesUserPropertyPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvidesUserPropertyPreferencesFactory.create(provideAppContextProvider));
      // Left unwrapped by DoubleCheck.provider, in contrast to the lines around it.
      this.providesImageLoaderProvider = AppModule_ProvidesImageLoaderFactory.create(provideAppContextProvider);
      // Column count from the app context, cached as one Integer.
      this.providesNumberOfColumnProvider = DoubleCheck.provider(AppModule_ProvidesNumberOfColumnFactory.create(provideAppContextProvider));
      this.providesAppTraceHelperProvider = DoubleCheck.provider(AppPerformanceModule_ProvidesAppTraceHelperFactory.create());
      // The database configuration comes first, because the DAO factory on the next statement
      // captures it.
      this.providesRoomDatabaseProvider = DoubleCheck.provider(LocalDbModule_ProvidesRoomDatabaseFactory.create(localDbModule, provideAppContextProvider));
      this.providesActivityDaoProvider = DoubleCheck.provider(LocalDbModule_ProvidesActivityDaoFactory.create(localDbModule, providesRoomDatabaseProvider));
      // The performance service combines the trace helper, the context and the activity DAO, all
      // assigned above.
      this.providesAppPerformanceServiceProvider = DoubleCheck.provider(AppPerformanceModule_ProvidesAppPerformanceServiceFactory.create(providesAppTraceHelperProvider, provideAppContextProvider, providesActivityDaoProvider));
      this.providesDownloadHelperProvider = DoubleCheck.provider(StickersServiceModule_ProvidesDownloadHelperFactory.create(stickersServiceModule, provideAppContextProvider));
      // The stickers service captures the download helper provider, so the helper is assigned
      // first.
      this.providesStickerServiceProvider = DoubleCheck.provider(StickersServiceModule_ProvidesStickerServiceFactory.create(stickersServiceModule, providesDownloadHelperProvider));
      // Each get() on this field runs provideDialogManager on the stored module.
      this.provideDialogManagerProvider = DialogModule_ProvideDialogManagerFactory.create(dialogModule);
      this.providesStickersPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvidesStickersPreferencesFactory.create(provideAppContextProvider));
      this.providesShareHelperProvider = DoubleCheck.provider(ShareModule_ProvidesShareHelperFactory.create(shareModule, provideAppContextProvider));
      this.providesGetShareElementsHelperProvider = DoubleCheck.provider(ShareModule_ProvidesGetShareElementsHelperFactory.create(shareModule, provideAppContextProvider));
      // Both helper providers must be assigned before the service factory captures them; the
      // service then shares those cached helpers.
      this.providesShareServiceProvider = DoubleCheck.provider(ShareModule_ProvidesShareServiceFactory.create(shareModule, provideAppContextProvider, providesShareHelperProvider, providesGetShareElementsHelperProvider));
    }

    /**
     * Hands the app a dispatcher over all screen factories through AppInjector; the dispatcher is
     * built new for this call.
     */
    private PostcardApp injectPostcardApp(PostcardApp instance) {
      AppInjector.inject(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Maps each injectable Android type to the provider of its subcomponent factory. 1 activity +
     * 14 fragments + 6 dialogs = 21 entries, matching the expected size. Guava's build() throws
     * IllegalArgumentException on a duplicate key, so each class may appear only once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The casts to raw Provider are needed because the field types do not match the map's declared
      // value type under generics.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(21).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(AnimationsFragment.class, (Provider) animationsFragmentSubcomponentFactoryProvider).put(HolidaysFragment.class, (Provider) holidaysFragmentSubcomponentFactoryProvider).put(StickersFragment.class, (Provider) stickersFragmentSubcomponentFactoryProvider).put(StickersPackFragment.class, (Provider) stickersPackFragmentSubcomponentFactoryProvider).put(SubcategoryListFragment.class, (Provider) subcategoryListFragmentSubcomponentFactoryProvider).put(CategoriesMenuFragment.class, (Provider) categoriesMenuFragmentSubcomponentFactoryProvider).put(DetailFragment.class, (Provider) detailFragmentSubcomponentFactoryProvider).put(CategoryPostcardListFragment.class, (Provider) categoryPostcardListFragmentSubcomponentFactoryProvider).put(AnniversaryFragment.class, (Provider) anniversaryFragmentSubcomponentFactoryProvider).put(RulesFragment.class, (Provider) rulesFragmentSubcomponentFactoryProvider).put(ErrorPageFragment.class, (Provider) errorPageFragmentSubcomponentBuilderProvider).put(NameFragment.class, (Provider) nameFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(LanguageFragment.class, (Provider) languageFragmentSubcomponentFactoryProvider).put(ForcedDialog.class, (Provider) forcedDialogSubcomponentFactoryProvider).put(SubsStatusDialog.class, (Provider) subsStatusDialogSubcomponentFactoryProvider).put(GifSendDialog.class, (Provider) gifSendDialogSubcomponentFactoryProvider).put(StickerInstructionDialog.class, (Provider) stickerInstructionDialogSubcomponentFactoryProvider).put(ShareDialog.class, (Provider) shareDialogSubcomponentFactoryProvider).put(NotificationsPermissionsDialog.class, (Provider) notificationsPermissionsDialogSubcomponentFactoryProvider).build();
    }

    /**
     * Pairs the class-keyed map with an empty string-keyed map, so lookups depend only on the
     * concrete class of the instance being injected; dagger.android throws
     * IllegalArgumentException for a class with no entry.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Runs the module method with the cached app context on each call; callers get whatever that
     * method returns, call by call.
     */
    private ImageLoader imageLoader() {
      return AppModule_ProvidesImageLoaderFactory.providesImageLoader(provideAppContextProvider.get());
    }

    @Override
    public void inject(PostcardApp application) {
      // Injects only the application; activities, fragments and dialogs are reached later through
      // the dispatcher written into it.
      injectPostcardApp(application);
    }

    /**
     * Returns the component's self-reference, which is the same object as instance.
     */
    static AppComponentImpl getAppComponentImpl(AppComponentImpl instance) {
      return instance.appComponentImpl;
    }

    /**
     * Builds a new map and dispatcher on each call; subcomponents therefore never share a
     * dispatcher object, though they share the factory providers inside it.
     */
    static DispatchingAndroidInjector getDispatchingAndroidInjector(AppComponentImpl instance) {
      return instance.dispatchingAndroidInjectorOfObject();
    }

    /**
     * Raw return type, so every caller casts the result of get() to ConfigRequest.
     */
    static Provider getAdRequestProvider(AppComponentImpl instance) {
      return instance.adRequestProvider;
    }

    static Provider getHolidayRequestProvider(AppComponentImpl instance) {
      return instance.holidayRequestProvider;
    }

    /**
     * The shared app context provider that most subcomponent factories take.
     */
    static Provider getProvideAppContextProvider(AppComponentImpl instance) {
      return instance.provideAppContextProvider;
    }

    static Provider getProvidesScheduleExecutorProvider(AppComponentImpl instance) {
      return instance.providesScheduleExecutorProvider;
    }

    /**
     * Returns the uncached image loader factory; each get() on it runs the module method again.
     */
    static Provider getProvidesImageLoaderProvider(AppComponentImpl instance) {
      return instance.providesImageLoaderProvider;
    }

    /**
     * The cached column count provider, passed to adapters and models and read directly into
     * fragments.
     */
    static Provider getProvidesNumberOfColumnProvider(AppComponentImpl instance) {
      return instance.providesNumberOfColumnProvider;
    }

    static Provider getProvidesAppPerformanceServiceProvider(AppComponentImpl instance) {
      return instance.providesAppPerformanceServiceProvider;
    }

    /**
     * Returns the plain DialogModule factory, not a cached one.
     */
    static Provider getProvideDialogManagerProvider(AppComponentImpl instance) {
      return instance.provideDialogManagerProvider;
    }

    static Provider getProvidesStickerServiceProvider(AppComponentImpl instance) {
      return instance.providesStickerServiceProvider;
    }

    static Provider getProvidesStickersPreferencesProvider(AppComponentImpl instance) {
      return instance.providesStickersPreferencesProvider;
    }

    /**
     * The most widely read getter: nearly every fragment injection and several models use this
     * cached network service provider.
     */
    static Provider getProvidesNetworkServiceProvider(AppComponentImpl instance) {
      return instance.providesNetworkServiceProvider;
    }

    /**
     * The cached API provider, read by models, by the deep link handler and by the ConfigRequest
     * and HolidayRequest factories.
     */
    static Provider getProvidesApiProvider(AppComponentImpl instance) {
      return instance.providesApiProvider;
    }

    static Provider getProvidesSharedPreferencesProvider(AppComponentImpl instance) {
      return instance.providesSharedPreferencesProvider;
    }

    static Provider getProvidesShareServiceProvider(AppComponentImpl instance) {
      return instance.providesShareServiceProvider;
    }

    static Provider getProvidesGetShareElementsHelperProvider(AppComponentImpl instance) {
      return instance.providesGetShareElementsHelperProvider;
    }

    /**
     * Delegates to imageLoader(), so every call results in a new module call.
     */
    static ImageLoader getImageLoader(AppComponentImpl instance) {
      return instance.imageLoader();
    }

    /**
     * Exposes the stored module so inject methods can call provideDialogManager on it directly.
     */
    static DialogModule getDialogModule(AppComponentImpl instance) {
      return instance.dialogModule;
    }

    static Provider getProvidesUserPropertyPreferencesProvider(AppComponentImpl instance) {
      return instance.providesUserPropertyPreferencesProvider;
    }

    /**
     * The cached network receiver service; MainActivity is its only reader here.
     */
    static Provider getProvidesNetworkReceiverServiceProvider(AppComponentImpl instance) {
      return instance.providesNetworkReceiverServiceProvider;
    }
  }
}
