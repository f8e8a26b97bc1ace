/*
 * Binds the header row of the sticker pack list: a translated title above a nested grid of
 * postcards. The holder is given a HeaderCategoryAdapter when it is created and, on each bind,
 * attaches it to the inner RecyclerView with a fresh grid layout and hands it the header item's
 * data. The grid content therefore lives in that adapter rather than in the holder.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.StickersHeaderItem;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.List;

import app.model.Postcard;

public class StickersHeaderVH extends BaseViewHolder<StickersHeaderItem> {
    private final HeaderCategoryAdapter adapter;
    RecyclerView recyclerView;
    TextView textView;
    private final Context context;

    public StickersHeaderVH(@NonNull View itemView, HeaderCategoryAdapter adapter, Context context) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        textView = itemView.findViewById(R.id.textView);


        this.adapter = adapter;
        this.context = context;

    }


    private void setupRecyclerView(final List<Postcard> data) {
        // Five columns on tablets and four otherwise; a new layout manager is set on every bind,
        // replacing the previous one.
        int column = ConfigUtil.isTablet() ? 5 : 4;
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(context, column);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setData(data);
    }


    @Override
    public void bind(StickersHeaderItem headerItem) {
        setupRecyclerView(headerItem.getData());
        textView.setText(TranslatesUtil.translate("packs_title", context));
    }
}
