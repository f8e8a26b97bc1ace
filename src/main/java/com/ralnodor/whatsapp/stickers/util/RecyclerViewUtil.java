/*
 * Reads the first or last visible adapter position from a RecyclerView, returning -1 when the view
 * or its layout manager is null, or when the selector is neither "first" nor "last".
 */
package com.ralnodor.whatsapp.stickers.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {
    public static int getVisibleItemPosition(RecyclerView recyclerView, String position) {
        int pos = -1;
        if (recyclerView != null) {
            // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager; any
            // other manager throws ClassCastException.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                if (position.equals("first")) {
                    pos = manager.findFirstVisibleItemPosition();
                }
                if (position.equals("last")) {
                    pos = manager.findLastVisibleItemPosition();
                }
            }
        }

        return pos;
    }

    public static int getCompletelyVisibleItemPosition(RecyclerView recyclerView, String position) {
        int pos = -1;
        if (recyclerView != null) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                if (position.equals("first")) {
                    // Counts only items fully on screen; a half-shown item is skipped, and -1
                    // comes back if none fits wholly.
                    pos = manager.findFirstCompletelyVisibleItemPosition();
                }
                if (position.equals("last")) {
                    pos = manager.findLastCompletelyVisibleItemPosition();
                }
            }
        }

        return pos;
    }
}
