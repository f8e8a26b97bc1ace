/*
 * Stores a payment status through SubsPreferencesUtil and launches the main screen twice. For a
 * user cancel the status dialog stays hidden; for the service-unavailable code it appears with
 * matching texts. After each start the stored value reads -10. The controller field lets the first
 * activity be paused, stopped and destroyed before the second launch.
 */
package com.ralnodor.whatsapp.stickers.screens.subsstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * A stored billing result is shown once at the next start; a purchase the user cancelled is not
 * reported.
 */
@RunWith(RobolectricTestRunner.class)
public class SubsStatusDialogTest {

    private ActivityController<MainActivity> controller;

    @Test
    public void storedBillingResultIsShownOnceAtStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        SubsPreferencesUtil.setSubsPaymentStatus(context, BillingResponseCode.USER_CANCELED);
        controller = AppRun.launch("stickers");
        AppRun.settle(500);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(SubsStatusDialog.TAG));
        // The value reads -10 even though no dialog was shown, so a cancel is consumed at start as
        // well.
        assertEquals(-10, SubsPreferencesUtil.getSubsPaymentStatus(context));
        // Destroyed before the next launch, so only one MainActivity is alive when the second
        // status is stored.
        controller.pause().stop().destroy();

        SubsPreferencesUtil.setSubsPaymentStatus(context, BillingResponseCode.SERVICE_UNAVAILABLE);
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The dialog is polled for, with 5000 as waitFor's limit, rather than expected right after
        // launch.
        assertTrue(AppRun.waitFor(() -> fm.findFragmentByTag(SubsStatusDialog.TAG) != null, 5000));
        assertEquals(-10, SubsPreferencesUtil.getSubsPaymentStatus(context));

        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(SubsStatusDialog.TAG);
        List<String> texts = AppRun.texts(dialog.requireView());
        assertTrue(texts.toString(), texts.contains("Subscription failed") && texts.contains("Service unavailable"));
        dialog.requireView().findViewById(R.id.subs_btn).performClick();
        AppRun.settle(200);

        // The dialog's button starts an activity for result with request code 10 and removes the
        // dialog.
        ShadowActivity.IntentForResult restart = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, restart.requestCode);
        assertNull(fm.findFragmentByTag(SubsStatusDialog.TAG));
    }
}
