/*
 * Drives the home "animations" feed in a Robolectric MainActivity. The first test pages through
 * the grid to the last page and returns to the top with the fab. The second test puts a local
 * HttpServer between the app and the content server that answers 500 for the home page, then
 * checks that the feed falls back to the default category. tearDown closes the activity and, when
 * that proxy ran, stops it and restores the base URL that was saved when the test instance was
 * created.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import static com.ralnodor.whatsapp.stickers.screens.Screens.pass;
import static com.ralnodor.whatsapp.stickers.screens.Screens.row;
import static com.ralnodor.whatsapp.stickers.screens.Screens.scrollToEnd;
import static com.ralnodor.whatsapp.stickers.screens.Screens.tap;
import static com.ralnodor.whatsapp.stickers.screens.Screens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.constants.ApiConfigs;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.util.RecyclerViewUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.model.Postcard;

@RunWith(RobolectricTestRunner.class)
public class AnimationsFragmentTest {

    private ActivityController<MainActivity> app;
    private HttpServer failingHome;
    /**
     * Read once when the instance is created, before any test changes the property, so tearDown
     * can restore it.
     */
    private final String baseUrl = System.getProperty(ApiConfigs.BASE_URL_PROPERTY);

    @After
    public void tearDown() {
        if (app != null) {
            // The activity is taken down in lifecycle order: pause, stop, destroy.
            app.pause().stop().destroy();
        }
        if (failingHome != null) {
            failingHome.stop(0);
            System.setProperty(ApiConfigs.BASE_URL_PROPERTY, baseUrl);
        }
    }

    /** Bottom navigation "animations": the slider, the first page, more pages while scrolling (none past the last), back to top. */
    @Test
    public void homeFeedPagesToTheLastPageAndGoesBackToTop() throws Exception {
        app = AppRun.launch(null);
        MainActivity activity = app.get();
        tap(activity.getNavView().findViewById(R.id.navigation_animations));
        AnimationsFragment home = waitForScreen(activity, AnimationsFragment.class);
        RecyclerView grid = home.ookRecyclerView.getRecyclerView();
        // The first home page holds 36 postcards. The wait's result is not asserted, so the
        // assertion on the next line reports the actual count.
        AppRun.waitFor(() -> home.adapter.getPostcards().size() == 36, 5000);
        assertEquals(36, home.adapter.getPostcards().size());
        List<Boolean> insertsEndTheList = new ArrayList<>();
        // Records, for each insertion, whether it ends at the adapter's last item, which shows
        // that pages are appended rather than placed mid-list.
        home.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                insertsEndTheList.add(start + count == home.adapter.getItemCount());
            }
        });

        // Row 0 of the grid is the category slider. Several of its labels carry a trailing space,
        // and they are matched as they are.
        List<String> slider = AppRun.texts(row(grid, 0).findViewById(R.id.list));
        assertTrue(slider.toString(), slider.containsAll(List.of("All", "Birthday ", "Holidays ", "Love ")));

        scrollToEnd(grid);
        AppRun.waitFor(() -> home.adapter.getPostcards().size() == 72, 5000);
        assertEquals(72, home.adapter.getPostcards().size());
        scrollToEnd(grid);
        // 36, then 72, then 107: the third page adds 35, fewer than a full page, and it is the
        // last one.
        AppRun.waitFor(() -> home.adapter.getPostcards().size() == 107, 5000);
        assertEquals(107, home.adapter.getPostcards().size());
        scrollToEnd(grid);
        AppRun.settle(500);
        assertEquals(107, home.adapter.getPostcards().size());
        // Three pages loaded leave the model pointing at page 4, and scrolling again asks for
        // nothing more.
        assertEquals("no page is asked past the last one", 4, home.presenter.getModel().getCurrentPage());
        // Two insertions, one for each page after the first, and both end the list; the first page
        // was loaded before the observer was registered.
        assertEquals(List.of(true, true), insertsEndTheList);

        assertEquals(View.VISIBLE, home.fab.getVisibility());
        tap(home.fab);
        // Gives the smooth scroll back to the top time to finish on the main looper's clock.
        pass(2000);
        assertEquals(0, RecyclerViewUtil.getVisibleItemPosition(grid, "first"));
        assertTrue(home.fab.getVisibility() != View.VISIBLE);
    }

    /** When the home page fails, the feed shows the default category of the app's language (English: wishes). */
    @Test
    public void homePageErrorFallsBackToTheLanguagesDefaultCategory() throws Exception {
        AppRun.startServer();
        // The content server's port comes from content.server.port, or 8080 when it is not set.
        String server = "http://127.0.0.1:" + Integer.getInteger("content.server.port", 8080);
        // Between the app and the content server: the home page answers 500, all else goes through.
        failingHome = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failingHome.createContext("/", ex -> {
            byte[] body = "{}".getBytes();
            int code = 500;
            // Only the home-page path is answered with 500 and a "{}" body. Any other path is
            // forwarded as a GET with the same headers.
            if (!ex.getRequestURI().getPath().endsWith("postcards/categories/page/home")) {
                HttpURLConnection c = (HttpURLConnection) new URL(server + ex.getRequestURI()).openConnection();
                ex.getRequestHeaders().forEach((k, v) -> c.setRequestProperty(k, String.join(",", v)));
                code = c.getResponseCode();
                // HttpURLConnection throws from getInputStream for codes of 400 and above, so the
                // error stream is read for those.
                try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    body = in.readAllBytes();
                }
                // The content type is copied so that the app's client can parse the forwarded
                // JSON.
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
            }
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        failingHome.start();
        // Points the app at the proxy; tearDown restores the saved base URL.
        System.setProperty(ApiConfigs.BASE_URL_PROPERTY, "http://127.0.0.1:" + failingHome.getAddress().getPort() + "/v0/");

        // The deep link "cards" opens the home feed.
        app = AppRun.launch("cards");
        AnimationsFragment home = waitForScreen(app.get(), AnimationsFragment.class);
        AppRun.waitFor(() -> home.adapter.getPostcards().size() == 36, 5000);
        assertEquals(36, home.adapter.getPostcards().size());
        // Every postcard shown must come from the wishes category, the English default.
        for (Postcard postcard : home.adapter.getPostcards()) {
            assertTrue(postcard.getFullSlug(), postcard.getFullSlug().startsWith("wishes/"));
        }
    }
}
