/*
 * Drives fragment navigation for MainActivity and keeps its bottom navigation bar in step.
 * navigateToFragment replaces the container's content and pushes the fragment on the back stack,
 * using the fragment's canonical class name as its tag. onBackClick either finishes the activity,
 * pops one entry or calls goToHome. After a navigation or a pop, manageNavigationControl rebuilds
 * every nav item from the bottom_navigation_item layout. It picks each item's icon, text color and
 * translated title from isStickers on the shown fragment and from the animations_on_first_page
 * action.
 */
package com.ralnodor.whatsapp.stickers.common.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryFragment;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.names.NameFragment;
import com.ralnodor.whatsapp.stickers.screens.settings.SettingsFragment;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

public class ScreenManager {

  private static final String ANIMATIONS_FRAGMENT_TAG = AnimationsFragment.class.getCanonicalName();
  private static final String STICKERS_FRAGMENT_TAG = StickersFragment.class.getCanonicalName();

  private static final String CATEGORIES_MENU_FRAGMENT_TAG = CategoriesMenuFragment.class.getCanonicalName();
  private static final String SUBCATEGORY_MENU_FRAGMENT_TAG = SubcategoryListFragment.class.getCanonicalName();
  private static final String CATEGORY_POSTCARD_LIST_FRAGMENT_TAG = CategoryPostcardListFragment.class.getCanonicalName();
  private static final String DETAIL_FRAGMENT_TAG = DetailFragment.class.getCanonicalName();

  private static final String NAMES_FRAGMENT_TAG = NameFragment.class.getCanonicalName();
  private static final String ANNIVERSARY_FRAGMENT_TAG = AnniversaryFragment.class.getCanonicalName();
  private static final String SETTINGS_FRAGMENT_TAG = SettingsFragment.class.getCanonicalName();
  private static final String LANGUAGE_FRAGMENT_TAG = LanguageFragment.class.getCanonicalName();

  /**
   * Same value as ANIMATIONS_FRAGMENT_TAG, and isHomeFragment uses it, so with
   * animations_on_first_page allowed the animations screen counts as home.
   */
  private static final String HOME_FRAGMENT_TAG = AnimationsFragment.class.getCanonicalName();

  /**
   * onBackClick never pops these screens: when one of them is on top and the app isn't closing, it
   * calls goToHome instead.
   */
  private final List<String> rootFragmentTags = Arrays.asList(
      STICKERS_FRAGMENT_TAG,
      ANIMATIONS_FRAGMENT_TAG
  );

  private FragmentManager fragmentManager;

  private final MainActivity activity;

  public ScreenManager(MainActivity activity) {
    fragmentManager = activity.getSupportFragmentManager();
    this.activity = activity;
  }

  /**
   * A null fragment gives a null tag, and so does a fragment of an anonymous or local class,
   * because getCanonicalName returns null for those.
   */
  private String getFragmentTag(Fragment lastVisibleFragment) {
    return lastVisibleFragment != null ? lastVisibleFragment.getClass().getCanonicalName() : null;
  }

  /**
   * Scans from the top of the fragment list downward and skips SupportRequestManagerFragment entries; null
   * when the list is empty or holds only transient fragments.
   */
  public Fragment getOokLastVisibleFragment() {
    // Fixing position at -1 lets the loop reach index 0. Example: [A,
    // SupportRequestManagerFragment, B] returns B, while [A, SupportRequestManagerFragment] skips
    // index 1 and returns A.
    int position = -1;
    Fragment any = null;
    List<Fragment> fragments = fragmentManager.getFragments();
    for (int i = fragments.size() - 1; i > position; --i) {
      any = fragments.get(i);
      if (!(any instanceof SupportRequestManagerFragment)) {
        return any;
      }
    }

    return null;
  }

