/*
 * Holds the row views of the share_item layout, each looked up once by id at construction, so
 * binding reuses them without searching again.
 */
package com.ralnodor.whatsapp.stickers.screens.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;

public class ShareItemViewHolder extends RecyclerView.ViewHolder {
    View contentLayout;
    ImageView shareItemImage;
    TextView shareText;

    public ShareItemViewHolder(View view) {
        super(view);
        this.contentLayout = view.findViewById(R.id.contentLayout);
        this.shareItemImage = (ImageView) view.findViewById(R.id.share_item_image);
        this.shareText = (TextView) view.findViewById(R.id.share_item_text);
    }
}
