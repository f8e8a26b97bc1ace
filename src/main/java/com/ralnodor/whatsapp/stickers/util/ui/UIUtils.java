/*
 * Static helpers shared by the screens: resolving the hosting activity from a BaseView, clearing
 * focus, building and showing a custom toast, running a list entry animation and restarting the
 * app. restartApp clears the restart flag and calls destroyFragment on the three screen fragments
 * before recreating the activity.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.settings.SettingsFragment;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.Objects;

public class UIUtils {

    public static void clearFocus(Activity activity) {
        if (activity == null) return;
        final View viewFocus = activity.getCurrentFocus();
        if (viewFocus != null) viewFocus.clearFocus();
    }

    /**
     * Casts, so every non-null BaseView passed here must be a BaseFragment; a null view gives
     * null.
     */
    public static Activity getActivity(BaseView baseView) {
        return baseView != null ? ((BaseFragment) baseView).getActivity() : null;
    }

    public static FragmentActivity getFragmentActivity(BaseView baseView) {
        return baseView != null ? ((BaseFragment) baseView).getActivity() : null;
    }

    /**
     * Casts the result, so the host activity must be a MainActivity; a null result stays null.
     */
    public static MainActivity getMainActivity(BaseView baseView) {
        return (MainActivity) getActivity(baseView);
    }

    /**
     * If a view with the toast id already exists in the activity, the inflated content is attached
     * to it and that parent is returned. Otherwise the root is null and the new view is returned
     * unattached. The icon is shown only when an image id is given.
     */
    public static View getToastLayout(String text, @Nullable Integer imageId, Activity activity) {
        View layout = activity.getLayoutInflater()
            .inflate(R.layout.stickers_toast_view,
                activity.findViewById(R.id.stickers_toast_view));


        ImageView imageView = layout.findViewById(R.id.stickers_toast_view_icon);

        TextView title = layout.findViewById(R.id.stickers_toast_view_title);
        title.setText(text);

        if (imageId != null) {
            imageView.setImageResource(imageId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        return layout;
    }

    public static void resetAllFragments() {
        AnimationsFragment.destroyFragment();
        StickersFragment.destroyFragment();
        SettingsFragment.destroyFragment();
    }

    /**
     * The restart flag is cleared and the fragments are reset before recreate, so the new activity
     * instance starts from fresh fragments.
     */
    public static void restartApp(Activity activity) {
        ConfigUtil.setAppNeedRestart(false);
        resetAllFragments();
        activity.recreate();
    }

    /**
     * Requires an adapter to be set, otherwise requireNonNull throws. The full data change
     * notification makes every item lay out again, so the whole list plays the fall animation.
     */
    public static void runLayoutAnimation(RecyclerView recyclerView, Context context) {
        LayoutAnimationController controller =
            AnimationUtils.loadLayoutAnimation(context, R.anim.anim_fall_dawn);

        recyclerView.setLayoutAnimation(controller);
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * Does nothing for a null activity or empty text; the custom view replaces the default toast
     * look and is given no icon.
     */
    public static void showToast(Activity activity, String text) {

        if (activity == null || StringUtil.isEmpty(text)) return;

        Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
        toast.setView(getToastLayout(text, null, activity));
        toast.show();
    }
}
