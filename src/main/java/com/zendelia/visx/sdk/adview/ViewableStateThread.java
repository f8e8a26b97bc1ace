package com.zendelia.visx.sdk.adview;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.zendelia.visx.sdk.adview.viewability.ViewabilityManager;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;

import java.lang.ref.WeakReference;

/**
 * The main purpose of this class is to detect changes in the visibility state of the Banner ad
 */
public class ViewableStateThread extends Thread {
    public static final String logTag = ViewableStateThread.class.getSimpleName();
    public final WeakReference<VisxAdView> view;
    public final ViewabilityManager viewabilityManager;
    /**
     * This is the last reported state. It starts from the constructor argument, so the first poll
     * notifies only if the real state differs.
     */
    public boolean viewable;
    public volatile boolean stopRequested;

    /**
     * This interface will be notified when the viewable state of the view changes
     */
    public interface ViewableChangeListener {
        void onViewableChange(boolean viewable);
    }

    /**
     * Class constructor that give a way to the state thread of observing the view state
     *
     * @param view     The target for checking the visibility of it
     * @param viewable The last checked state of the view
     */
    public ViewableStateThread(VisxAdView view, boolean viewable) {
        this.view = new WeakReference<>(view);
        this.viewable = viewable;
        viewabilityManager = new ViewabilityManager();
    }

    @Override
    public void interrupt() {
        super.interrupt();
    }

    @Override
    public void run() {
        Rect r = new Rect();
        // Polls every 100 ms until the thread is interrupted, a stop is requested, or the view has
        // been collected.
        while (!isInterrupted() && !stopRequested) {
            boolean v;
            if (view == null || view.get() == null) {
                break;
            }
            try {
                // only track viewability while the view is visible
                if ((view.get().getVisibility()) == View.VISIBLE) {
                    viewabilityManager.a(view.get());
                }
                // The view counts as viewable when any part of it is on screen. The listener fires
                // only when this flips, not on every poll.
                v = view.get().getGlobalVisibleRect(r);
                if (v != viewable) {
                    viewable = v;
                    view.get().onViewableChange(viewable);
                }
            } catch (RuntimeException e) {
                // Any runtime error from the view ends polling for good instead of retrying.
                break;
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.e(logTag, "InterruptedException in ViewableStateThread.run(): " + e.getMessage());
                // sleep clears the flag; restore it so the loop ends
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void start() {
        // Clears an earlier stop request before starting. Thread.start still throws if this thread
        // was already started, so a stopped thread cannot be reused.
        synchronized (this) {
            stopRequested = false;
            super.start();
        }
    }
}
