/*
 * Walks the category menu from the home slider's "All" chip. A category with children opens its
 * subcategories, a subcategory opens its postcards, and back returns step by step. The test then
 * stores a favourite for the app's user directly on the content server and opens the menu's
 * favourites row, which must list exactly that postcard. The screens are reached with the same
 * tap, back and wait helpers a user's path would take.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import static com.ralnodor.whatsapp.stickers.screens.Screens.back;
import static com.ralnodor.whatsapp.stickers.screens.Screens.grid;
import static com.ralnodor.whatsapp.stickers.screens.Screens.row;
import static com.ralnodor.whatsapp.stickers.screens.Screens.rowTexts;
import static com.ralnodor.whatsapp.stickers.screens.Screens.rowWithText;
import static com.ralnodor.whatsapp.stickers.screens.Screens.slugs;
import static com.ralnodor.whatsapp.stickers.screens.Screens.tap;
import static com.ralnodor.whatsapp.stickers.screens.Screens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;
import com.ralnodor.whatsapp.stickers.util.UserPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoriesMenuFragmentTest {

    private ActivityController<MainActivity> app;

    /** Slider "all": the menu; a category with children opens its subcategories, a subcategory its postcards; the favourites row the favourites. */
    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        app = AppRun.launch("cards");
        MainActivity activity = app.get();
        AnimationsFragment home = waitForScreen(activity, AnimationsFragment.class);
        RecyclerView homeGrid = grid(home, R.id.home_card_recycler);
        // The slider is row 0 of the home grid, and it fills once the categories arrive.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(row(homeGrid, 0)).contains("All"), 5000));
        tap(rowWithText(row(homeGrid, 0).findViewById(R.id.list), "All"));

        CategoriesMenuFragment menu = waitForScreen(activity, CategoriesMenuFragment.class);
        RecyclerView rows = menu.requireView().findViewById(R.id.categories_recycler);
        // containsAll lets the menu show rows beyond these seven.
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).containsAll(
                List.of("Birthday", "Holidays", "Love", "Good morning", "Anniversary", "Names", "Wishes")));

        tap(rowWithText(rows, "Birthday"));
        SubcategoryListFragment birthday = waitForScreen(activity, SubcategoryListFragment.class);
        RecyclerView subRows = birthday.requireView().findViewById(R.id.categories_recycler);
        // The subcategories must appear in exactly this order, with nothing else.
        assertEquals(List.of("Birthday for mom", "Birthday for a friend", "Birthday for kids"), rowTexts(subRows));
        // The favourites row is hidden on a subcategory screen.
        assertTrue(birthday.requireView().findViewById(R.id.favorite_item).getVisibility() != View.VISIBLE);

        tap(rowWithText(subRows, "Birthday for mom"));
        CategoryPostcardListFragment mom = waitForScreen(activity, CategoryPostcardListFragment.class);
        // This subcategory holds exactly 10 postcards, all under its slug.
        assertTrue(AppRun.waitFor(() -> slugs(grid(mom, R.id.postcard_list_recycler)).size() == 10, 5000));
        assertTrue(slugs(grid(mom, R.id.postcard_list_recycler)).stream().allMatch(s -> s.startsWith("den-rozhdeniya/mame/")));

        back(activity);
        waitForScreen(activity, SubcategoryListFragment.class);
        // Two backs return from the postcards, through the subcategories, to the menu.
        back(activity);
        menu = waitForScreen(activity, CategoriesMenuFragment.class);

        // The favourite is stored on the server under the same id the app sends, before the
        // favourites screen is opened.
        addFavorite(UserPreferenceUtil.getAccessIdForFavoritePostcards(activity), 102);
        tap(menu.requireView().findViewById(R.id.favorite_item));
        CategoryPostcardListFragment favorites = waitForScreen(activity, CategoryPostcardListFragment.class);
        // The favourites list is opened under the slug "favorites".
        assertEquals("favorites", favorites.getFullSlug());
        AppRun.waitFor(() -> !slugs(grid(favorites, R.id.postcard_list_recycler)).isEmpty(), 5000);
        // Only the one stored favourite is shown, postcard 102.
        assertEquals(List.of("den-rozhdeniya/den-rozhdeniya-2"), slugs(grid(favorites, R.id.postcard_list_recycler)));
    }

    /** A favourite the user chose earlier (the server keeps them per user). */
    private static void addFavorite(String userId, int postcardId) throws Exception {
        // Posts a JSON body with the user id and postcard id straight to the content server's
        // favourite endpoint, outside the app.
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:"
                + Integer.getInteger("content.server.port", 8080) + "/v0/postcards/favorite").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"userId\":\"" + userId + "\",\"postcardId\":" + postcardId + "}").getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than 200 fails the test before the app reads the favourites.
        assertEquals(200, post.getResponseCode());
    }
}
