/*
 * Robolectric tests that launch MainActivity and drive it by clicks: they open the first sticker
 * pack, tap its first sticker and watch for the share sheet by its fragment tag, or step through
 * postcards with next and previous. The settings changed through e_2 are static, so two tests set
 * them before launching and tearDown puts them back to false. openFirstPack must run before
 * tapFirstSticker, because the sticker list it looks up exists only on the pack screen. Clicks
 * that the app delays are released by advancing the main looper's clock with idleFor rather than
 * by waiting in real time.
 */
package com.ralnodor.whatsapp.stickers.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker.ShareStickerSheetDialog;
import com.telriro.premiumhelper.e_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.model.Postcard;

/**
 * Interstitials through PhUtils as the screens call them: an "ad, then action" runs its action
 * once the ad closes or fails, and at once for a premium user; fire-and-forget ones never hold
 * the screen. The premium helper stand-in lets an interstitial show until the test closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhUtilsTest {

    /**
     * Kept so tearDown can destroy the activity; stays null if a test fails before launching.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // the screens' own teardown clears the shared screen instances (e.g. DetailFragment's)
        if (controller != null) controller.pause().stop().destroy();
        // These settings are static and outlive the activity, so each test must start from false
        // whatever the previous test set.
        e_2.setInterstitialFill(false);
        e_2.O().setActivePurchase(false);
    }

    @Test
    public void adThenActionRunsWhenTheAdFailsOrCloses() throws Exception {
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();
        // The fill setting is still false here, the value tearDown leaves, so the first tap gets
        // no ad.
        openFirstPack(activity);

        // No ad (the stand-in's error): the share sheet opens.
        tapFirstSticker(activity);
        assertTrue(AppRun.waitFor(() -> sheet(activity) != null, 5000));
        // Dismissed and waited out, or the null check after the second tap would see this old
        // sheet.
        sheet(activity).dismiss();
        assertTrue(AppRun.waitFor(() -> sheet(activity) == null, 5000));

        // An ad shows: the sheet waits for it to close.
        e_2.setInterstitialFill(true);
        tapFirstSticker(activity);
        AppRun.settle(500);
        // Half a second after the tap the sheet is still absent, which shows that the action waits
        // while the ad is open.
        assertNull(sheet(activity));
        // True means an ad was open to close; only after this does the sheet appear.
        assertTrue(e_2.closeInterstitial());
        assertTrue(AppRun.waitFor(() -> sheet(activity) != null, 5000));
    }

    @Test
    public void premiumUserGetsTheActionAtOnce() throws Exception {
        // Both are set before launch, so the screens start with a purchase and an ad available.
        e_2.O().setActivePurchase(true);
        e_2.setInterstitialFill(true);
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();
        openFirstPack(activity);

        tapFirstSticker(activity);
        assertTrue(AppRun.waitFor(() -> sheet(activity) != null, 5000));
        // False: the sheet opened without any ad having been shown.
        assertFalse(e_2.closeInterstitial());
    }

    @Test
    public void fireAndForgetInterstitialsDoNotHoldTheScreen() throws Exception {
        e_2.setInterstitialFill(true);
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();

        // Opening a pack and going back, while the ads asked for stay open.
        openFirstPack(activity);
        // Back must land on StickersFragment while an ad is still open, since fill is on and
        // nothing has closed it.
        activity.onBackPressed();
        assertTrue(AppRun.waitFor(() -> activity.getLastVisibleFragment() instanceof StickersFragment, 5000));

        // Next and previous on a postcard.
        activity.findViewById(R.id.navigation_animations).performClick();
        assertTrue(AppRun.waitFor(() -> activity.findViewById(R.id.home_card_recycler) != null, 5000));
        RecyclerView grid = activity.findViewById(R.id.home_card_recycler).findViewById(R.id.recycler_view);
        assertTrue(AppRun.waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null, 5000));
        List<Postcard> data = ((PostcardAdapter) grid.getAdapter()).getPostcards();
        AppRun.settle(400); // taps within 300 ms of the last one are dropped (ScheduleExecutorService)
        // Adapter position 1 opens data index 0 (checked next), so grid positions run one ahead of
        // the postcard list.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.postcard_image).performClick();
        assertTrue(AppRun.waitFor(() -> activity.getLastVisibleFragment() instanceof DetailFragment, 5000));
        assertEquals(data.get(0).getFullSlug(), activity.getLastVisibleFragment().getFullSlug());

        activity.findViewById(R.id.iv_next).performClick();
        // Moves the main looper's clock 300 ms so the delayed move to the next postcard runs; data
        // index 1 must follow index 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(AppRun.waitFor(() -> data.get(1).getFullSlug().equals(activity.getLastVisibleFragment().getFullSlug()), 5000));
        activity.findViewById(R.id.iv_prev).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(AppRun.waitFor(() -> data.get(0).getFullSlug().equals(activity.getLastVisibleFragment().getFullSlug()), 5000));
        // An ad is still open at the end, yet every navigation above went through.
        assertTrue(e_2.closeInterstitial());
    }

    private static void openFirstPack(MainActivity activity) {
        RecyclerView packs = activity.findViewById(R.id.recycler_stickers).findViewById(R.id.recycler_view);
        // firstRow sees only laid-out children, so this waits until a pack row is on screen.
        assertTrue(AppRun.waitFor(() -> firstRow(packs, ViewType.STICKERS.ordinal()) != null, 5000));
        firstRow(packs, ViewType.STICKERS.ordinal()).itemView.performClick();
        assertTrue(AppRun.waitFor(() -> activity.getLastVisibleFragment() instanceof StickersPackFragment, 5000));
        // lets the pack rows' one-second tap guard (a static) reset, as it does after a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tapFirstSticker(MainActivity activity) {
        // This list is found on the pack screen, so openFirstPack must come first.
        RecyclerView stickers = activity.findViewById(R.id.recycler_stickers_detail);
        assertTrue(AppRun.waitFor(() -> stickers.findViewHolderForAdapterPosition(0) != null, 5000));
        // The click goes to the row's contentLayout child, not to the row view itself.
        stickers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentLayout).performClick();
    }

    /**
     * Scans only the views currently attached to the list, not the whole adapter, and returns the
     * first in child order whose view type equals the given int; callers pass a ViewType ordinal.
     * It returns null when no such row is laid out yet, which the callers' waitFor treats as not
     * ready.
     */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list, int viewType) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder.getItemViewType() == viewType) {
                return holder;
            }
        }
        return null;
    }

    private static DialogFragment sheet(MainActivity activity) {
        // Null while no sheet is attached under ShareStickerSheetDialog.TAG; cast to
        // DialogFragment so the test can dismiss it.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ShareStickerSheetDialog.TAG);
    }
}