  /**
   * True only when tag matches none of the category, subcategory, postcard list, detail,
   * animations, names or anniversary tags. The language and settings tags are excluded only when
   * animations_on_first_page is allowed. Examples: the stickers tag or a null tag gives true, and
   * the settings tag gives true with the action disallowed but false with it allowed. Callers pass
   * the result on as isMenuSettings.
   */
  private boolean isStickers(String tag) {
    return CATEGORIES_MENU_FRAGMENT_TAG != null && SUBCATEGORY_MENU_FRAGMENT_TAG != null &&
        CATEGORY_POSTCARD_LIST_FRAGMENT_TAG != null && DETAIL_FRAGMENT_TAG != null &&
        ANIMATIONS_FRAGMENT_TAG != null && NAMES_FRAGMENT_TAG != null && ANNIVERSARY_FRAGMENT_TAG != null
        && LANGUAGE_FRAGMENT_TAG != null && SETTINGS_FRAGMENT_TAG != null &&
        !CATEGORIES_MENU_FRAGMENT_TAG.equalsIgnoreCase(tag) &&
        !SUBCATEGORY_MENU_FRAGMENT_TAG.equalsIgnoreCase(tag) &&
        !CATEGORY_POSTCARD_LIST_FRAGMENT_TAG.equalsIgnoreCase(tag) &&
        !DETAIL_FRAGMENT_TAG.equalsIgnoreCase(tag) &&
        !ANIMATIONS_FRAGMENT_TAG.equalsIgnoreCase(tag) &&
        !NAMES_FRAGMENT_TAG.equalsIgnoreCase(tag) &&
        !ANNIVERSARY_FRAGMENT_TAG.equalsIgnoreCase(tag) &&
        !(RC.allowAction("animations_on_first_page") &&
            (LANGUAGE_FRAGMENT_TAG.equalsIgnoreCase(tag) || SETTINGS_FRAGMENT_TAG.equalsIgnoreCase(tag)));
  }

  /**
   * A null tag, meaning no visible fragment, counts as a match, so needToCloseApp finishes the
   * activity in that case; isHomeFragment follows the same rule.
   */
  private boolean isStickersFragment(String tag) {
    return tag == null || STICKERS_FRAGMENT_TAG != null && STICKERS_FRAGMENT_TAG.equalsIgnoreCase(tag);
  }

  private boolean isHomeFragment(String tag) {
    return tag == null || HOME_FRAGMENT_TAG != null && HOME_FRAGMENT_TAG.equalsIgnoreCase(tag);
  }

  /**
   * Fills viewLayout's title and icon for menu item idItem and puts it in place of the children of
   * the nav item view at index. The casts assume the nav view's first child is a
   * BottomNavigationMenuView; a failed cast throws, and manageNavigationControl logs that for the
   * single item.
   */
  private void manageNavItem(View viewLayout, boolean isMenuSettings, int index, int idItem) {
    ViewGroup navView = activity.getNavView();
    if (navView != null) {
      BottomNavigationMenuView navigation = (BottomNavigationMenuView) navView.getChildAt(0);
      BottomNavigationItemView bottomOptionItemView = (BottomNavigationItemView) navigation.getChildAt(index);

      TextView textView = viewLayout.findViewById(R.id.title);
      ImageView imageView = viewLayout.findViewById(R.id.icon);
      int colorId = R.color.colorPrimary;
      // A value of -1 in iconId or colorId means the inflated icon or color is left as it is.
      int iconId = -1;
      String name = "";

      // The meaning of isMenuSettings flips with animations_on_first_page. Example with the action
      // disallowed and the stickers screen shown: isStickers is true, so animations gets
      // animations_icon in black and stickers gets stickers_icon in colorPrimary; on the
      // animations screen the two swap.
      if (idItem == R.id.navigation_animations) {
        if(RC.allowAction("animations_on_first_page")) {
          iconId = isMenuSettings ? R.drawable.nabori_selected : R.drawable.nabori;
          colorId = isMenuSettings ? colorId : R.color.colorBlack;
          name = "title_sets";
        } else {
          iconId = isMenuSettings ? R.drawable.animations_icon : R.drawable.animation_icon_selected;
          colorId = isMenuSettings ? R.color.colorBlack : colorId;
          name = "title_animations";
        }
      } else if (idItem == R.id.navigation_stickers) {
        if (RC.allowAction("animations_on_first_page")) {
          iconId = isMenuSettings ? R.drawable.stickers_icon_unselected : R.drawable.stickers_icon;
          colorId = isMenuSettings ? R.color.colorBlack : colorId;
        } else {
          iconId = !isMenuSettings ? R.drawable.stickers_icon_unselected : R.drawable.stickers_icon;
          colorId = !isMenuSettings ? R.color.colorBlack : colorId;
        }
        name = "menu_title_stickers";
      } else {
        colorId = -1;
      }

      textView.setText(TranslatesUtil.translate(name, activity));
      if (iconId != -1) {
        imageView.setImageDrawable(AppCompatResources.getDrawable(activity, iconId));
      }

      if (colorId != -1) {
        textView.setTextColor(activity.getResources().getColor(colorId));
      }

      // Clearing the item first means each refresh replaces the custom layout instead of stacking
      // another one on top.
      bottomOptionItemView.removeAllViews();
      bottomOptionItemView.addView(viewLayout);
    }
  }

