/*
 * Calls OnLoadMoreListener once the last item of a RecyclerView scrolls into view. It fires only
 * once per change in item count, so a page that is still loading is not requested twice.
 */
package com.ralnodor.whatsapp.stickers.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final OnLoadMoreListener loadMoreListener;
    private boolean isDataLoaded = false;
    private int previousTotalItemCount = 0;

    public EndlessScrollListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The layout manager must be a LinearLayoutManager or a subclass of it; any other kind
        // fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager != null) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // A changed item count means a new batch has arrived, which re-arms loading.
            if (totalItemCount != previousTotalItemCount) {
                previousTotalItemCount = totalItemCount;
                isDataLoaded = true;
            }

            // Example: with 20 items, the first visible at position 15 and 5 shown, 15 + 5 >= 20,
            // so loading fires and stays off until the count changes.
            if (loadMoreListener != null
                    && isDataLoaded
                    && (visibleItemCount + firstVisibleItemPosition >= totalItemCount)) {
                isDataLoaded = false;
                loadMoreListener.onLoadMore();
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
