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
import dagger.android.support.c_2;

import members.MembersInjector;

/**
 * Fills MainActivity's fields after the activity exists rather than through its constructor.
 * Providers are held instead of values, so nothing is fetched until injectMembers runs.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final inject.Provider<ConfigRequest> configRequestProvider;
    private final inject.Provider<HolidayRequest> holidayRequestProvider;
    private final inject.Provider<ScreenManager> screenManagerProvider;
    private final inject.Provider<DialogManager> dialogManagerProvider;
    private final inject.Provider<DeepLinkHandler> deepLinkHandlerProvider;
    private final inject.Provider<NetworkService> networkServiceProvider;
    private final inject.Provider<NetworkReceiverService> receiverServiceProvider;
    private final inject.Provider<ScheduleExecutorService> executorServiceProvider;
    private final inject.Provider<UserPropertyPref> userPropertyPrefProvider;

    /**
     * Argument order matches create(). Every provider has a distinct type, so swapping two
     * arguments fails to compile instead of mixing up fields.
     */
    public MainActivity_MembersInjector(inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, inject.Provider<ConfigRequest> configRequestProvider, inject.Provider<HolidayRequest> holidayRequestProvider, inject.Provider<ScreenManager> screenManagerProvider, inject.Provider<DialogManager> dialogManagerProvider, inject.Provider<DeepLinkHandler> deepLinkHandlerProvider, inject.Provider<NetworkService> networkServiceProvider, inject.Provider<NetworkReceiverService> receiverServiceProvider, inject.Provider<ScheduleExecutorService> executorServiceProvider, inject.Provider<UserPropertyPref> userPropertyPrefProvider) {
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

    /**
     * Calls each provider once per injection. Whether two activities share an instance depends on
     * the providers, not on this class. No null check is made, so a provider returning null leaves
     * that field null.
     */
    public void injectMembers(MainActivity instance) {
        // The android injector is handed to c_2.a first, before any field below is assigned. The
        // rest follow declaration order.
        c_2.a(instance, androidInjectorProvider.get());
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
     * Returns the interface type so callers do not depend on this concrete injector.
     */
    public static MembersInjector<MainActivity> create(inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, inject.Provider<ConfigRequest> configRequestProvider, inject.Provider<HolidayRequest> holidayRequestProvider, inject.Provider<ScreenManager> screenManagerProvider, inject.Provider<DialogManager> dialogManagerProvider, inject.Provider<DeepLinkHandler> deepLinkHandlerProvider, inject.Provider<NetworkService> networkServiceProvider, inject.Provider<NetworkReceiverService> receiverServiceProvider, inject.Provider<ScheduleExecutorService> executorServiceProvider, inject.Provider<UserPropertyPref> userPropertyPrefProvider) {
        return new MainActivity_MembersInjector(androidInjectorProvider, configRequestProvider, holidayRequestProvider, screenManagerProvider, dialogManagerProvider, deepLinkHandlerProvider, networkServiceProvider, receiverServiceProvider, executorServiceProvider, userPropertyPrefProvider);
    }

    /**
     * These static setters write MainActivity's fields directly, so those fields must stay
     * non-private for this package to reach them.
     */
    public static void injectConfigRequest(MainActivity instance, ConfigRequest configRequest) {
        instance.configRequest = configRequest;
    }

    public static void injectHolidayRequest(MainActivity instance, HolidayRequest holidayRequest) {
        instance.holidayRequest = holidayRequest;
    }

    public static void injectScreenManager(MainActivity instance, ScreenManager screenManager) {
        instance.screenManager = screenManager;
    }

    public static void injectDialogManager(MainActivity instance, DialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectDeepLinkHandler(MainActivity instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    public static void injectNetworkService(MainActivity instance, NetworkService networkService) {
        instance.networkService = networkService;
    }

    public static void injectReceiverService(MainActivity instance, NetworkReceiverService receiverService) {
        instance.receiverService = receiverService;
    }

    public static void injectExecutorService(MainActivity instance, ScheduleExecutorService executorService) {
        instance.executorService = executorService;
    }

    public static void injectUserPropertyPref(MainActivity instance, UserPropertyPref userPropertyPref) {
        instance.userPropertyPref = userPropertyPref;
    }
}