  public void manageNavigationControl(Fragment fragment) {
    if (activity != null) {
      String tag = getFragmentTag(fragment);
      manageNavigationControl(isStickers(tag));
    }
  }

  /**
   * A new layout is inflated for each entry because manageNavItem moves it into that item. An
   * exception on one entry is logged and the loop goes on to the next; menu index i must match the
   * item view's position in the bar.
   */
  public void manageNavigationControl(boolean isMenuSettings) {
    if (activity != null && activity.getNavView() != null) {
      Menu menuView = activity.getNavView().getMenu();
      for (int i = 0; i < menuView.size(); i++) {
        try {
          View viewLayout = activity.getLayoutInflater().inflate(R.layout.bottom_navigation_item, null, false);
          int idItem = menuView.getItem(i).getItemId();
          manageNavItem(viewLayout, isMenuSettings, i, idItem);
        } catch (Exception e) {
          LogUtil.logException(e);
        }
      }
    }
  }

  /**
   * Back closes the app from the animations screen when animations_on_first_page is allowed, and
   * from the stickers screen otherwise.
   */
  private boolean needToCloseApp(String tag) {
    return RC.allowAction("animations_on_first_page") ? isHomeFragment(tag) : isStickersFragment(tag);
  }

  /**
   * Updates the nav bar at once, then posts the transaction at the front of the main looper's
   * queue so it runs before other pending messages. A fragment instance that is already added is
   * skipped, so a repeated call doesn't push it twice. Failures go to Crashlytics instead of
   * reaching the caller.
   */
  public void navigateToFragment(int container, Fragment fragment) {
    manageNavigationControl(fragment);
    new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() -> {
      try {
        if (!fragment.isAdded()) {
          fragmentManager = activity.getSupportFragmentManager();
          fragmentManager.beginTransaction()
              .replace(container, fragment, getFragmentTag(fragment))
              .addToBackStack(getFragmentTag(fragment))
              .commit();
        }
      } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    });
  }

  /**
   * Example with animations_on_first_page disallowed: on the stickers screen the activity
   * finishes, and on a detail screen with three back-stack entries the top one is popped. With one
   * entry left, or on the animations screen, goToHome runs.
   */
  public void onBackClick() {
    Fragment lastVisibleFragment;
    String tag;
    lastVisibleFragment = getOokLastVisibleFragment();

    tag = getFragmentTag(lastVisibleFragment);
    if (needToCloseApp(tag)) {
      activity.finish();
    } else if (!rootFragmentTags.contains(tag) && fragmentManager.getBackStackEntryCount() != 1) {
      try {
        PhUtils.showInterstitialAd(activity);
        // If the immediate pop throws, the asynchronous popBackStack is tried; if that throws as
        // well, ConfigUtil is told the app needs a restart.
        fragmentManager.popBackStackImmediate();
      } catch (Exception e) {
        CrashlyticsUtils.logException(e);
        try {
          fragmentManager.popBackStack();
        } catch (Exception ex) {
          CrashlyticsUtils.logException(ex);
          ConfigUtil.setAppNeedRestart(true);
        }
      }

      // The top fragment is read again after the pop so that the nav bar matches the screen now
      // shown.
      lastVisibleFragment = getOokLastVisibleFragment();
      manageNavigationControl(lastVisibleFragment);
    } else {
      activity.goToHome();
    }
  }
}
