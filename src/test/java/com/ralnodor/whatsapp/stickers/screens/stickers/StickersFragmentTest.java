/*
 * Checks the sticker packs home screen. It covers the header row at position 0 with its nested
 * slider list, the pack rows after it, paging from 8 to 10 packs, a tap on a pack, and the
 * stickers/3 deep link. The helpers read the nested recycler_view, find the header as the child
 * holding a nested recyclerView, scroll to a pack row by title, and collect titles straight from
 * the adapter.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.PackItem;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.services.stickers.WhatsAppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The sticker packs list, the home screen at start, against the stand-in server (10 packs, 8 a
 * page): slider header, paging, a tap on a pack, and a pack opened from a deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class StickersFragmentTest {

    @Test
    public void homeListsThePacksUnderTheSliderAndPagesOn() throws Exception {
        MainActivity activity = AppRun.launch(null).get();
        // Waits for a full first page of 8 titles and for the header row to be laid out.
        assertTrue(WhatsAppHost.waitAdvancing(() -> titles(activity).size() >= 8 && header(activity) != null));
        assertTrue(activity.getLastVisibleFragment() instanceof StickersFragment);

        // The header: the server's 4 slider animations and the "all animations" tile.
        View header = header(activity);
        assertEquals(5, ((RecyclerView) header.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(List.of("Cats", "Dogs", "Hearts", "Stars", "Flowers", "Smiles"), titles(activity).subList(0, 6));
        // One header row plus the first page of 8 packs gives 9 items.
        assertEquals(1 + 8, list(activity).getAdapter().getItemCount());

        // Scrolling to the end loads page 2, then paging stops.
        RecyclerView list = list(activity);
        // Scrolling to position 8, the last row, is what asks for page 2; its two packs bring the
        // count to 11.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(WhatsAppHost.waitAdvancing(() -> list.getAdapter().getItemCount() == 1 + 10));
        // Position 10 is now the last row; after the settle the count must still be 11, so no
        // further page is fetched.
        list.scrollToPosition(10);
        AppRun.settle(500);
        assertEquals(1 + 10, list.getAdapter().getItemCount());
    }

    @Test
    public void aTapOnAPackOpensItsScreen() throws Exception {
        MainActivity activity = AppRun.launch(null).get();
        assertTrue(WhatsAppHost.waitAdvancing(() -> titles(activity).contains("Dogs")));
        row(activity, "Dogs").performClick();
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersPackFragment));
        assertPackShown(activity, "Dogs");
    }

    @Test
    public void aDeepLinkOpensThePackOnceThenBackShowsTheList() throws Exception {
        // No list is shown first: the deep link must open the Hearts pack directly.
        MainActivity activity = AppRun.launch("stickers/3").get();
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersPackFragment));
        assertPackShown(activity, "Hearts");

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersFragment
                && titles(activity).contains("Hearts")));
        // Settling after back and checking again shows that the deep link does not reopen the
        // pack.
        AppRun.settle(500);
        assertTrue(activity.getLastVisibleFragment() instanceof StickersFragment);
    }

    private static void assertPackShown(MainActivity activity, String title) {
        AppRun.settle(300);
        View screen = activity.getLastVisibleFragment().requireView();
        assertEquals(title, ((TextView) screen.findViewById(R.id.txt_pack_name_detail)).getText().toString());
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.recycler_stickers_detail)).getAdapter().getItemCount());
        // The pack row's one-second tap lock runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recycler_stickers).findViewById(R.id.recycler_view);
    }

    private static View header(MainActivity activity) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the header row holds a nested recyclerView. null comes back when that row isn't
            // bound, for example when it has been scrolled out.
            if (list.getChildAt(i).findViewById(R.id.recyclerView) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static View row(MainActivity activity, String title) {
        // The adapter puts the header at 0, so a title's position is its index plus 1. For
        // example, Dogs at index 1 sits at position 2, and an unknown title gives -1 + 1 = 0, the
        // header.
        int position = 1 + titles(activity).indexOf(title);
        list(activity).scrollToPosition(position);
        AppRun.settle(300);
        // The scroll and settle come first because findViewByPosition returns only rows that are
        // laid out.
        return list(activity).getLayoutManager().findViewByPosition(position);
    }

    /** The pack titles the list holds (bound for every row, shown or not). */
    private static List<String> titles(MainActivity activity) {
        List<String> out = new ArrayList<>();
        // Another screen on top gives an empty list, which keeps the waits polling instead of
        // reading a list that isn't there.
        if (!(activity.getLastVisibleFragment() instanceof StickersFragment)) return out;
        StickersPackAdapter adapter = (StickersPackAdapter) list(activity).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Only PackItem entries carry titles; the header item is skipped.
            if (adapter.getItem(i) instanceof PackItem) out.add(((PackItem) adapter.getItem(i)).getData().getTitle());
        }
        return out;
    }
}
