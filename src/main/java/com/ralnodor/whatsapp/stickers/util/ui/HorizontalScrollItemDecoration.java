/*
 * Pads the items of a horizontal list so that each item gets spacing above and below, and the gaps
 * between neighbours and at both ends are all spacing wide.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class HorizontalScrollItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public HorizontalScrollItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int left = spacing / 2;
        int right = spacing / 2;

        if (parent.getChildAdapterPosition(view) == 0)
            left = spacing;
        // Throws NullPointerException if no adapter is set. With spacing 12, middle items get 6 on
        // each side, the first gets 12 on the left and the last 12 on the right; a lone item is
        // both first and last and gets 12 on both sides.
        if (parent.getChildAdapterPosition(view) == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1)
            right = spacing;

        outRect.top = spacing;
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = spacing;

    }
}
