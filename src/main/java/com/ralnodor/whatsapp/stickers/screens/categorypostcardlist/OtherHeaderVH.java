/*
 * Header row whose text is a translated string, looked up by key with the context given at
 * construction. The bound OtherItem is not read.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.animations.items.OtherItem;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

public class OtherHeaderVH extends BaseViewHolder<OtherItem> {
    TextView textView;
    private Context context;

    public OtherHeaderVH(View itemView, Context context) {
        super(itemView);
        textView = itemView.findViewById(R.id.txt_other_postcards);
        this.context = context;
    }

    private void initTranslates(Context context) {
        textView.setText(TranslatesUtil.translate("more_postcards", context));
    }

    /**
     * Runs the translation lookup on every bind, including each time a recycled holder is bound
     * again.
     */
    @Override
    public void bind(OtherItem item) {
        initTranslates(context);
    }
}
