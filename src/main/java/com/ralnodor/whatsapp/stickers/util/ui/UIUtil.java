/*
 * Static helpers for screens: casting MVC views to their host activities, opening links and the
 * store page, restarting the app, animating a RecyclerView, showing a custom toast, and setting
 * view visibility or unscaled text sizes. When an activity cannot be started, openLink records the
 * exception to Crashlytics and goToPlayStore shows a toast and logs it, so neither throws.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.Objects;

public class UIUtil {

  @Nullable
  public static MainActivity getMainActivity(BaseView fragmentViewMvcImp) {
    // Casts to MainActivity, so a fragment hosted by any other activity throws ClassCastException;
    // a null result passes through.
    return (MainActivity) getActivity(fragmentViewMvcImp);
  }

  public static MainActivity getMainActivityDialog(BaseView viewImp) {
    // Unlike the other getters there is no null check: a null view or one that is not a BaseDialog
    // throws.
    return (MainActivity) ((BaseDialog) viewImp).getActivity();
  }

  @Nullable
  public static Activity getActivity(BaseView fragmentViewMvcImp) {
    // A non-null view must be a BaseFragment or the cast throws; getActivity itself yields null
    // while the fragment is detached.
    return fragmentViewMvcImp != null ? ((BaseFragment) fragmentViewMvcImp).getActivity() : null;
  }

  @Nullable
  public static FragmentActivity getFragmentActivity(BaseView fragmentViewMvcImp) {
    return fragmentViewMvcImp != null ? ((BaseFragment) fragmentViewMvcImp).getActivity() : null;
  }

  public static void openLink(String link, Context context) {
    // A null or empty link or a null context makes this a no-op.
    if (StringUtil.isNotNullOrEmpty(link) && context != null) {
      Uri webpage = Uri.parse(link);
      Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
      // NEW_TASK lets a non-activity context, such as the application context, start the viewer.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // When no installed app can handle the URI, nothing happens and no error is shown.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
        try {
          context.startActivity(intent);
        } catch (Exception e) {
          FirebaseCrashlytics.getInstance().recordException(e);
        }
      }
    }
  }

  public static void goToPlayStore(Activity activity, CharSequence error) {
    if (activity != null) {
      try {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralnodor.whatsapp.stickers")));
      } catch (ActivityNotFoundException anfe) {
        // The caller-supplied error text tells the user why the store page did not open.
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        CrashlyticsUtils.logException(anfe);
      }
    }
  }

  public static void restartApp(Activity currentActivity) {
    // The restart state is updated before recreate() so that it is already in place when the
    // activity is rebuilt; currentActivity must be non-null here, unlike the other helpers.
    ConfigUtil.setAppNeedRestart(false);
    SubsPreferenceUtil.setDeepLinkForReset(currentActivity);
    resetAllFragments();
    currentActivity.recreate();
  }

  public static void runLayoutAnimation(RecyclerView recyclerView, Context context) {
    LayoutAnimationController controller =
        AnimationUtils.loadLayoutAnimation(context, R.anim.anim_fall_dawn);

    recyclerView.setLayoutAnimation(controller);
    // Throws NullPointerException if no adapter is set; the full rebind makes the new layout
    // animation run on the freshly laid-out children.
    Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
    recyclerView.scheduleLayoutAnimation();
  }

  public static void resetAllFragments() {
    AnimationsFragment.destroyFragment();
    StickersFragment.destroyFragment();
  }

  public static void showToast(Activity activity, String error) {
    if (activity != null) {
      // Messages that StringUtil treats as empty are not shown.
      if (!StringUtil.isEmpty(error)) {
        Toast toast = Toast.makeText(activity, error, Toast.LENGTH_LONG);
        // A null icon makes the toast text-only, because getToastLayout hides the image.
        View toastLayout = getToastLayout(error, null, activity);
        toast.setView(toastLayout);
        toast.show();
      }
    }
  }

  public static View getToastLayout(String error, Integer icon, Activity activity) {
    LayoutInflater inflater = activity.getLayoutInflater();
    View layout = inflater.inflate(R.layout.stickers_toast_view, (ViewGroup) activity.findViewById(R.id.stickers_toast_view));
    ImageView imageView = layout.findViewById(R.id.stickers_toast_view_icon);
    TextView toastText = layout.findViewById(R.id.stickers_toast_view_title);
    toastText.setText(error);
    // The icon is a drawable resource id; GONE, not INVISIBLE, lets the text take the freed space.
    if (icon != null) {
      imageView.setImageResource(icon);
      imageView.setVisibility(View.VISIBLE);
    } else {
      imageView.setVisibility(View.GONE);
    }
    return layout;
  }

  public static void setVisibilityForAdView(View progressBar, View emptyView, View banner,
                                            View nativeView, int progressVisibility,
                                            int emptyViewVisibility, int bannerVisibility,
                                            int nativeVisibility) {
    // All four views must be non-null; if any is null, none of them is changed.
    if (progressBar != null && emptyView != null && banner != null && nativeView != null) {
      progressBar.setVisibility(progressVisibility);
      emptyView.setVisibility(emptyViewVisibility);
      banner.setVisibility(bannerVisibility);
      nativeView.setVisibility(nativeVisibility);
    }
  }

  public static void setVisibility(View progressBar, int setVisibility) {
    if (progressBar != null) {
      progressBar.setVisibility(setVisibility);
    }
  }

  /**
   * Divides the dimension by the user's font scale so the text keeps its designed pixel size, e.g.
   * 48px at fontScale 1.5 becomes 32px.
   */
  public static void unScaleTextIfNeed(Resources res, int sizeResId, TextView... tvs) {
    float textSize = 0f;
    // A zero or negative id leaves textSize at 0, so the loop below is skipped and no view
    // changes.
    if (sizeResId > 0) {
      textSize = res.getDimension(sizeResId);
      // undo the system font scale
      float scale = res.getConfiguration().fontScale;
      // A scale of exactly 1 needs no correction, and a non-positive scale is skipped to avoid
      // dividing by zero.
      if (scale > 0 && scale != 1f) {
        textSize = textSize / scale;
      }
    }
    // setTextSize
    if (textSize > 0 && tvs != null) {
      for (TextView tv : tvs) {
        if (tv != null) {
          // COMPLEX_UNIT_PX stops the platform from applying the font scale again to the already
          // corrected value.
          tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
      }
    }
  }
}
