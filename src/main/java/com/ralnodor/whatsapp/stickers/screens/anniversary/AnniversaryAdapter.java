/*
 * Shows a list of name-slug pairs in a RecyclerView, one anniversary_item row per pair. The
 * fragment replaces the whole list through setAnniversaryList, which triggers a full redraw. On a
 * row click the adapter turns the pair into a Category, slug first and name second, and hands it
 * to the listener given at construction.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.OnItemClickListener;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;
import app.model.NameSlug;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryVH> {
    private List<NameSlug> anniversaryList = new ArrayList<>();
    private OnItemClickListener anniversaryCallback;


    public AnniversaryAdapter(OnItemClickListener anniversaryCallback) {
        this.anniversaryCallback = anniversaryCallback;
    }


    /**
     * Lookup and count both read through ListUtil.safe, so they see the list the same way.
     */
    private NameSlug getItem(int position) {
        return ListUtil.safe(anniversaryList).get(position);
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(anniversaryList).size();
    }

    @Override
    public void onBindViewHolder(AnniversaryVH holder, int position) {
        final NameSlug item = getItem(position);
        // The click listener is rebound on every bind because a recycled holder would otherwise
        // keep the item captured for an earlier row.
        holder.itemView.setOnClickListener(v ->
                anniversaryCallback.onItemClick(new Category(item.getSlug(), item.getName())));
        holder.bind(item);
    }

    @NonNull
    @Override
    public AnniversaryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new AnniversaryVH(layoutInflater.inflate(R.layout.anniversary_item, parent, false));
    }


    /**
     * The given list replaces the field outright rather than being merged, and
     * notifyDataSetChanged redraws every row.
     */
    void setAnniversaryList(List<NameSlug> anniversariesList) {
        this.anniversaryList = anniversariesList;
        notifyDataSetChanged();
    }
}
