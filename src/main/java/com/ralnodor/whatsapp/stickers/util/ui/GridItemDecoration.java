/*
 * Spaces grid cells so that neighbours are separated by spacing both across and down, while the
 * grid's outer edges get no space.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends BaseItemDecoration {

    private final int spacing;

    public GridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int columnWidth = getTotalSpanCount(parent);

        // Items spanning every column keep zero offsets, because RecyclerView zeroes outRect
        // before asking each decoration.
        if (columnWidth == getItemSpanSize(parent, position)) {
            return;
        }

        outRect.top = isInTheFirstRow(position, columnWidth, false) ? 0 : spacing;
        // Half on each inner side adds up to a full gap: with spacing 16, two neighbours get 8 + 8
        // = 16, matching the 16 above each row after the first.
        outRect.left = isFirstInRow(position, columnWidth, false) ? 0 : (spacing / 2);
        outRect.right = isLastInRow(position, columnWidth, false) ? 0 : (spacing / 2);
        outRect.bottom = 0;
    }
}
