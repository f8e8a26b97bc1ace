/*
 * Drives a category's postcard list screen through deep-link launches and the Screens helpers. It
 * checks three things: the row of subcategory tags, paging through the grid, and the divider
 * followed by postcards from other categories. Each test launches MainActivity at a slug and waits
 * for CategoryPostcardListFragment. It then polls the grid's slugs until the expected count
 * arrives, because pages load asynchronously. The exact counts (30, 10, 36, 40, 4) are fixed by
 * the content the launched app receives, so the assertions fail if that content changes.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import static com.ralnodor.whatsapp.stickers.screens.Screens.back;
import static com.ralnodor.whatsapp.stickers.screens.Screens.grid;
import static com.ralnodor.whatsapp.stickers.screens.Screens.rowTexts;
import static com.ralnodor.whatsapp.stickers.screens.Screens.rowWithText;
import static com.ralnodor.whatsapp.stickers.screens.Screens.scrollToEnd;
import static com.ralnodor.whatsapp.stickers.screens.Screens.slugs;
import static com.ralnodor.whatsapp.stickers.screens.Screens.tap;
import static com.ralnodor.whatsapp.stickers.screens.Screens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryPostcardListFragmentTest {

    /**
     * Holds the controller of the activity launched by the current test; each test assigns it
     * again.
     */
    private ActivityController<MainActivity> app;

    /** A category's tags (its subcategories) show above its postcards; a tag opens that subcategory, back returns. */
    @Test
    public void tagsOpenTheirCategory() throws Exception {
        app = AppRun.launch("den-rozhdeniya");
        MainActivity activity = app.get();
        CategoryPostcardListFragment birthday = waitForScreen(activity, CategoryPostcardListFragment.class);
        // waitFor returns whether the condition came true within the timeout, so wrapping it in
        // assertTrue turns a timeout into a failure.
        assertTrue(AppRun.waitFor(() -> slugs(grid(birthday, R.id.postcard_list_recycler)).size() == 30, 5000));
        assertEquals(View.VISIBLE, birthday.categoryTagList.getVisibility());
        assertEquals(List.of("For mom", "For a friend", "For kids"), rowTexts(birthday.categoryTagList));

        tap(rowWithText(birthday.categoryTagList, "For a friend"));
        CategoryPostcardListFragment friend = waitForScreen(activity, CategoryPostcardListFragment.class);
        // The wait ends at ten or more slugs, and the exact check below then tells "too many"
        // apart from "not loaded yet".
        AppRun.waitFor(() -> slugs(grid(friend, R.id.postcard_list_recycler)).size() >= 10, 5000);
        assertEquals(10, slugs(grid(friend, R.id.postcard_list_recycler)).size());
        // Every postcard of the subcategory has a slug under the parent's path plus its own
        // segment, which shows the tag opened the right subcategory.
        assertTrue(slugs(grid(friend, R.id.postcard_list_recycler)).stream().allMatch(s -> s.startsWith("den-rozhdeniya/drugu/")));
        // Checking "not VISIBLE" accepts both GONE and INVISIBLE, so a subcategory screen passes
        // whichever it uses to hide the tag row.
        assertTrue(friend.categoryTagList.getVisibility() != View.VISIBLE);

        back(activity);
        // Both screens are the same fragment class, so only the full slug tells whether back
        // returned to the parent category.
        assertEquals("den-rozhdeniya", waitForScreen(activity, CategoryPostcardListFragment.class).getFullSlug());
    }

    /** Scrolling loads the next page, and no page is asked past the last one. */
    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        app = AppRun.launch("wishes");
        CategoryPostcardListFragment wishes = waitForScreen(app.get(), CategoryPostcardListFragment.class);
        RecyclerView grid = grid(wishes, R.id.postcard_list_recycler);
        AppRun.waitFor(() -> slugs(grid).size() == 36, 5000);
        assertEquals(36, slugs(grid).size());

        // The first page holds 36 postcards; scrolling to the end asks for the next page, which
        // brings the total to 40.
        scrollToEnd(grid);
        AppRun.waitFor(() -> slugs(grid).size() >= 40, 5000);
        assertEquals(40, slugs(grid).size());
        // A second scroll at the end must request nothing more. settle waits a fixed time rather
        // than polling, because the condition being tested is that nothing arrives.
        scrollToEnd(grid);
        AppRun.settle(500);
        assertEquals(40, slugs(grid).size());
        // Pins the page counter the model reads after the first page plus one extra page, so any
        // change in how it counts shows up here.
        assertEquals(3, wishes.presenter.getModel().getCurrentPage());
    }

    /**
     * A category with few postcards shows them, then the "more postcards" divider and postcards of
     * other categories; the home feed, which has none of others, shows no divider after it.
     */
    @Test
    public void fewPostcardsAreFollowedByMorePostcards() throws Exception {
        app = AppRun.launch("lyubov");
        MainActivity activity = app.get();
        CategoryPostcardListFragment love = waitForScreen(activity, CategoryPostcardListFragment.class);
        RecyclerView grid = grid(love, R.id.postcard_list_recycler);
        assertTrue(AppRun.waitFor(() -> slugs(grid).size() > 4, 5000));
        List<String> slugs = slugs(grid);
        // The category has exactly four postcards of its own: the first four slugs must all be
        // under lyubov/ and none after them. The slug list is passed as the failure message.
        assertTrue(slugs.toString(), slugs.subList(0, 4).stream().allMatch(s -> s.startsWith("lyubov/")));
        assertTrue(slugs.subList(4, slugs.size()).stream().noneMatch(s -> s.startsWith("lyubov/")));
        // shown on the first screen, before a scroll would load the next page
        assertTrue(AppRun.texts(grid).contains("More postcards"));

        // Switches to the home animations tab through the bottom navigation, to compare against a
        // feed that has no other-category section.
        tap(activity.getNavView().findViewById(R.id.navigation_animations));
        AnimationsFragment home = waitForScreen(activity, AnimationsFragment.class);
        RecyclerView feed = grid(home, R.id.home_card_recycler);
        AppRun.waitFor(() -> slugs(feed).size() == 36, 5000);
        // Checks every adapter position, not only the laid-out rows, so a divider row anywhere in
        // the feed fails the test.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            assertFalse("row " + i, feed.getAdapter().getItemViewType(i) == ViewType.OTHER.ordinal());
        }
    }
}
