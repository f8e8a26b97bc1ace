/*
 * Launches MainActivity through AppRun against the test content server. It checks start-up,
 * deep-link routing, the back stack, the failure and offline pages, and the start popups. A screen
 * is judged by the fragment in R.id.fragment_container (top), and content by the texts in the
 * window (texts). Both are polled with waitFor for up to WAIT ms, because loading is asynchronous.
 * The cached list screens are static, so setUp and one step inside a test call
 * UIUtils.resetAllFragments to stop a previous activity's screens from being reused.
 */
package com.ralnodor.whatsapp.stickers.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.ConfigData;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryFragment;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.forcedpopup.ForcedDialog;
import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment;
import com.ralnodor.whatsapp.stickers.screens.names.NameFragment;
import com.ralnodor.whatsapp.stickers.screens.notifications_popup.NotificationsPermissionsDialog;
import com.ralnodor.whatsapp.stickers.screens.rules.RulesFragment;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsPreferencesUtil;
import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsStatusDialog;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * The start and the shell (jobs 1-4): MainActivity from the real DI graph against the stand-in
 * content server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Timeout in milliseconds for every poll in this class.
     */
    private static final long WAIT = 5000;

    @Before
    public void setUp() {
        // The cached list screens are static and would outlive the previous test's activity.
        UIUtils.resetAllFragments();
    }

    /**
     * Null while the container is empty, as when the app starts offline.
     */
    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> texts(MainActivity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    /**
     * True as soon as the top fragment is an instance of the class; false once WAIT elapses
     * without that.
     */
    private static boolean shows(MainActivity activity, Class<?> screen) {
        return AppRun.waitFor(() -> screen.isInstance(top(activity)), WAIT);
    }

    @Test
    public void startShowsStickerPacksFromServerWithNavigationAndBanner() throws Exception {
        // A null link launches without a deep link, so the home screen opens.
        MainActivity activity = AppRun.launch(null).get();

        assertTrue(shows(activity, StickersFragment.class));
        // Cats is a text from the server's sticker pack list, so its presence means the list has
        // loaded.
        assertTrue(texts(activity).toString(), AppRun.waitFor(() -> texts(activity).contains("Cats"), WAIT));
        // Translations came with the config: header and both navigation items.
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Stickers") && texts.contains("Animations"));
        assertNotNull(activity.getNavView().getMenu().findItem(R.id.navigation_stickers));
        assertNotNull(activity.getNavView().getMenu().findItem(R.id.navigation_animations));
        assertTrue(activity.findViewById(R.id.banner).isShown());
        // stateLayout holds the failure and offline pages and must be hidden once content has
        // loaded.
        assertFalse(activity.stateLayout.isShown());
        // Nothing in the server's config asks for a start popup.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ForcedDialog.TAG));
    }

    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        ActivityController<MainActivity> controller = AppRun.launch("rules");
        MainActivity activity = controller.get();
        assertTrue(shows(activity, RulesFragment.class));

        // Pairs each link with the screen it must open. Each link is sent with newIntent to the
        // already running activity, so routing is tested through onNewIntent and not only at
        // launch.
        Object[][] links = {
                {"imena", NameFragment.class},
                {"prazdniki/march", HolidaysFragment.class},
                {"yubiley", AnniversaryFragment.class},
                {"cards", AnimationsFragment.class},
                {"stickers/2", StickersPackFragment.class},
                {"lyubov", CategoryPostcardListFragment.class},
                {"den-rozhdeniya/mame/mame-1", DetailFragment.class},
        };
        for (Object[] link : links) {
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(AppRun.LINK_PREFIX + link[0])));
            // The failure message names the link and the fragment actually on top.
            assertTrue(link[0] + " -> " + top(activity), shows(activity, (Class<?>) link[1]));
        }
    }

    @Test
    public void backPopsThenGoesHomeThenFinishesAtRoot() throws Exception {
        // Builds a three-screen stack: home, then yubiley, then rules.
        ActivityController<MainActivity> controller = AppRun.launch(null);
        MainActivity activity = controller.get();
        assertTrue(shows(activity, StickersFragment.class));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(AppRun.LINK_PREFIX + "yubiley")));
        assertTrue(shows(activity, AnniversaryFragment.class));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(AppRun.LINK_PREFIX + "rules")));
        assertTrue(shows(activity, RulesFragment.class));

        // Back pops one screen at a time.
        activity.onBackPressed();
        assertTrue(shows(activity, AnniversaryFragment.class));
        activity.onBackPressed();
        assertTrue(shows(activity, StickersFragment.class));
        // Two backs pop to home without closing the app.
        assertFalse(activity.isFinishing());
        // Back on the home screen closes the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A deep-linked screen alone on the stack goes home on back.
        UIUtils.resetAllFragments();
        // Launched straight into a deep-linked screen with nothing below it.
        MainActivity linked = AppRun.launch("imena").get();
        assertTrue(shows(linked, NameFragment.class));
        linked.onBackPressed();
        assertTrue(shows(linked, StickersFragment.class));
        assertFalse(linked.isFinishing());
    }

    @Test
    public void serverDownShowsFailurePageAndItsButtonLoadsHomeWhenItIsBack() throws Exception {
        // Stopped before the activity is built, so the config and home requests fail.
        AppRun.stopServer();
        // setup() moves the activity through create, start and resume with a plain ACTION_MAIN
        // intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivity activity = controller.get();
        // The config falls back to its defaults (no translations), so the texts are the bundled
        // ones; the home list's request fails.
        assertTrue(texts(activity).toString(), AppRun.waitFor(() -> activity.stateLayout.isShown()
                && texts(activity).contains("Something went wrong"), WAIT));

        // The server must be running again before the tap, or the reload would fail as well.
        AppRun.startServer();
        activity.stateLayout.findViewById(R.id.error_page_home_button).performClick();
        // The button acts 500 ms after the last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(AppRun.waitFor(() -> texts(activity).contains("Cats"), WAIT));
        assertFalse(activity.stateLayout.isShown());
        assertTrue(texts(activity).toString(), texts(activity).containsAll(List.of("Stickers", "Animations")));
        // Tears down the activity this test built itself.
        controller.pause().stop().destroy();
    }

    @Test
    public void networkLossShowsNoNetworkPageAndItsReturnReloads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the connected state can be restored later.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = AppRun.launch(null).get();
        // Offline at start nothing loads until the receiver hears of the network.
        assertNull(top(activity));
        // Robolectric does not send connectivity broadcasts on its own, so the test sends one to
        // reach the app's receiver.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppRun.waitFor(() -> activity.stateLayout.isShown()
                && texts(activity).contains(TranslatesUtil.translate("where_is_internet", activity)), WAIT));

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppRun.waitFor(() -> texts(activity).contains("Cats"), WAIT));
        assertFalse(activity.stateLayout.isShown());

        // A loss over the loaded list, and the network back: the page goes and the app reloads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppRun.waitFor(() -> activity.stateLayout.isShown(), WAIT));
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppRun.waitFor(() -> !activity.stateLayout.isShown() && texts(activity).contains("Cats"), WAIT));
    }

    @Test
    public void startPopupsOpenWhereTheConfigAndStoredStateSayTo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With notifications disabled, the start should ask for the notification permission.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // A stored payment status other than "cancelled" (BillingResponseCode.ERROR here).
        SubsPreferencesUtil.setSubsPaymentStatus(context, 6);
        MainActivity activity = AppRun.launch(null).get();
        FragmentManager fragments = activity.getSupportFragmentManager();

        // Both popups must be open together.
        assertTrue(AppRun.waitFor(() -> fragments.findFragmentByTag(SubsStatusDialog.TAG) != null
                && fragments.findFragmentByTag(NotificationsPermissionsDialog.TAG) != null, WAIT));
        // The payment status is shown once.
        assertEquals(-10, SubsPreferencesUtil.getSubsPaymentStatus(context));
        // The first config asks for no forced popup.
        assertNull(fragments.findFragmentByTag(ForcedDialog.TAG));

        // A config whose forced popup says show (the server sends it as a JSON string) opens it.
        ConfigUtil.setConfigData(new Gson().fromJson(
                "{\"configs\":{\"forced_popup\":\"{\\\"show\\\":1,\\\"image\\\":\\\"popup.png\\\",\\\"link\\\":\\\"rules\\\"}\"}}",
                ConfigData.class));
        // Runs the start-up again under the replaced config, which is what opens the forced popup.
        activity.initApp();
        assertTrue(AppRun.waitFor(() -> fragments.findFragmentByTag(ForcedDialog.TAG) != null, WAIT));
    }
}
