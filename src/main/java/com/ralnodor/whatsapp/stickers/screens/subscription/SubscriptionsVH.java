/*
 * Holds the views of one subscription row in a RecyclerView list so an adapter can fill them
 * without repeated lookups. ButterKnife fills the annotated fields from the row view when the
 * holder is built.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnodor.whatsapp.stickers.R;

public class SubscriptionsVH extends RecyclerView.ViewHolder {

    @BindView(R.id.header_title) TextView headerTitle;
    @BindView(R.id.txt_months) TextView txtMonths;
    @BindView(R.id.txt_period) TextView txtPeriod;
    @BindView(R.id.txt_price_month) TextView txtPriceMonth;
    @BindView(R.id.old_price) TextView oldPrice;
    @BindView(R.id.txt_price) TextView txtPrice;
    @BindView(R.id.parent) LinearLayout parent;
    @BindView(R.id.top_header) FrameLayout header;
    @BindView(R.id.line) View line;
    @BindView(R.id.top_view) View topView;

    public SubscriptionsVH(View view) {
        super(view);

        // Fills every annotated field from the row view at construction, so each id must exist in
        // the inflated row layout.
        ButterKnife.bind(this, view);
    }
}
