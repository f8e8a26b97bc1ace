/*
 * Feeds a RecyclerView with child-category summaries drawn as tag chips. Each holder it creates
 * gets the same click listener, so a tap on any chip reaches one OnItemClick. setData replaces the
 * whole list and redraws every row.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.CategorySummary;

public class CategoryChildTagAdapter extends RecyclerView.Adapter<CategoryChildrenTagsVH> {
    public interface OnItemClick {
        void onCategoryChildTagClick(CategorySummary categorySummary);
    }

    /**
     * Owned by the adapter and never reassigned; setData copies into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<CategorySummary> data = new ArrayList<>();
    private OnItemClick listener;

    public CategoryChildTagAdapter(OnItemClick listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(data).size();
    }

    @Override
    public void onBindViewHolder(CategoryChildrenTagsVH categoryChildrenTagsVH, int position) {
        categoryChildrenTagsVH.bind(data.get(position));
    }

    @Override
    public CategoryChildrenTagsVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView attaches holder views itself;
        // the shared listener goes to every new holder.
        return new CategoryChildrenTagsVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_child_tag,
                viewGroup, false), listener);
    }

    /**
     * The argument must not be null, because ArrayList.addAll throws NullPointerException on null;
     * an empty list clears every chip.
     */
    public void setData(List<CategorySummary> data) {
        this.data.clear();
        this.data.addAll(data);
        // Redraws all rows, since the old and new lists are not compared.
        notifyDataSetChanged();
    }
}
