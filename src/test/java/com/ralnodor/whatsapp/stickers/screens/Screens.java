package com.ralnodor.whatsapp.stickers.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.util.ui.OOKRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.model.Postcard;

/** Steps of the postcard screens' tests: the screen on top, taps and list rows as a user reaches them. */
public final class Screens {

    /** Longer than the 300 ms that the screens' tap guard (ScheduleExecutorService) drops repeated taps for. */
    private static final long TAP_GUARD_MS = 350;

    private Screens() {
    }

    /** Waits until a fragment of the class is the visible screen with its view, and returns it. */
    public static <T extends Fragment> T waitForScreen(MainActivity activity, Class<T> screen) {
        assertTrue("screen " + screen.getSimpleName() + " expected, was " + activity.getLastVisibleFragment(),
                AppRun.waitFor(() -> screen.isInstance(activity.getLastVisibleFragment())
                        && activity.getLastVisibleFragment().isResumed(), 5000));
        return screen.cast(activity.getLastVisibleFragment());
    }

    /** A user's tap: after the screens' tap guard has passed, then lets the app work. */
    public static void tap(View view) {
        AppRun.settle(TAP_GUARD_MS);
        view.performClick();
        pass(300);
    }

    /** Lets the given time pass on the main looper's clock (delayed tasks, animations, smooth scrolls), then its requests come back. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppRun.settle(200);
    }

    /** The row at the adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls the list to its last row, as a user scrolls to load more. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        pass(300);
    }

    /** The device's back key: its press and release sent to the activity. */
    public static void back(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        pass(300);
    }

    /** The postcard grid of a screen (home, a category's postcards). */
    public static RecyclerView grid(Fragment screen, int ookRecyclerViewId) {
        return ((OOKRecyclerView) screen.requireView().findViewById(ookRecyclerViewId)).getRecyclerView();
    }

    /** The full slugs of the postcards a grid holds, in order. */
    public static List<String> slugs(RecyclerView grid) {
        List<String> slugs = new ArrayList<>();
        for (Postcard postcard : ((PostcardAdapter) grid.getAdapter()).getPostcards()) {
            slugs.add(postcard.getFullSlug());
        }
        return slugs;
    }

    /**
     * Where a finger lands on the text (trimmed) in the list's rows, scrolled into view: the text's
     * innermost view that takes taps, else its row.
     */
    public static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text.trim(), View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.isShown() && ((TextView) view).getText().toString().trim().equals(text.trim())) {
                    while (view != row && !view.hasOnClickListeners()) {
                        view = (View) view.getParent();
                    }
                    return view;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The trimmed texts of all rows of the list, scrolling through it. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (String shown : AppRun.texts(row(list, i))) {
                texts.add(shown.trim());
            }
        }
        return texts;
    }
}
