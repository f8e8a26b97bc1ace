/*
 * Binds the trailing tile of the header category strip from a BannerAdItem. When the item's data
 * is TRUE, the card shows a translated label and reports a tap as a null Postcard to the callback.
 * Any other value shows a bare placeholder-coloured card that has no click handling.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.BannerAdItem;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

public class AllCategoryItemVH extends BaseViewHolder<BannerAdItem> {

    TextView textView;
    CardView cardView;
    ImageView imageView;

    private final HeaderCategoryCallback callback;
    /**
     * Used for the card colours and for the label translation.
     */
    private final Context context;
    public AllCategoryItemVH(View itemView,
                             HeaderCategoryCallback callback,
                             Context context) {
        super(itemView);
        textView = itemView.findViewById(R.id.textView);
        cardView = itemView.findViewById(R.id.cardView);
        imageView = itemView.findViewById(R.id.imageView);
        this.callback = callback;
        this.context = context;
    }

    /**
     * When isEmpty is true, the card gets the placeholder colour and the text and image are
     * hidden. bind passes true for the FALSE placeholder tile.
     */
    private void setCardView(boolean isEmpty){
        int visibility = isEmpty ? View.GONE : View.VISIBLE;
        int cardViewColor = isEmpty ?
                context.getResources().getColor(R.color.placeholder_color) :
                context.getResources().getColor(R.color.card_bg);
        cardView.setCardBackgroundColor(cardViewColor);

        textView.setVisibility(visibility);
        imageView.setVisibility(visibility);
    }

    @Override
    public void bind(BannerAdItem item) {
        // Boolean.TRUE.equals treats null data the same as FALSE, so only an explicit TRUE gets
        // the full card.
        setCardView(!Boolean.TRUE.equals(item.getData()));

        if (Boolean.TRUE.equals(item.getData())) {
            // A null argument is how StickersFragment.onClick tells this tile apart from a
            // thumbnail; it then opens the animations screen.
            itemView.setOnClickListener(v-> callback.onClick(null));
            textView.setText(TranslatesUtil.translate("big_animations",context));
        } else {
            // Holders are recycled, so the listener and label set for an earlier TRUE tile must be
            // removed here.
            itemView.setOnClickListener(null);
            textView.setText(null);
        }
    }

}
