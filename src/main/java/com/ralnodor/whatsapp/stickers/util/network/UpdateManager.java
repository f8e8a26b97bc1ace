/*
 * Asks the Google Play in-app update API whether a newer version exists, and if so tells the
 * registered Callback to open its update popup. The popup opens only when an immediate update is
 * both available and allowed. execute() starts the asynchronous lookup, and the success listener
 * passes the combined flag to onPostExecute. In dev mode, onPostExecute replaces that flag with a
 * stored preference. Callback and context are held weakly, so an owner that has been collected
 * simply gets no popup.
 */
package com.ralnodor.whatsapp.stickers.util.network;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;

import java.lang.ref.WeakReference;

public class UpdateManager {

    public interface Callback {
        void openUpdatePopup();
    }

    /**
     * Weak references keep this manager from holding its callback owner and context alive while
     * the Play lookup is pending.
     */
    private final WeakReference<Callback> callback;
    private final WeakReference<Context> context;

    public UpdateManager(Callback callback, Context context) {
        this.callback = new WeakReference<>(callback);
        this.context = new WeakReference<>(context);
    }

    private void checkUpdateAvailability() {
        Context localContext = this.context.get();
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(localContext);

        // Only a success listener is registered, so a failed lookup produces no callback at all.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(this::onAppUpdateInfoLoaded);
    }

    private void onPostExecute(boolean updateAvailable) {
        Callback localCallback = this.callback.get();
        if (localCallback != null) {
            // In dev mode the Play result is discarded and the enableLowerReleaseVersion
            // preference decides. For example, true opens the popup even when Play reports no
            // update.
            if (MainConfigs.isDevMode()) {
                updateAvailable = PreferenceUtil.getBoolean(context.get(),
                                "common_pref_key",
                                "enableLowerReleaseVersion");
            }
            if (updateAvailable) {
                localCallback.openUpdatePopup();
            }
        }
    }

    public void execute() {
        checkUpdateAvailability();
    }

    public void onAppUpdateInfoLoaded(AppUpdateInfo appUpdateInfo) {
        boolean updateAvailable = appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE;

        boolean typeAllow = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
        if (MainConfigs.isDevMode()) {
            LogUtil.d("UPDATE_AVAILABLE",
                    String.format("Available: %s, IMMEDIATE: %s", updateAvailable, typeAllow));
        }

        // Both conditions must hold: an available update that does not allow the IMMEDIATE type
        // yields false.
        onPostExecute(updateAvailable && typeAllow);
    }
}
