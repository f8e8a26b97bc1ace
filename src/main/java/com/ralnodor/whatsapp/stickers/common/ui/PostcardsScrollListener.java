/*
 * Bridges RecyclerView's scroll, item touch and child attach listener interfaces to one small
 * Listener callback. onScrolled and onInterceptTouchEvent forward to the Listener when one was
 * given, and the other touch and attach callbacks are empty. Since interception is always
 * declined, the RecyclerView and its children go on handling every gesture themselves.
 */
package com.ralnodor.whatsapp.stickers.common.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;

/**
 * Scroll and touch listener of a postcard list. It hands scroll and intercepted touch events on to
 * the screen's Listener; it never consumes a touch.
 */
public class PostcardsScrollListener extends RecyclerView.OnScrollListener
        implements RecyclerView.OnItemTouchListener, RecyclerView.OnChildAttachStateChangeListener {

    /**
     * May be null; each forward checks it first.
     */
    private final Listener listener;

    public PostcardsScrollListener(FragmentActivity activity, RecyclerView recyclerView, PostcardAdapter adapter,
                                   String pageType, String slug, Listener listener) {
        this.listener = listener;
    }

    public PostcardsScrollListener(FragmentActivity activity, RecyclerView recyclerView, PostcardAdapter adapter,
                                   String pageType, String slug, Listener listener, boolean isNested) {
        // Delegates to the six-argument constructor.
        this(activity, recyclerView, adapter, pageType, slug, listener);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (listener != null) listener.onScrolled(recyclerView);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (listener != null) listener.onInterceptTouchEvent(rv, e);
        // Returning false means RecyclerView never routes the gesture to this listener's
        // onTouchEvent, so the empty onTouchEvent below does not run for it.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }

    public interface Listener {
        void onScrolled(RecyclerView recyclerView);

        void onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);
    }
}
