/*
 * RecyclerView adapter that shows one row per section, where a section is a pair of a heading
 * string and its list of name pairs. The fragment hands in a whole new list through setNamesList,
 * which triggers a full rebind. Each row is drawn by NameVH, which gets the click callback given
 * to this adapter's constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.names;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.OnItemClickListener;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.NamePair;

public class NameAdapter extends RecyclerView.Adapter<NameVH> {
	/**
	 * Starts empty so the count is zero before any data arrives; setNamesList replaces this
	 * reference.
	 */
	private List<Pair<String, List<NamePair>>> nameItemList = new ArrayList<>();
	private OnItemClickListener nameCallback;

	public NameAdapter(OnItemClickListener nameCallback) {
		this.nameCallback = nameCallback;
	}

	private Pair<String, List<NamePair>> getItem(int position) {
		// Reads go through ListUtil.safe, the same wrapper getItemCount uses, so the count and the
		// lookups agree.
		return ListUtil.safe(nameItemList).get(position);
	}

	@Override
	public int getItemCount() {
		return ListUtil.safe(nameItemList).size();
	}

	@Override
	public void onBindViewHolder(NameVH holder, int position) {
		Context context = holder.itemView.getContext();
		Pair<String, List<NamePair>> sectionItem = getItem(position);
		// The same callback goes to every row, so a click on any name reaches the one listener
		// passed to the constructor.
		holder.bind(context, sectionItem, nameCallback);
	}

	@Override
	public NameVH onCreateViewHolder(ViewGroup viewGroup, int i) {
		Context context = viewGroup.getContext();
		// attachToRoot is false because RecyclerView attaches the row view itself; passing the
		// parent still lets the layout params resolve.
		View view = LayoutInflater.from(context).inflate(R.layout.name_section_item, viewGroup, false);
		return new NameVH(view);
	}

	void setNamesList(List<Pair<String, List<NamePair>>> list) {
		// Stores the caller's list reference directly, and notifyDataSetChanged redraws every
		// visible row because no finer change information is computed.
		nameItemList = list;
		notifyDataSetChanged();
	}
}
