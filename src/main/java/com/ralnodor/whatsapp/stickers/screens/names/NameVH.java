/*
 * Row holder for one name section: a title plus a FlexboxLayout that wraps one tappable text chip
 * per name. bind clears the container and rebuilds every chip from the section's list, because a
 * holder is reused for different sections. A tap on a chip turns that name pair into a Category
 * and passes it to the listener.
 */
package com.ralnodor.whatsapp.stickers.screens.names;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.OnItemClickListener;

import java.util.List;

import app.model.Category;
import app.model.NamePair;

public class NameVH extends RecyclerView.ViewHolder {
	FlexboxLayout sectionContainer;
	TextView sectionTitle;

	NameVH(View itemView) {
		super(itemView);
		sectionTitle = itemView.findViewById(R.id.section_title);
		sectionContainer = itemView.findViewById(R.id.section_container);
	}

	private TextView createTextView(Context context) {
		TextView textView = new TextView(context);
		textView.setTextColor(Color.BLACK);
		// Padding and the margins below are raw pixels, so the chip spacing differs in size across
		// screen densities.
		textView.setPadding(20, 5, 20, 5);

		FlexboxLayout.LayoutParams params =
						new FlexboxLayout.LayoutParams(
										FlexboxLayout.LayoutParams.WRAP_CONTENT,
										FlexboxLayout.LayoutParams.WRAP_CONTENT);


		// Right and vertical margins space chips apart as they wrap across lines; no left margin,
		// so the first chip sits flush with the container edge.
		params.setMargins(0, 6, 12, 6);
		textView.setLayoutParams(params);
		return textView;
	}

	public void bind(Context context, Pair<String, List<NamePair>> item, OnItemClickListener callback) {
		final String STRING_LETTER = item.first;
		final List<NamePair> NAMES = item.second;

		sectionTitle.setText(STRING_LETTER);
		// Clearing is required because the holder is recycled; without it, chips from the previous
		// section would pile up.
		sectionContainer.removeAllViews();

		// A null list leaves the heading shown over an empty container.
		if (NAMES == null) {
			return;
		}

		for (NamePair name : NAMES) {
			TextView namePair = createTextView(context);
			namePair.setText(name.getFirstValue());
			namePair.setGravity(Gravity.CENTER_VERTICAL);
			namePair.setBackgroundResource(R.drawable.category_tag_background);
			// Overrides the padding set in createTextView, so these values are the ones shown.
			namePair.setPadding(25, 10, 25, 10);

			namePair.setOnClickListener(v -> {
				// A new Category is built from the pair's first and second values on each click;
				// nothing is cached per chip.
				callback.onItemClick(new Category(name.getFirstValue(), name.getSecondValue()));
			});
			sectionContainer.addView(namePair);
		}
	}
}
