/*
 * Holds one anniversary row and shows the item's slug in its text view.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;

import app.model.NameSlug;

public class AnniversaryVH extends RecyclerView.ViewHolder {
    TextView textViewAnniversary;

    AnniversaryVH(View itemView) {
        super(itemView);
        // The text view is looked up once here, so bind only sets text each time the holder is
        // reused.
        textViewAnniversary = itemView.findViewById(R.id.text_view_anniversary);
    }

    public void bind(NameSlug item) {
        textViewAnniversary.setText(item.getSlug());
    }
}
