/*
 * A Builder collects the title, dismiss type and target view and constructs the view. show finds
 * the hosting activity by unwrapping the context and adds the view full-screen to its content
 * frame. Once the target has been laid out, show moves the title just below it. A tap on the dim
 * background calls dismiss when the type is anywhere; dismiss detaches the view and clears the
 * showing flag, so show can add it again.
 */
package com.ralnodor.whatsapp.stickers.util.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One-time hint over the screen: dims the window and shows a title under the target view. It is
 * laid over the activity's content and removed again by dismiss.
 */
public class GuideView extends FrameLayout {

    private final View targetView;
    private final GuideDismissType dismissType;
    private final TextView titleView;
    /**
     * True between show and dismiss; it keeps show from adding the view to the content frame
     * twice.
     */
    private boolean showing;

    private GuideView(Context context, String title, GuideDismissType dismissType, View targetView) {
        super(context);
        this.targetView = targetView;
        this.dismissType = dismissType;
        // ARGB black with alpha 0x99 (153 of 255), about 60% opaque, which dims the screen behind
        // the title.
        setBackgroundColor(0x99000000);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setBackgroundColor(Color.WHITE);
        // 12dp in pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (this.dismissType == GuideDismissType.anywhere) {
                dismiss();
            }
        });
    }

    private static Activity findActivity(Context context) {
        // The activity may be wrapped several times, for example by a themed wrapper, so base
        // contexts are followed until an Activity or a non-wrapper is reached; the latter gives
        // null, and show then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || showing) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        // The target is placed only after its own layout, so the title is moved under it then.
        targetView.post(() -> {
            int[] target = new int[2];
            int[] self = new int[2];
            targetView.getLocationOnScreen(target);
            getLocationOnScreen(self);
            // The title's left edge follows the target's but is clamped inside this view: a target
            // at x 900 in a 1080-wide view with a 300-wide title gives min(900, 780) = 780.
            titleView.setTranslationX(Math.max(0, Math.min(target[0] - self[0],
                    getWidth() - titleView.getWidth())));
            // Positions are made relative to this view by subtracting its own screen location;
            // adding the target's height puts the title directly under the target.
            titleView.setTranslationY(target[1] - self[1] + targetView.getHeight());
        });
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Defaults to anywhere, the enum's only constant, so a builder that never sets it still
         * closes on tap.
         */
        private GuideDismissType dismissType = GuideDismissType.anywhere;
        private View targetView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDismissType(GuideDismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        /**
         * A target view must be set before show is called, because show posts its positioning work
         * to that view.
         */
        public GuideView build() {
            return new GuideView(context, title, dismissType, targetView);
        }
    }
}
