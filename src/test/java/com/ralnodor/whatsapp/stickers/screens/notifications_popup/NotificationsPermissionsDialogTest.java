/*
 * Checks the notification permission popup at start. With notifications turned off in
 * Robolectric's notification manager, launching the stickers link must add the dialog under its
 * TAG, and its action button must request POST_NOTIFICATIONS and close it. The second test
 * recreates the activity while the dialog shows and checks that the request then comes from the
 * new activity.
 */
package com.ralnodor.whatsapp.stickers.screens.notifications_popup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** With notifications off, the start asks through the popup; its button asks the system. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsPermissionsDialogTest {

    private ActivityController<MainActivity> controller;

    @Test
    public void notificationsOffOpensThePopupAndItsButtonAsksForThePermission() throws Exception {
        // Notifications are switched off before the launch, because the test expects the popup to
        // appear at startup in this state.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(AppRun.waitFor(() -> fm.findFragmentByTag(NotificationsPermissionsDialog.TAG) != null, 5000));

        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(NotificationsPermissionsDialog.TAG);
        List<String> texts = AppRun.texts(dialog.requireView());
        assertTrue(texts.toString(), texts.contains("Notifications") && texts.contains("Allow"));
        // The request is made by this click on the action button; settle lets the request and the
        // dismissal run.
        dialog.requireView().findViewById(R.id.notification_dialog_action_button).performClick();
        AppRun.settle(200);

        // Robolectric's activity shadow records the last requestPermissions call, so exactly one
        // permission, POST_NOTIFICATIONS, must have been asked for.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(fm.findFragmentByTag(NotificationsPermissionsDialog.TAG));
    }

    /** Recreated while it shows, the activity gets the popup back, and its button asks from there. */
    @Test
    public void thePopupComesBackAfterARecreate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        controller = AppRun.launch("stickers");
        assertTrue(AppRun.waitFor(() -> controller.get().getSupportFragmentManager()
                .findFragmentByTag(NotificationsPermissionsDialog.TAG) != null, 5000));

        // recreate replaces the activity, so the activity and its fragment manager are fetched
        // again below; references taken earlier would point at the destroyed one.
        controller.recreate();
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue(AppRun.waitFor(() -> fm.findFragmentByTag(NotificationsPermissionsDialog.TAG) != null, 5000));
        fm.findFragmentByTag(NotificationsPermissionsDialog.TAG).requireView()
                .findViewById(R.id.notification_dialog_action_button).performClick();
        AppRun.settle(200);
        // The request is read from the new activity, which shows that the restored dialog asks
        // from there.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
