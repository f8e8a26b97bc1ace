/*
 * Exercises the postcard detail screen in three ways: opened from the home grid, from a deep link
 * that carries only a slug, and from a hand-built list containing advertisement entries.
 * assertShown is the shared check after each step. It polls until the fragment's postcard has the
 * expected full slug and the image's content description equals that postcard's title. It then
 * requires the presenter's stored media file to exist and be non-empty, so every navigation step
 * is confirmed to have finished downloading its media.
 */
package com.ralnodor.whatsapp.stickers.screens.detail;

import static com.ralnodor.whatsapp.stickers.screens.Screens.back;
import static com.ralnodor.whatsapp.stickers.screens.Screens.grid;
import static com.ralnodor.whatsapp.stickers.screens.Screens.row;
import static com.ralnodor.whatsapp.stickers.screens.Screens.tap;
import static com.ralnodor.whatsapp.stickers.screens.Screens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.Postcard;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {

    private ActivityController<MainActivity> app;

    /** A postcard from the home grid: its media downloads and shows, similar postcards, next and previous, back home. */
    @Test
    public void postcardShowsWithSimilarAndNextPrevious() throws Exception {
        app = AppRun.launch("cards");
        MainActivity activity = app.get();
        AnimationsFragment home = waitForScreen(activity, AnimationsFragment.class);
        RecyclerView homeGrid = grid(home, R.id.home_card_recycler);
        // The waits below poll this same list object, taken from the home adapter.
        List<Postcard> feed = ((PostcardAdapter) homeGrid.getAdapter()).getPostcards();
        assertTrue(AppRun.waitFor(() -> !feed.isEmpty(), 5000));

        // Adapter row 1 holds the list's postcard 0, so the grid has one row before its postcards.
        tap(row(homeGrid, 1).findViewById(R.id.postcard_image));
        DetailFragment detail = waitForScreen(activity, DetailFragment.class);
        assertShown(detail, feed.get(0));
        assertTrue(AppRun.waitFor(() -> !detail.similarCardAdapter.getPostcards().isEmpty(), 5000));
        for (Postcard similar : detail.similarCardAdapter.getPostcards()) {
            // Similar postcards must belong to the opened postcard's category or to one nested
            // under it, which a full-slug prefix match covers.
            assertTrue(similar.getCategoryFullSlug().startsWith(feed.get(0).getCategoryFullSlug()));
        }
        // On the first postcard of the list there is nothing before it, so Previous is hidden.
        assertTrue(detail.btnPrev.getVisibility() != View.VISIBLE);

        tap(detail.btnNext);
        assertShown(detail, feed.get(1));
        assertEquals(View.VISIBLE, detail.btnPrev.getVisibility());
        tap(detail.btnPrev);
        assertShown(detail, feed.get(0));

        back(activity);
        waitForScreen(activity, AnimationsFragment.class);
    }

    /** A deep-linked postcard carries only its slug: its info comes from the server, then its media. */
    @Test
    public void deepLinkedPostcardLoadsItsInfo() throws Exception {
        app = AppRun.launch("lyubov/lyubov-2");
        DetailFragment detail = waitForScreen(app.get(), DetailFragment.class);
        // A slug-only postcard has no image until its info is fetched, so a non-null image marks
        // the server's answer as applied.
        assertTrue(AppRun.waitFor(() -> detail.getPostcard().getImage() != null, 5000));
        assertEquals("Love 2", detail.getPostcard().getTitle());
        assertShown(detail, detail.getPostcard());

        // the arguments are parcelled when the activity saves its state; the slug's postcard has no category id
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(detail.requireArguments());
        // Rewinds to the start; without this, readBundle would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        // Passing Postcard's class loader lets the bundle unmarshal the Postcard parcelable stored
        // inside it.
        Bundle saved = parcel.readBundle(Postcard.class.getClassLoader());
        assertEquals("lyubov/lyubov-2", ((Postcard) saved.getParcelable(DetailFragment.POSTCARD_ITEM_KEY)).getFullSlug());
        parcel.recycle();
    }

    /** Next and previous pass over the advertisement entries of the list. */
    @Test
    public void nextAndPreviousSkipAdvertisements() throws Exception {
        app = AppRun.launch("cards");
        MainActivity activity = app.get();
        AnimationsFragment home = waitForScreen(activity, AnimationsFragment.class);
        List<Postcard> feed = ((PostcardAdapter) grid(home, R.id.home_card_recycler).getAdapter()).getPostcards();
        assertTrue(AppRun.waitFor(() -> feed.size() > 2, 5000));
        // Two advertisement entries sit between the two postcards, so Next from index 0 must skip
        // indexes 1 and 2 to land on index 3.
        List<Postcard> list = new ArrayList<>(List.of(feed.get(0), new Postcard("advertisement"),
                new Postcard("advertisement"), feed.get(1)));
        // Sets the starting postcard's position to its index 0 in the built list.
        feed.get(0).setPosition(0);

        // Opens the detail screen directly with the built list instead of through a tap, so the
        // list contents are fully controlled.
        activity.goToDetail(list, feed.get(0), "openHomePostcards", "home", 2, 2, null);
        DetailFragment detail = waitForScreen(activity, DetailFragment.class);
        assertShown(detail, feed.get(0));

        tap(detail.btnNext);
        assertShown(detail, feed.get(1));
        tap(detail.btnPrev);
        assertShown(detail, feed.get(0));
    }

    /** The postcard is the detail's own, and its media file is downloaded and set into the image. */
    private static void assertShown(DetailFragment detail, Postcard postcard) {
        assertTrue("detail of " + postcard.getFullSlug() + " expected, was " + detail.getPostcard().getFullSlug(),
                AppRun.waitFor(() -> postcard.getFullSlug().equals(detail.getPostcard().getFullSlug())
                        && postcard.getTitle().contentEquals(String.valueOf(detail.imageView.getContentDescription())), 5000));
        // A null or empty file means the media was not downloaded; the file path is given as the
        // failure message.
        File media = detail.presenter.getStoredMediaFile();
        assertTrue(String.valueOf(media), media != null && media.length() > 0);
    }
}
