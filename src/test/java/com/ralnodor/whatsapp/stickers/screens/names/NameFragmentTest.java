/*
 * Drives the names screen through the imena deep link. It checks the sectioned list, then a tap on
 * a name that leads to that name's postcards and back again, and then the search filter with its
 * empty page. Both tests read the list through shown, which joins the texts of every section row.
 * They type through search, which sets the query and waits before the caller reads the rows.
 */
package com.ralnodor.whatsapp.stickers.screens.names;

import static com.ralnodor.whatsapp.stickers.screens.Screens.back;
import static com.ralnodor.whatsapp.stickers.screens.Screens.grid;
import static com.ralnodor.whatsapp.stickers.screens.Screens.row;
import static com.ralnodor.whatsapp.stickers.screens.Screens.rowWithText;
import static com.ralnodor.whatsapp.stickers.screens.Screens.slugs;
import static com.ralnodor.whatsapp.stickers.screens.Screens.tap;
import static com.ralnodor.whatsapp.stickers.screens.Screens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NameFragmentTest {

    /**
     * The 14 texts of the six sections A, B, E, I, M and O, in order. Each section gives its
     * letter and then its names; for example, A gives A, Anna and Alexander.
     */
    private static final List<String> ALL_NAMES =
            List.of("A", "Anna", "Alexander", "B", "Boris", "E", "Elena", "I", "Ivan", "M", "Maria", "Mikhail", "O", "Olga");

    private ActivityController<MainActivity> app;

    /** Deep link imena: the names by letter; a name opens its postcards, and back returns to the names. */
    @Test
    public void namesOpenTheirPostcards() throws Exception {
        app = AppRun.launch("imena");
        MainActivity activity = app.get();
        NameFragment names = waitForScreen(activity, NameFragment.class);
        // Six is the number of sections, not the 14 names. The wait's result isn't asserted, so a
        // list that is still loading shows up as a failure in the equality check below.
        AppRun.waitFor(() -> names.bdByNameAdapter.getItemCount() == 6, 5000);
        assertEquals(ALL_NAMES, shown(names));
        // the loading page has gone from over the list
        assertFalse(activity.stateLayout.isShown());

        tap(rowWithText(names.recyclerBdByName, "Boris"));
        CategoryPostcardListFragment boris = waitForScreen(activity, CategoryPostcardListFragment.class);
        // The Boris list fills in asynchronously, so the wait polls the grid's slugs for up to
        // 5000 ms until the boris-1 postcard appears.
        assertTrue(AppRun.waitFor(() -> slugs(grid(boris, R.id.postcard_list_recycler)).contains("imena/boris/boris-1"), 5000));

        back(activity);
        waitForScreen(activity, NameFragment.class);
    }

    /** The search keeps the names starting with the query; no match shows the empty text; an empty query restores the list. */
    @Test
    public void searchFiltersAndRestoresTheNames() throws Exception {
        app = AppRun.launch("imena");
        NameFragment names = waitForScreen(app.get(), NameFragment.class);
        AppRun.waitFor(() -> names.bdByNameAdapter.getItemCount() == 6, 5000);
        assertEquals(ALL_NAMES, shown(names));

        search(names, "ma");
        // Maria matches the lower-case query, while Mikhail, also under M, is dropped, so a single
        // section with its letter and Maria remains.
        assertEquals(List.of("m", "Maria"), shown(names));
        assertEquals(View.GONE, names.emptyNamePageLayout.getVisibility());

        // Mz matches the M letter but no name under it, and x matches no letter at all; both must
        // bring up the empty page.
        search(names, "Mz");
        assertEquals(View.VISIBLE, names.emptyNamePageLayout.getVisibility());
        search(names, "x");
        assertEquals(View.VISIBLE, names.emptyNamePageLayout.getVisibility());
        assertTrue(AppRun.texts(names.emptyNamePageLayout).contains("No names found"));

        search(names, "");
        assertEquals(ALL_NAMES, shown(names));
        assertEquals(View.GONE, names.emptyNamePageLayout.getVisibility());
    }

    /** The letters and names of all sections, scrolling through the list. */
    private static List<String> shown(NameFragment names) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < names.bdByNameAdapter.getItemCount(); i++) {
            // Each section is one row holding its letter and its names, so the 6 rows give the 14
            // texts.
            texts.addAll(AppRun.texts(row(names.recyclerBdByName, i)));
        }
        return texts;
    }

    private static void search(NameFragment names, String query) {
        // Passing false leaves the query unsubmitted, so the filter has to react to the text
        // change alone.
        names.search.setQuery(query, false);
        AppRun.settle(200);
    }
}
