/*
 * Opens settings from the gear icon of the stickers screen and clicks each row. Five rows must
 * open dialogs with fixed messages, invite and support must start choosers wrapping a send intent
 * and a mailto intent, and language must swap in the language screen. The second test turns on the
 * active purchase, then pauses and resumes the activity to see the VIP row and the support title
 * change. openSettings sets the controller field that the @After method tears down.
 */
package com.ralnodor.whatsapp.stickers.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.telriro.premiumhelper.e_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Settings, opened from the gear icon of the stickers screen: each row reaches its target, and
 * the VIP row follows the premium helper's purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // The purchase flag set by the VIP test is reset here, so the next test starts without it.
        e_2.O().setActivePurchase(false);
        // Tears the activity down in lifecycle order. controller is non-null here because both
        // tests begin with openSettings.
        controller.pause().stop().destroy();
    }

    @Test
    public void rowsOpenTheirTargets() throws Exception {
        MainActivity activity = openSettings();

        // The premium helper's screens, each a dialog the helper shows.
        assertEquals("Paywall (settings-remove-ads)", helperDialogAfterClick(activity, R.id.vip_item));
        assertEquals("Privacy policy", helperDialogAfterClick(activity, R.id.privacy_item));
        assertEquals("Terms and conditions", helperDialogAfterClick(activity, R.id.terms_item));
        assertEquals("Consent", helperDialogAfterClick(activity, R.id.cmp_item));
        assertEquals("Rate the app", helperDialogAfterClick(activity, R.id.rate_item));

        // Invite shares the app's store link; support writes to the support address.
        activity.findViewById(R.id.invite_item).performClick();
        // The started activity is a chooser; the send intent it wraps sits in EXTRA_INTENT, and
        // the same holds for the mail intent below.
        Intent invite = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        activity.findViewById(R.id.support_item).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + activity.getString(R.string.support_email), mail.getDataString());

        activity.findViewById(R.id.language_item).performClick();
        // The language row replaces the settings screen in fragment_container, which current
        // reads.
        assertTrue(AppRun.waitFor(() -> current(activity) instanceof LanguageFragment, 5000));
    }

    @Test
    public void vipRowHidesOnceAPurchaseIsActive() throws Exception {
        MainActivity activity = openSettings();
        TextView support = activity.findViewById(R.id.support_title);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.vip_item).getVisibility());
        assertEquals(activity.getString(R.string.customer_support), support.getText().toString());

        // Bought on the helper's paywall; the screen shows the change when it comes back.
        e_2.O().setActivePurchase(true);
        // Pausing and resuming is the only step between setting the flag and the checks, so the
        // screen must pick up the purchase when it resumes.
        controller.pause().resume();
        AppRun.settle(100);

        assertEquals(View.GONE, activity.findViewById(R.id.vip_item).getVisibility());
        assertEquals(activity.getString(R.string.ph_feature_4), support.getText().toString());
    }

    private MainActivity openSettings() throws Exception {
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();
        assertTrue(AppRun.waitFor(() -> activity.findViewById(R.id.settings_icon) != null, 5000));
        activity.findViewById(R.id.settings_icon).performClick();
        assertTrue(AppRun.waitFor(() -> current(activity) instanceof SettingsFragment, 5000));
        return activity;
    }

    /**
     * Returns the fragment now held by fragment_container, or null when there is none.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Clicks the row and returns the message of the helper's dialog it opened (closing it). */
    private static String helperDialogAfterClick(MainActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        AppRun.settle(100);
        // getLatestAlertDialog returns the most recently created alert dialog, so each row's
        // dialog is read before the next row is clicked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // Dismissing the dialog clears it away so the next row can be clicked on the settings
        // screen.
        dialog.dismiss();
        AppRun.settle(100);
        return message;
    }
}
