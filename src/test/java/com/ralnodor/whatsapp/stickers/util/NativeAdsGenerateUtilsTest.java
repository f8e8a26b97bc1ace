package com.ralnodor.whatsapp.stickers.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.telriro.premiumhelper.b_2;
import com.telriro.premiumhelper.e_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model.Postcard;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Native ads in the sticker pack list and the postcard grid (NativeAdsGenerateUtils, as the lists
 * call it) when the premium helper's native-ad source has an ad, and none for a premium user.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsGenerateUtilsTest {

    private ActivityController<MainActivity> controller;

    private static class TestAd extends NativeAd {
        @Override
        public String getBody() {
            return "Test ad";
        }
    }

    @After
    public void tearDown() throws Exception {
        // the screens' own teardown clears the shared screen instances (e.g. DetailFragment's)
        if (controller != null) controller.pause().stop().destroy();
        b_2.setNativeAd(null);
        e_2.O().setActivePurchase(false);
        // The loaded ads stay in a static pool that later tests in this sandbox would see.
        Field pool = NativeAdsGenerateUtils.class.getDeclaredField("nativeAdsList");
        pool.setAccessible(true);
        ((List<?>) pool.get(null)).clear();
    }

    @Test
    public void loadedAdsGoBetweenPacksAndPostcards() throws Exception {
        b_2.setNativeAd(new TestAd());
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();

        // An ad row before packs 0, 5, 10...; the first one shows the ad.
        RecyclerView packs = list(activity, R.id.recycler_stickers);
        List<ViewType> packRows = types(packs);
        List<ViewType> expected = new ArrayList<>();
        long packCount = packRows.stream().filter(ViewType.STICKERS::equals).count();
        for (int i = 0; i < packCount; i++) {
            if (i % 5 == 0) expected.add(ViewType.BANNER_AD);
            expected.add(ViewType.STICKERS);
        }
        assertEquals(expected, packRows.subList(packRows.indexOf(ViewType.BANNER_AD), packRows.size()));
        assertTrue(AppRun.texts(packs).contains("Test ad"));

        // An ad row after every sixth postcard, within the page's limit (AdsLimitHelper: one ad
        // fewer when postcards plus ads come out odd); the rows show the ad.
        activity.findViewById(R.id.navigation_animations).performClick();
        assertTrue(AppRun.waitFor(() -> activity.findViewById(R.id.home_card_recycler) != null, 5000));
        RecyclerView grid = list(activity, R.id.home_card_recycler);
        List<ViewType> gridRows = types(grid);
        int postcards = (int) gridRows.stream().filter(ViewType.CONTENT::equals).count();
        int limit = postcards / 6 - (postcards + postcards / 6) % 2;
        expected.clear();
        for (int i = 1; i <= postcards; i++) {
            expected.add(ViewType.CONTENT);
            if (i % 6 == 0 && i / 6 <= limit) expected.add(ViewType.ADS);
        }
        assertEquals(expected, gridRows.subList(1, gridRows.size()));

        grid.scrollToPosition(7);
        assertTrue(AppRun.waitFor(() -> grid.findViewHolderForAdapterPosition(7) != null, 5000));
        assertTrue(AppRun.texts(grid.findViewHolderForAdapterPosition(7).itemView).contains("Test ad"));

        // Next on the postcard before the first ad opens the postcard after it, not the ad's slot.
        List<Postcard> data = ((PostcardAdapter) grid.getAdapter()).getPostcards();
        grid.scrollToPosition(6);
        assertTrue(AppRun.waitFor(() -> grid.findViewHolderForAdapterPosition(6) != null, 5000));
        AppRun.settle(400); // taps within 300 ms of the last one are dropped (ScheduleExecutorService)
        grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.postcard_image).performClick();
        assertTrue(AppRun.waitFor(() -> activity.getLastVisibleFragment() instanceof DetailFragment, 5000));
        assertEquals(data.get(5).getFullSlug(), activity.getLastVisibleFragment().getFullSlug());
        activity.findViewById(R.id.iv_next).performClick();
        // next moves on after its 200 ms debounce (the looper's clock is moved on by hand)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(AppRun.waitFor(() -> data.get(7).getFullSlug().equals(activity.getLastVisibleFragment().getFullSlug()), 5000));
    }

    @Test
    public void premiumUserGetsNoAdRows() throws Exception {
        b_2.setNativeAd(new TestAd());
        NativeAdsGenerateUtils.loadNativeAds(0);
        e_2.O().setActivePurchase(true);
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();

        List<ViewType> packRows = types(list(activity, R.id.recycler_stickers));
        assertTrue(packRows.contains(ViewType.STICKERS));
        assertFalse(packRows.contains(ViewType.BANNER_AD));

        activity.findViewById(R.id.navigation_animations).performClick();
        assertTrue(AppRun.waitFor(() -> activity.findViewById(R.id.home_card_recycler) != null, 5000));
        List<ViewType> gridRows = types(list(activity, R.id.home_card_recycler));
        assertTrue(gridRows.contains(ViewType.CONTENT));
        assertFalse(gridRows.contains(ViewType.ADS));
    }

    /** The list inside the screen's OOKRecyclerView, once it has rows. */
    private static RecyclerView list(MainActivity activity, int screenList) {
        RecyclerView list = activity.findViewById(screenList).findViewById(R.id.recycler_view);
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5, 5000));
        return list;
    }

    private static List<ViewType> types(RecyclerView list) {
        List<ViewType> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(ViewType.values()[list.getAdapter().getItemViewType(i)]);
        }
        return out;
    }
}
