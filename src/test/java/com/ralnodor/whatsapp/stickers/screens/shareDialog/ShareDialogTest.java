/*
 * Walks the send flow of a postcard opened by deep link. The send button brings up the GIF_SEND
 * popup, which gives way to ShareDialog, whose list holds one target per installed messenger. tap
 * clicks a target by its title and unwraps the chooser intent. install registers a package with
 * Robolectric's package manager, and waitAdvancing moves the main looper clock while it polls.
 */
package com.ralnodor.whatsapp.stickers.screens.shareDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.rating.AppRatePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Share a postcard from its detail screen: the GIF send popup, then the share dialog listing the
 * installed messengers; a tap sends the postcard file through the FileProvider to that app.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private static final String WHATSAPP = "com.whatsapp";
    private static final String TELEGRAM = "org.telegram.messenger";

    private ActivityController<MainActivity> controller;

    @Test
    public void sendOpensTheShareDialogAndATapSharesTheFile() throws Exception {
        // Both apps are installed before the launch, so the share dialog lists exactly these two
        // targets.
        install(WHATSAPP);
        install(TELEGRAM);
        controller = AppRun.launch("den-rozhdeniya/den-rozhdeniya-1");
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The send button must also be enabled, not just the detail screen shown, before it is
        // clicked.
        assertTrue(waitAdvancing(() -> current(activity) instanceof DetailFragment
                && activity.findViewById(R.id.detail_button_send).isEnabled()));

        activity.findViewById(R.id.detail_button_send).performClick();
        assertTrue(waitAdvancing(() -> fm.findFragmentByTag("GIF_SEND") != null));
        assertTrue(AppRun.texts(((DialogFragment) fm.findFragmentByTag("GIF_SEND")).requireView())
                .contains("Making magic..."));
        // Waits for the handover: the share dialog must be added and the GIF popup removed.
        assertTrue(waitAdvancing(() -> fm.findFragmentByTag(ShareDialog.TAG) != null
                && fm.findFragmentByTag("GIF_SEND") == null));

        ShareDialog dialog = (ShareDialog) fm.findFragmentByTag(ShareDialog.TAG);
        RecyclerView targets = dialog.requireView().findViewById(R.id.social_share);
        // Settling lets the list lay out its rows; getChildCount counts only the rows that are
        // bound.
        AppRun.settle(200);
        assertEquals(2, targets.getChildCount());

        // Telegram takes the GIF as video; the next tap, on WhatsApp, still sends a GIF.
        Intent toTelegram = tap(activity, targets, "Telegram");
        assertEquals(TELEGRAM, toTelegram.getPackage());
        assertEquals("video/mp4", toTelegram.getType());
        Intent toWhatsApp = tap(activity, targets, "WhatsApp");
        assertEquals(WHATSAPP, toWhatsApp.getPackage());
        assertEquals("image/gif", toWhatsApp.getType());
        // The file goes out as a content Uri under the app's FileProvider authority, set both as
        // EXTRA_STREAM and as the intent data.
        Uri file = toWhatsApp.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", file.getScheme());
        assertEquals("com.ralnodor.whatsapp.stickers.fileprovider", file.getAuthority());
        assertEquals(file, toWhatsApp.getData());
        // One count per share.
        assertEquals(2, AppRatePreferenceUtil.getActualSentPostcards(activity));

        dialog.requireView().findViewById(R.id.close_layout).performClick();
        AppRun.settle(200);
        // Closing must remove the dialog from the fragment manager, not just hide it.
        assertNull(fm.findFragmentByTag(ShareDialog.TAG));
    }

    /**
     * A PackageInfo with only the package name is enough for the package manager to report the app
     * as installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps the target titled so and returns the intent the chooser was started with. */
    private static Intent tap(MainActivity activity, RecyclerView targets, String title) {
        // Only the rows bound as children are searched; with two targets, both are.
        for (int i = 0; i < targets.getChildCount(); i++) {
            View item = targets.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.share_item_text)).getText().toString())) {
                // The click goes to contentLayout inside the item rather than to the item itself.
                item.findViewById(R.id.contentLayout).performClick();
                AppRun.settle(200);
                Intent chooser = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                // The chooser wraps the send intent in EXTRA_INTENT; that inner intent carries the
                // package, type and file the callers check.
                return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            }
        }
        // Reached when no bound row has the title, for example when that messenger was never
        // installed.
        throw new AssertionError("no share target " + title);
    }

    /** The popups run on timers: the main looper's clock is moved on while waiting. */
    private static boolean waitAdvancing(java.util.function.BooleanSupplier condition) {
        // The clock moves 100 ms before each check, so a timer due in 300 ms has fired by the
        // third check; the wait gives up after 10000.
        return AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, 10000);
    }

    /**
     * Returns the screen held by fragment_container; the first wait uses it to spot the detail
     * screen.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
