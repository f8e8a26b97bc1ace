/*
 * Checks the main screen's banner across screens. It is shown on the sticker pack list, hidden on
 * a pack screen and shown again after back. With an active purchase set before launch, it never
 * shows. openFirstPack is shared by both tests: it finds the first pack row by its view type,
 * clicks it, waits for StickersPackFragment and then advances the main looper by one second. The
 * purchase flag is global, so tearDown clears it after each test and also destroys the activity.
 */
package com.ralnodor.whatsapp.stickers.screens.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.telriro.premiumhelper.e_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The banner on the main screen, shown or hidden per screen through MainActivity.updateBannerState. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // the screens' own teardown clears the shared screen instances (e.g. DetailFragment's)
        if (controller != null) controller.pause().stop().destroy();
        // Clears the purchase set by premiumUserSeesNoBanner, so later tests start without it.
        e_2.O().setActivePurchase(false);
    }

    @Test
    public void bannerShowsOnTheListAndHidesOnAPackScreen() throws Exception {
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();
        View banner = activity.findViewById(R.id.banner);
        assertTrue(AppRun.waitFor(() -> activity.getLastVisibleFragment() instanceof StickersFragment, 5000));
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(banner.isShown());

        openFirstPack(activity);
        assertFalse(banner.isShown());

        activity.onBackPressed();
        assertTrue(AppRun.waitFor(() -> activity.getLastVisibleFragment() instanceof StickersFragment, 5000));
        assertTrue(banner.isShown());
    }

    @Test
    public void premiumUserSeesNoBanner() throws Exception {
        // Set before launch so the activity starts with the purchase already active.
        e_2.O().setActivePurchase(true);
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();
        View banner = activity.findViewById(R.id.banner);
        assertTrue(AppRun.waitFor(() -> activity.getLastVisibleFragment() instanceof StickersFragment, 5000));
        assertFalse(banner.isShown());

        openFirstPack(activity);
        activity.onBackPressed();
        assertTrue(AppRun.waitFor(() -> activity.getLastVisibleFragment() instanceof StickersFragment, 5000));
        assertFalse(banner.isShown());
    }

    /** Taps the first pack row of the sticker pack list and waits for the pack screen. */
    static void openFirstPack(MainActivity activity) {
        // The pack rows sit in the recycler_view nested inside the recycler_stickers container.
        RecyclerView packs = activity.findViewById(R.id.recycler_stickers).findViewById(R.id.recycler_view);
        assertTrue(AppRun.waitFor(() -> firstPack(packs) != null, 5000));
        firstPack(packs).itemView.performClick();
        assertTrue(AppRun.waitFor(() -> activity.getLastVisibleFragment() instanceof StickersPackFragment, 5000));
        // lets the pack rows' one-second tap guard (a static) reset, as it does after a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static RecyclerView.ViewHolder firstPack(RecyclerView packs) {
        for (int i = 0; i < packs.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = packs.getChildViewHolder(packs.getChildAt(i));
            // Rows of any type other than STICKERS are skipped, so the first real pack is tapped.
            if (holder.getItemViewType() == ViewType.STICKERS.ordinal()) {
                return holder;
            }
        }
        // Null while no pack row is laid out, which the wait in openFirstPack polls on.
        return null;
    }
}
