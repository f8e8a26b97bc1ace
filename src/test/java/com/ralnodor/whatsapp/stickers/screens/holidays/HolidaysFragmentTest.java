/*
 * Opens the holidays screen by its deep links and checks three things: the month strip
 * (recyclerMonths), the holiday rows (recyclerHolidays), and opening a holiday's postcard list.
 * Holidays load asynchronously, so each step first polls holidaysAdapter's item count. The counts
 * 12 and 2 and the dates and names come from the content the app receives. rowTexts returns the
 * texts of laid-out rows, so a holiday's date and name appear as separate entries.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import static com.ralnodor.whatsapp.stickers.screens.Screens.back;
import static com.ralnodor.whatsapp.stickers.screens.Screens.grid;
import static com.ralnodor.whatsapp.stickers.screens.Screens.rowTexts;
import static com.ralnodor.whatsapp.stickers.screens.Screens.rowWithText;
import static com.ralnodor.whatsapp.stickers.screens.Screens.slugs;
import static com.ralnodor.whatsapp.stickers.screens.Screens.tap;
import static com.ralnodor.whatsapp.stickers.screens.Screens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class HolidaysFragmentTest {

    private ActivityController<MainActivity> app;

    /** Deep link prazdniki: the whole year by date; a holiday opens its postcards, back returns. */
    @Test
    public void yearOfHolidaysOpensAHolidaysPostcards() throws Exception {
        app = AppRun.launch("prazdniki");
        MainActivity activity = app.get();
        HolidaysFragment holidays = waitForScreen(activity, HolidaysFragment.class);
        // The whole year produces 12 adapter items, the condition for the list having loaded.
        assertTrue(AppRun.waitFor(() -> holidays.holidaysAdapter.getItemCount() == 12, 5000));
        // The strip's first entry stands for the whole year.
        assertEquals("All year", rowTexts(holidays.recyclerMonths).get(0));
        // containsAll ignores order and extra entries, so only the presence of these dates and
        // names is pinned.
        assertTrue(rowTexts(holidays.recyclerHolidays).containsAll(List.of("1 January", "New Year", "14 February",
                "Valentine's Day", "25 December", "Christmas", "31 December")));

        tap(rowWithText(holidays.recyclerHolidays, "Valentine's Day"));
        CategoryPostcardListFragment valentine = waitForScreen(activity, CategoryPostcardListFragment.class);
        assertTrue(AppRun.waitFor(() -> slugs(grid(valentine, R.id.postcard_list_recycler)).size() >= 3, 5000));
        // The holiday's own postcards come first: the first three slugs lie under its category
        // path.
        assertTrue(slugs(grid(valentine, R.id.postcard_list_recycler)).subList(0, 3).stream()
                .allMatch(s -> s.startsWith("prazdniki/den-svyatogo-valentina/")));

        back(activity);
        // Back must restore the holidays screen, not the postcard list.
        waitForScreen(activity, HolidaysFragment.class);
    }

    /** Deep link prazdniki/december opens that month; another month from the strip shows its holidays. */
    @Test
    public void monthLinkAndMonthStrip() throws Exception {
        app = AppRun.launch("prazdniki/december");
        HolidaysFragment holidays = waitForScreen(app.get(), HolidaysFragment.class);
        assertTrue(AppRun.waitFor(() -> holidays.holidaysAdapter.getItemCount() > 0, 5000));
        // The exact list for December: the 31 December row gives its date but no name text.
        assertEquals("New Year's Eve shows as its big picture", List.of("25 December", "Christmas", "31 December"),
                rowTexts(holidays.recyclerHolidays));

        tap(rowWithText(holidays.recyclerMonths, "March"));
        // Choosing March reloads the list; two items is the condition that the new month has
        // arrived.
        assertTrue(AppRun.waitFor(() -> holidays.holidaysAdapter.getItemCount() == 2, 5000));
        assertEquals(List.of("8 March", "Women's Day"), rowTexts(holidays.recyclerHolidays));
    }
}
