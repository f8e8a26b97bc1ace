/*
 * Loads the app configuration on a background thread and, once it arrives, stores it, sets up the
 * app language and starts the activity's app initialisation. execute() creates a single-thread
 * executor that runs the config request; the activity and request are held weakly, so work is
 * skipped if either has been collected. On failure the error state is shown, and default configs
 * are applied unless the failure is a lack of network. cancel() shuts down the executor created by
 * execute().
 */
package com.ralnodor.whatsapp.stickers.screens.main;

import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.requests.ConfigRequest;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.ConfigData;

public class MainActivityTasks {

    /**
     * Weak references keep this helper from holding the activity or request alive; every use
     * re-reads and null-checks them.
     */
    private final WeakReference<MainActivity> activity;
    private final WeakReference<ConfigRequest> configRequest;
    /**
     * Null until execute() runs, so cancel() before that does nothing.
     */
    private ExecutorService executor;

    MainActivityTasks(MainActivity activity, ConfigRequest configRequest) {
        this.activity = new WeakReference<>(activity);
        this.configRequest = new WeakReference<>(configRequest);
    }

    private MainActivity getActivity() {
        return this.activity.get();
    }

    private void loadConfigs(ConfigRequest request) {
        if ( request != null ) {
            request.getConfigs(new LoadInterface<ConfigData>() {
                @Override
                public void onFails(NetworkState networkState) {
                    showError(networkState);

                    // Default configs are applied unless there is no network
                    if ( !networkState.isNoNetwork() ) {
                        setConfigs(new ConfigData());
                    }
                }

                @Override
                public void onSuccess(ConfigData configs) {
                    setConfigs(configs);
                }
            });
        }
    }

    private void setConfigs(ConfigData configs) {

        // If the activity has been collected, nothing is stored and initApp is not called.
        MainActivity activity = getActivity();

        if ( activity != null ) {
            ConfigUtil.setConfigData(configs);

            TranslatesUtil.setupAppLanguage(activity);

            // Runs last, after the config is stored and the app language is set up.
            activity.initApp();
        }
    }

    private void showError(NetworkState state) {
        MainActivity activity = getActivity();

        if ( activity != null ) {
            StateLayout stateLayout = activity.stateLayout;
            if ( stateLayout != null ) {
                // Any exception from setState is reported to Crashlytics and swallowed, so the
                // failure callback still goes on to apply the default configs.
                try {
                    stateLayout.setState(state);
                }
                catch ( Exception ex ) {
                    CrashlyticsUtils.logException(ex);
                }
            }
        }
    }

    public void cancel() {
        ExecutorService executor = this.executor;
        if ( executor != null ) {
            // shutdownNow interrupts the running task and drops queued ones.
            executor.shutdownNow();
        }
    }

    public void execute() {
        executor = Executors.newSingleThreadExecutor();
        // The request is read from its weak reference on the executor thread; if it was collected,
        // loadConfigs receives null and does nothing.
        executor.execute(() -> loadConfigs(this.configRequest.get()));
    }
}
