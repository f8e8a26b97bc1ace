/*
 * Opens the anniversary screen through the deep link "yubiley" and checks its three rows. Tapping
 * one opens that anniversary's postcard list, and back returns to the anniversaries. With the
 * network shadowed as absent, a retry must leave the activity's state layout showing the
 * translated "where_is_internet" text.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary;

import static com.ralnodor.whatsapp.stickers.screens.Screens.back;
import static com.ralnodor.whatsapp.stickers.screens.Screens.grid;
import static com.ralnodor.whatsapp.stickers.screens.Screens.rowTexts;
import static com.ralnodor.whatsapp.stickers.screens.Screens.rowWithText;
import static com.ralnodor.whatsapp.stickers.screens.Screens.slugs;
import static com.ralnodor.whatsapp.stickers.screens.Screens.tap;
import static com.ralnodor.whatsapp.stickers.screens.Screens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnniversaryFragmentTest {

    private ActivityController<MainActivity> app;

    /** Deep link yubiley: the anniversaries; one opens its postcards, back returns. */
    @Test
    public void anniversariesOpenTheirPostcards() throws Exception {
        app = AppRun.launch("yubiley");
        MainActivity activity = app.get();
        AnniversaryFragment anniversaries = waitForScreen(activity, AnniversaryFragment.class);
        // The rows arrive asynchronously, so the test waits for all three before reading their
        // texts.
        assertTrue(AppRun.waitFor(() -> anniversaries.adapter.getItemCount() == 3, 5000));
        assertEquals(List.of("10 years", "25 years", "50 years"), rowTexts(anniversaries.anniversaryRecyclerView));

        // rowWithText returns the innermost clickable view around the text, so the tap reaches the
        // row's own listener.
        tap(rowWithText(anniversaries.anniversaryRecyclerView, "25 years"));
        CategoryPostcardListFragment years = waitForScreen(activity, CategoryPostcardListFragment.class);
        // Only the first two postcards are checked, and both must belong to the 25-year
        // anniversary slug.
        assertTrue(AppRun.waitFor(() -> slugs(grid(years, R.id.postcard_list_recycler)).size() >= 2, 5000));
        assertTrue(slugs(grid(years, R.id.postcard_list_recycler)).subList(0, 2).stream()
                .allMatch(s -> s.startsWith("yubiley/25-let/")));

        // Back must lead to the anniversary screen, not out of the app.
        back(activity);
        waitForScreen(activity, AnniversaryFragment.class);
    }

    /** Offline, a retry shows the no-network page, not the loader for good. */
    @Test
    public void offlineRetryShowsTheNoNetworkPage() throws Exception {
        app = AppRun.launch("yubiley");
        MainActivity activity = app.get();
        AnniversaryFragment anniversaries = waitForScreen(activity, AnniversaryFragment.class);
        assertTrue(AppRun.waitFor(() -> anniversaries.adapter.getItemCount() == 3, 5000));

        // A null active network is what the app reads as no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The retry is started on the fragment directly, not through a tap.
        anniversaries.retryRequest();
        // The state layout must be shown and carry the translated text, not a loader that never
        // goes away.
        assertTrue(AppRun.waitFor(() -> activity.stateLayout.isShown() && AppRun.texts(activity.stateLayout)
                .contains(TranslatesUtil.translate("where_is_internet", activity)), 5000));
    }
}
