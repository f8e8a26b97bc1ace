/*
 * Wraps a RecyclerView inflated from a layout and drives endless scrolling through the Paginate
 * library. setRecyclerView configures the list and binds Paginate. Paginate then polls
 * hasLoadedAllItems and isLoading and calls onLoadMore near the list's end, which is forwarded to
 * the LoadMorePostcards listener. isLoading reports only what setIsLoadingMore last stored, so the
 * owner sets it around each load and calls managePagination when results arrive: this unbinds
 * Paginate once the listener reports everything loaded and rebinds it otherwise.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;

import com.paginate.Paginate;

import com.ralnodor.whatsapp.stickers.MainConfigs;

public class OOKRecyclerView extends FrameLayout implements Paginate.Callbacks {

    private boolean isLoadingMore = false;
    private LoadMorePostcards listener;
    private Paginate paginate;

    RecyclerView recyclerView;

    public OOKRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OOKRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OOKRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Unbinds any earlier binding first so the list never carries two, then binds only if an
     * adapter is set. Threshold 2 makes onLoadMore fire when the list scrolls to within two items
     * of its end, and addLoadingListItem(false) adds no loading row to the adapter.
     */
    private void enablePagination() {
        if (paginate != null) {
            paginate.unbind();
        }

        if (recyclerView != null && recyclerView.getAdapter() != null) {
            paginate = Paginate.with(recyclerView, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(false)
                    .build();
        }
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ook_recycler_view, this);
        recyclerView = findViewById(R.id.recycler_view);
    }

    /**
     * Unbinds but keeps the reference, so a later enablePagination unbinds it again before binding
     * anew.
     */
    public void disablePagination() {
        if (paginate != null) {
            paginate.unbind();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // With no listener this reports false, which keeps pagination bound.
        return listener != null && listener.hasLoadedAllItems();
    }

    @Override
    public boolean isLoading() {
        return isLoadingMore;
    }

    public void managePagination() {
        if (hasLoadedAllItems()) {
            disablePagination();
        } else {
            enablePagination();
        }
    }

    @Override
    public void onLoadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void setIsLoadingMore(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    public void setListener(LoadMorePostcards listener) {
        this.listener = listener;
    }

    /**
     * Each call adds the decoration and scroll listener on top of any added before, since none are
     * removed here. Pagination is bound last so that Paginate sees the adapter just set.
     */
    public void setRecyclerView(RecyclerView.Adapter<BaseViewHolder> adapter, RecyclerView.OnScrollListener listener, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration, boolean isNestedScrollingEnabled) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(isNestedScrollingEnabled);

        if(decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }

        if(listener != null) {
            recyclerView.addOnScrollListener(listener);
        }

        enablePagination();
    }

    public void updateRecyclerViewBottomMargin(int bottomPadding) {
        // Sets bottom padding rather than a margin: _6sdp by default, or bottomPadding when the
        // recorded current fragment name is the stickers screen class.
        int padding = getResources().getDimensionPixelOffset(R.dimen._6sdp);
        if (MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment")) {
            padding = bottomPadding;
        }
        recyclerView.setPadding(0, 0, 0, padding);
    }

    /**
     * Callback for the owner: hasLoadedAllItems stops pagination, and onLoadMore is called when
     * Paginate wants the next page.
     */
    public interface LoadMorePostcards {

        boolean hasLoadedAllItems();
        void onLoadMore();
    }
}
