/*
 * Binds one slider Postcard thumbnail into a card and loads its image through ImageLoader. On a
 * tap, it writes the holder's current adapter position onto the Postcard and passes it to the
 * callback. When the Postcard is null, nothing is set.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.animations.items.ContentItem;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import app.model.Postcard;

public class CategoryItemVH extends BaseViewHolder<ContentItem> {
    ImageView imageView;
    CardView cardView;
    private final ImageLoader imageLoader;
    private final HeaderCategoryCallback callback;
    public CategoryItemVH(View itemView,
                          ImageLoader imageLoader,
                          HeaderCategoryCallback callback) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        cardView = itemView.findViewById(R.id.cardView);
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    @Override
    public void bind(ContentItem item) {
        final Postcard data = item.getData();

        // Null data comes from the placeholder entries that HeaderCategoryAdapter adds for an
        // empty list.
        if (data != null) {
            cardView.setBackgroundResource(R.drawable.bg_with_corner_radius);
            imageLoader.loadThumbsImg(imageView, data.getImage(),null, R.color.placeholder_color);

            itemView.setOnClickListener(v-> {
                // The position is read at click time, so it reflects moves made since binding. If
                // the item is gone, RecyclerView returns NO_POSITION (-1).
                data.setPosition(getBindingAdapterPosition());
                callback.onClick(data);
            });
        }
    }
}
