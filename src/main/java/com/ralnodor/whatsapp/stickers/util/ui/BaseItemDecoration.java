/*
 * Grid position helpers for RecyclerView item decorations. Span lookups fall back to 1 when the
 * layout manager is not a GridLayoutManager. The row tests take an adapter position, the span
 * count and whether position 0 is a header, and shift positions by one when it is.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {

    public int getItemSpanSize(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(position) : 1;
    }

    public int getTotalSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    public boolean isFirstInRow(int position, int spanCount, boolean headerExist) {
        // The arithmetic treats every item as one span wide. With spanCount 3 and a header,
        // positions 1, 4 and 7 start rows; without one, 0, 3 and 6 do.
        return headerExist ? ((position - 1) % spanCount) == 0 : (position % spanCount) == 0;
    }

    public boolean isInTheFirstRow(int position, int spanCount, boolean headerExist) {
        return headerExist ? position - 1 < spanCount : position < spanCount;
    }

    public boolean isLastInRow(int position, int spanCount, boolean headerExist) {
        // An item is last in its row when the next position starts a row: with spanCount 3 and no
        // header, 2 is last because 3 is first.
        return isFirstInRow(position + 1, spanCount, headerExist);
    }

}
