/*
 * Shows a list of tags as clickable text rows in a RecyclerView and reports a tapped tag to the
 * OnItemClick listener given at construction. setData replaces the whole list and redraws every
 * row, and every ViewHolder shares that one listener.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.Tag;

public class CategoryTagAdapter extends RecyclerView.Adapter<CategoryTagAdapter.ViewHolder> {

    private OnItemClick listener;
    /**
     * Starts empty, so the adapter shows zero rows until setData is called.
     */
    private List<Tag> data = new ArrayList<>();

    public CategoryTagAdapter(OnItemClick listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(data).size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tag item = data.get(position);
        holder.bind(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_tag, parent, false), listener);
    }

    public void setData(List<Tag> result) {
        // Clears before adding so the list holds only the new result. ArrayList.addAll throws
        // NullPointerException on a null result, and by then the old rows are already gone.
        data.clear();
        data.addAll(result);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        private final OnItemClick listener;

        private ViewHolder(View view, OnItemClick listener) {
            super(view);
            textView = view.findViewById(R.id.textView);
            this.listener = listener;
        }

        public void bind(Tag item) {
            textView.setText(item.getTitle());
            // The click handler is reset on every bind because holders are recycled. Without this,
            // a reused row would report the tag it showed before.
            textView.setOnClickListener(view -> listener.onCategoryTagClick(item));
            textView.setContentDescription(item.getTitle());
        }
    }

    public interface OnItemClick {
        void onCategoryTagClick(Tag tag);
    }
}
