/*
 * Calls ResponseUtil directly with Retrofit error responses against a live MainActivity, and
 * watches which fragment sits in the fragment container. A 403 leaves the stickers screen in
 * place. A 404 opens ErrorPageFragment with its home card, and clicking that card returns to
 * StickersFragment. A 500 passed to isFailed opens the page with both the home card and the bar
 * layout GONE. All steps share one activity and run in order, each starting from the
 * StickersFragment the previous step left on top.
 */
package com.ralnodor.whatsapp.stickers.screens.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A failed request opens the error page as ResponseUtil decides: 404 the not-found page with a
 * way home, 400/500 the failure page, other codes none.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorPageFragmentTest {

    private ActivityController<MainActivity> controller;

    @Test
    public void failedRequestsOpenTheErrorPageByCode() throws Exception {
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();
        assertTrue(AppRun.waitFor(() -> current(activity) instanceof StickersFragment, 5000));
        ResponseUtil responseUtil = new ResponseUtil();

        assertFalse(responseUtil.needToShowErrorPage(failed(403), activity, false));
        // A page that must not open cannot be waited for, so the test lets pending work run for a
        // fixed time and then checks the top screen.
        AppRun.settle(200);
        assertTrue(current(activity) instanceof StickersFragment);

        assertTrue(responseUtil.needToShowErrorPage(failed(404), activity, false));
        assertTrue(AppRun.waitFor(() -> current(activity) instanceof ErrorPageFragment, 5000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_page_home_card_view).getVisibility());
        assertEquals("Go home", text(activity, R.id.error_page_home_button));
        // Returning home here restores StickersFragment, which the next step starts from.
        activity.findViewById(R.id.error_page_home_card_view).performClick();
        assertTrue(AppRun.waitFor(() -> current(activity) instanceof StickersFragment, 5000));

        // A response that could not be parsed counts as 500.
        assertTrue(responseUtil.isFailed(500, activity, true));
        assertTrue(AppRun.waitFor(() -> current(activity) instanceof ErrorPageFragment, 5000));
        // The failure page hides the home card and the bar, unlike the not-found page.
        assertEquals(View.GONE, activity.findViewById(R.id.error_page_home_card_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.error_page_bar_layout).getVisibility());
        assertFalse(text(activity, R.id.error_page_title_text).isEmpty());
    }

    private static Response<Object> failed(int code) {
        // Builds a Retrofit error response with an empty JSON body; Response.error rejects codes
        // below 400, so only error codes can be passed.
        return Response.error(code, ResponseBody.create("{}", MediaType.get("application/json")));
    }

    private static Fragment current(MainActivity activity) {
        // The fragment currently in the main container, or null when none has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(MainActivity activity, int id) {
        // Assumes the view is a TextView; any other view type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
