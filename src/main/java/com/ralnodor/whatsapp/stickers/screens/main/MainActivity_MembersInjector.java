/*
 * Dagger members injector that fills MainActivity's injected fields from ten providers.
 * injectMembers first hands the android injector to DaggerAppCompatActivity_MembersInjector, then
 * fetches each remaining provider once and writes the value straight into the matching activity
 * field through a static inject method. The static helpers can also be called on their own with a
 * ready value, and create() only stores the providers, so nothing is resolved until injectMembers
 * runs.
 */
package com.ralnodor.whatsapp.stickers.screens.main;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.common.ui.ScreenManager;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkReceiverService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.preferences.UserPropertyPref;
import com.ralnodor.whatsapp.stickers.util.DeepLinkHandler;
import com.ralnodor.whatsapp.stickers.util.requests.ConfigRequest;
import com.ralnodor.whatsapp.stickers.util.requests.HolidayRequest;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * The dispatching injector is passed to DaggerAppCompatActivity_MembersInjector rather than
     * assigned to a field by this class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ConfigRequest> configRequestProvider;
    private final Provider<HolidayRequest> holidayRequestProvider;
    private final Provider<ScreenManager> screenManagerProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
    private final Provider<NetworkService> networkServiceProvider;
    private final Provider<NetworkReceiverService> receiverServiceProvider;
    private final Provider<ScheduleExecutorService> executorServiceProvider;
    private final Provider<UserPropertyPref> userPropertyPrefProvider;

    /**
     * Only stores the providers; none is called here.
     */
    public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ConfigRequest> configRequestProvider, Provider<HolidayRequest> holidayRequestProvider, Provider<ScreenManager> screenManagerProvider, Provider<DialogManager> dialogManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<NetworkService> networkServiceProvider, Provider<NetworkReceiverService> receiverServiceProvider, Provider<ScheduleExecutorService> executorServiceProvider, Provider<UserPropertyPref> userPropertyPrefProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.configRequestProvider = configRequestProvider;
        this.holidayRequestProvider = holidayRequestProvider;
        this.screenManagerProvider = screenManagerProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.receiverServiceProvider = receiverServiceProvider;
        this.executorServiceProvider = executorServiceProvider;
        this.userPropertyPrefProvider = userPropertyPrefProvider;
    }

    public void injectMembers(MainActivity instance) {
        // The android injector is handed to DaggerAppCompatActivity_MembersInjector.injectAndroidInjector first, before any field below is assigned. The
        // rest follow declaration order.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Each provider's get() is called once per injectMembers call, so a provider that is not
        // scoped yields a separate object for every activity injected.
        injectConfigRequest(instance, configRequestProvider.get());
        injectHolidayRequest(instance, holidayRequestProvider.get());
        injectScreenManager(instance, screenManagerProvider.get());
        injectDialogManager(instance, dialogManagerProvider.get());
        injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
        injectNetworkService(instance, networkServiceProvider.get());
        injectReceiverService(instance, receiverServiceProvider.get());
        injectExecutorService(instance, executorServiceProvider.get());
        injectUserPropertyPref(instance, userPropertyPrefProvider.get());
    }

    /**
     * Same as the constructor; providers are stored, not resolved.
     */
    public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ConfigRequest> configRequestProvider, Provider<HolidayRequest> holidayRequestProvider, Provider<ScreenManager> screenManagerProvider, Provider<DialogManager> dialogManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<NetworkService> networkServiceProvider, Provider<NetworkReceiverService> receiverServiceProvider, Provider<ScheduleExecutorService> executorServiceProvider, Provider<UserPropertyPref> userPropertyPrefProvider) {
        return new MainActivity_MembersInjector(androidInjectorProvider, configRequestProvider, holidayRequestProvider, screenManagerProvider, dialogManagerProvider, deepLinkHandlerProvider, networkServiceProvider, receiverServiceProvider, executorServiceProvider, userPropertyPrefProvider);
    }

    /**
     * Assigns without a null check, so whatever value is passed, including null, ends up in the
     * field.
     */
    public static void injectConfigRequest(MainActivity instance, ConfigRequest configRequest) {
        instance.configRequest = configRequest;
    }

    /**
     * Writes the holiday request into its own field, separate from the config request set above.
     */
    public static void injectHolidayRequest(MainActivity instance, HolidayRequest holidayRequest) {
        instance.holidayRequest = holidayRequest;
    }

    /**
     * Direct field write; it needs access to a non-private field of MainActivity, which this class
     * in the same package has.
     */
    public static void injectScreenManager(MainActivity instance, ScreenManager screenManager) {
        instance.screenManager = screenManager;
    }

    public static void injectDialogManager(MainActivity instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectDeepLinkHandler(MainActivity instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    /**
     * Sets networkService; the NetworkReceiverService goes into the separate receiverService field
     * below.
     */
    public static void injectNetworkService(MainActivity instance, NetworkService networkService) {
        instance.networkService = networkService;
    }

    public static void injectReceiverService(MainActivity instance, NetworkReceiverService receiverService) {
        // Receives a NetworkReceiverService, a different type from the NetworkService above, so
        // the two fields cannot be swapped.
        instance.receiverService = receiverService;
    }

    public static void injectExecutorService(MainActivity instance, ScheduleExecutorService executorService) {
        // Sets the activity's ScheduleExecutorService; it is unrelated to the ExecutorService that
        // MainActivityTasks creates for its config load.
        instance.executorService = executorService;
    }

    public static void injectUserPropertyPref(MainActivity instance, UserPropertyPref userPropertyPref) {
        // Last assignment in injectMembers; after it returns, every field handled here holds the
        // value its provider returned.
        instance.userPropertyPref = userPropertyPref;
    }
}
