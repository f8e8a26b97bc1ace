/*
 * Spaces home list cells with full spacing at the outer left and right edges and half on inner
 * sides, so that each horizontal gap equals spacing.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeItemDecoration extends BaseItemDecoration {

    private final int spacing;
    private final boolean showSlider;

    public HomeItemDecoration(int spacing, boolean showSlider) {
        this.spacing = spacing;
        this.showSlider = showSlider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int columnWidth = getTotalSpanCount(parent);

        // Full-width items and adapter position 0 keep zero offsets from this decoration.
        if (columnWidth == getItemSpanSize(parent, position) || position == 0) {
            return;
        }

        int smallSpacing = spacing / 2;

        // First-row items sit flush at the top when showSlider is true; otherwise they get
        // spacing, like every later row. With spacing 20, inner sides get 10 each, so neighbours
        // are 20 apart, the same as the edges.
        outRect.top = isInTheFirstRow(position, columnWidth, true) ? showSlider ? 0 : spacing : spacing;
        outRect.left = isFirstInRow(position, columnWidth, true) ? spacing : smallSpacing;
        outRect.right = isLastInRow(position, columnWidth, true) ? spacing : smallSpacing;
        outRect.bottom = 0;
    }
}
