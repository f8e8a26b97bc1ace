/*
 * Startup runs in three stages. onCreate binds the views, registers the network receiver against
 * the state layout and starts MainActivityTasks. Those tasks end by calling initApp, which opens
 * the first screen and the start popups. Each NavigationCallback method builds a fragment and
 * passes it to navigate, which puts it in fragment_container through ScreenManager, while share
 * and subscription screens open as dialogs through DialogManager. The lifecycle methods keep the
 * static isAppPaused flag current, and onDestroy undoes what onCreate set up.
 */
package com.ralnodor.whatsapp.stickers.screens.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.android.billingclient.api.BillingClient;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.common.ui.ScreenManager;
import com.ralnodor.whatsapp.stickers.net.models.ForcedPopUpData;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryFragment;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.error.ErrorPageFragment;
import com.ralnodor.whatsapp.stickers.screens.forcedpopup.ForcedDialog;
import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment;
import com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment;
import com.ralnodor.whatsapp.stickers.screens.names.NameFragment;
import com.ralnodor.whatsapp.stickers.screens.notifications_popup.NotificationsPermissionsDialog;
import com.ralnodor.whatsapp.stickers.screens.notifications_popup.NotificationsPermissionsDialogPreferencesUtil;
import com.ralnodor.whatsapp.stickers.screens.rules.RulesFragment;
import com.ralnodor.whatsapp.stickers.screens.settings.SettingsFragment;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.ShareDialog;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;
import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsPreferencesUtil;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionsData;
import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionDialog;
import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsStatusDialog;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkReceiverService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.preferences.UserPropertyPref;
import com.ralnodor.whatsapp.stickers.services.share.ShareType;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.DeepLinkHandler;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.TranslateKeys;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.requests.ConfigRequest;
import com.ralnodor.whatsapp.stickers.util.requests.HolidayRequest;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;
import com.telriro.ads.PhShimmerBannerAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.model.Category;
import app.model.Popup;
import app.model.Postcard;
import app.model.PostcardMedia;

import app.sticker.model.StickerPack2;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * The only activity. It loads the config, then opens the home screen (or the deep link it was
 * started with) and the start popups. Every screen change goes through ScreenManager, and the
 * state layout on top shows loading, error and no-network pages.
 */
public class MainActivity extends DaggerAppCompatActivity implements NavigationCallback,
        StateLayout.Refreshable, NotificationsPermissionsDialog.RequestNotificationPermissionsInterface {

    /**
     * Read by the network receiver: while paused, connection changes update no page.
     */
    public static boolean isAppPaused = false;

    /**
     * Preference key under which NotificationsPermissionsDialogPreferencesUtil remembers whether
     * notifications were already asked for.
     */
    private static final String NOTIFICATION_PERMISSION_KEY = "post_notifications";
    /**
     * Request code attached to the POST_NOTIFICATIONS request in requestNotificationPermissions.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 101;

    @Inject
    ConfigRequest configRequest;
    @Inject
    HolidayRequest holidayRequest;
    @Inject
    ScreenManager screenManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    DeepLinkHandler deepLinkHandler;
    @Inject
    NetworkService networkService;
    @Inject
    NetworkReceiverService receiverService;
    @Inject
    ScheduleExecutorService executorService;
    @Inject
    UserPropertyPref userPropertyPref;

    BottomNavigationView navigationView;
    FrameLayout fragmentContainer;
    public StateLayout stateLayout;
    PhShimmerBannerAdView banner;

    private Unbinder unbinder;
    /**
     * The config-loading run now in progress. reloadApp replaces it, and onDestroy cancels the
     * current one.
     */
    private MainActivityTasks tasks;
    /**
     * Becomes true inside initApp and is exposed through appLaunched(), so callers can tell
     * whether the first start-up has finished.
     */
    private boolean isAppLaunched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The Unbinder is kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);

        // The state layout calls back into this activity's Refreshable methods: goToHomeFragment,
        // logError and reloadApp.
        stateLayout.setListener(this);
        // The receiver gets the state layout so connection changes can update it. onDestroy
        // unregisters it before the activity goes away.
        receiverService.registerReceiver(stateLayout, this);

        // config -> ConfigUtil -> language -> initApp
        tasks = new MainActivityTasks(this, configRequest);
        // Runs asynchronously. initApp wraps its work in runOnUiThread, so it is safe for the
        // tasks to call it from whatever thread they finish on.
        tasks.execute();
    }

    /**
     * Runs once the config is set (or its defaults after a failed load). A launch with a deep link
     * opens that screen; otherwise the home screen opens.
     */
    public void initApp() {
        runOnUiThread(() -> {
            // Set first, inside the UI-thread block, so appLaunched() turns true no earlier than
            // the rest of the setup.
            isAppLaunched = true;
            // Stores the first open time once; an unset time reads as now.
            userPropertyPref.setFirstUserOpenTime(userPropertyPref.getFirstUserOpenTime());
            // The bottom-bar listener is set before the first screen opens.
            setupNavigation();

            // A null intent counts as having no deep link.
            Uri deepLink = getIntent() != null ? getIntent().getData() : null;
            if (deepLink != null) {
                deepLinkHandler.handleUri(deepLink);
            } else {
                goToHome();
            }

            // The three start popups run after the first screen is chosen. Each one checks for
            // itself whether it should show.
            openForcedPopup();
            openNotificationsPopup();
            openSubsNotifyPopup();
        });
    }

    private void setupNavigation() {
        // The listener always returns true, so the tapped item shows as selected even when the
        // throttle dropped the navigation. Item ids other than the two checked here do nothing.
        navigationView.setOnItemSelectedListener(item -> {
            // Taps closer than the executor delay are dropped.
            if (executorService.waitForExecutor()) {
                if (item.getItemId() == R.id.navigation_stickers) {
                    goToStickers();
                } else if (item.getItemId() == R.id.navigation_animations) {
                    goToAnimations();
                }
            }
            return true;
        });
    }

    /**
     * The config keeps the forced popup with the same fields ForcedDialog reads from a Popup.
     */
    private void openForcedPopup() {
        // Reads the config that MainActivityTasks stored before calling initApp.
        ForcedPopUpData forcedPopUp = ConfigUtil.getLocalConfig().getForcedPopUp();
        if (forcedPopUp.show()) {
            Gson gson = new Gson();
            // Copies the config object into a Popup by serialising it to JSON and parsing it back.
            // Fields are matched by their JSON names, and any field with no counterpart is left
            // unset.
            Popup popup = gson.fromJson(gson.toJson(forcedPopUp), Popup.class);
            dialogManager.openPopup(getSupportFragmentManager(), ForcedDialog.newInstance(popup), ForcedDialog.TAG);
        }
    }

    /**
     * Asks only while notifications are off: the first time, then by the dialog's own rule.
     */
    private void openNotificationsPopup() {
        // The popup is skipped entirely while notifications are already enabled.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            NotificationsPermissionsDialog dialog = NotificationsPermissionsDialog.newInstance(this, this);
            if (NotificationsPermissionsDialogPreferencesUtil.isFirstTimeAskingPermission(this, NOTIFICATION_PERMISSION_KEY)
                    || dialog.shouldAskPermissionsSecondTime()) {
                dialogManager.openPopup(getSupportFragmentManager(), dialog, NotificationsPermissionsDialog.TAG);
            }
        }
    }

    @Override
    public void requestNotificationPermissions() {
        // The first-time flag is cleared before the system request, so later launches decide
        // through shouldAskPermissionsSecondTime instead.
        NotificationsPermissionsDialogPreferencesUtil.firstTimeAskingPermission(this, NOTIFICATION_PERMISSION_KEY, false);
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33). On older
        // versions the flag is still cleared but nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    NOTIFICATION_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Shows the stored subscription payment status once; -10 means there is none. As
     * SubscriptionService.openSubsNotificationPopup rules, a purchase the user cancelled is not shown.
     */
    public void openSubsNotifyPopup() {
        // -10 is the stored "nothing to show" marker, and this method also writes it back after
        // handling a status.
        int subsPaymentStatus = SubsPreferencesUtil.getSubsPaymentStatus(this);
        if (subsPaymentStatus != -10) {
            // When the activity is finishing, the dialog is not opened but the status is still
            // cleared below.
            if (subsPaymentStatus != BillingClient.BillingResponseCode.USER_CANCELED && !isFinishing()) {
                dialogManager.openPopup(getSupportFragmentManager(), SubsStatusDialog.newInstance(subsPaymentStatus), SubsStatusDialog.TAG);
            }
            // Cleared whether or not a dialog opened, so each stored status is handled once. For
            // example, a stored USER_CANCELED is dropped without a dialog.
            SubsPreferencesUtil.setSubsPaymentStatus(this, -10);
        }
    }

    public boolean appLaunched() {
        return isAppLaunched;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent() calls, including one from a reload, see the
        // newest link.
        setIntent(intent);
        // Intents without data leave the current screen in place.
        if (intent != null && intent.getData() != null) {
            deepLinkHandler.handleUri(intent.getData());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume so that connection changes again reach the page.
        isAppPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Static, so the receiver can read it without holding the activity.
        isAppPaused = true;
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and the tasks cancelled before super.onDestroy, while this
        // activity's fields are still in place.
        receiverService.unregisterReceiver(this);
        if (tasks != null) tasks.cancel();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // Back presses go to ScreenManager rather than the default activity handling.
        screenManager.onBackClick();
    }

    public BottomNavigationView getNavView() {
        return navigationView;
    }

    public ConstraintLayout getDisableAdsBtn() {
        // Looked up on every call rather than stored in a field.
        return findViewById(R.id.disable_ads_btn);
    }

    public void manageNavControl(Fragment fragment) {
        screenManager.manageNavigationControl(fragment);
    }

    public void showNavigationView(boolean show) {
        // Both view helpers do nothing while the view field is null.
        if (navigationView != null) navigationView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void updateBannerState(boolean show) {
        if (banner != null) banner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setStateLayout(NetworkState state) {
        if (stateLayout != null) stateLayout.setState(state);
    }

    /**
     * The home screen follows the same rule as ScreenManager: animations or stickers first.
     */
    public void goToHome() {
        // The remote flag "animations_on_first_page" chooses animations. Otherwise, including when
        // the flag is not allowed, stickers open.
        if (RC.allowAction("animations_on_first_page")) {
            goToAnimations();
        } else {
            goToStickers();
        }
    }

    public void goToErrorPage(Integer errorCode, boolean isConfigError) {
        // The error page is shown as a normal screen in the fragment container.
        navigate(ErrorPageFragment.newInstance(errorCode, isConfigError));
    }

    private void navigate(Fragment fragment) {
        // Every screen except the dialogs goes into the fragment_container view through
        // ScreenManager.
        screenManager.navigateToFragment(R.id.fragment_container, fragment);
    }

    // StateLayout.Refreshable

    /**
     * The cached home screen is dropped first: when it is the screen that failed, it is already
     * added, and navigating to it again would be skipped, leaving the error page up.
     */
    @Override
    public void goToHomeFragment() {
        UIUtil.resetAllFragments();
        goToHome();
    }

    @Override
    public void logError(NetworkState netState) {
        // Passes the failed state on to NetworkService for logging.
        networkService.logError(netState);
    }

    /**
     * Loads the config again and, from it, the whole app. The kept screens are dropped first, as in
     * goToHomeFragment, so that initApp opens a new home screen that loads and sets the state.
     */
    @Override
    public void reloadApp() {
        UIUtil.resetAllFragments();
        // The new tasks end in initApp again. That reopens the deep link still on the intent, or
        // the home screen, and runs the start popups again.
        tasks = new MainActivityTasks(this, configRequest);
        tasks.execute();
    }

    // NavigationCallback

    @Override
    public void goBack() {
        // Does the same as the system back button.
        screenManager.onBackClick();
    }

    @Override
    public void goToCategories(ArrayList<Category> categories) {
        navigate(CategoriesMenuFragment.newInstance(categories));
    }

    @Override
    public void goToSubcategories(List<Category> categories, String fullSlug) {
        navigate(SubcategoryListFragment.newInstance(categories, fullSlug));
    }

    @Override
    public void goToCategoryPostcardList(Category category) {
        navigate(CategoryPostcardListFragment.newInstance(category));
    }

    @Override
    public void goToLanguage() {
        navigate(LanguageFragment.newInstance());
    }

    @Override
    public void goToSettings() {
        navigate(SettingsFragment.newInstance());
    }

    @Override
    public void goToHolidays(int categoryId) {
        navigate(HolidaysFragment.newInstance(categoryId));
    }

    @Override
    public void goToNamesCategories(Category names) {
        navigate(NameFragment.newInstance(names));
    }

    @Override
    public void goToAnniversaryCategories() {
        navigate(AnniversaryFragment.newInstance());
    }

    @Override
    public void goToRules(String url) {
        navigate(RulesFragment.newInstance(url));
    }

    @Override
    public void goToFavorite() {
        // Favourites reuse the category postcard list with a made-up Category. Its title is
        // translated, and GlobalConst.FAVORITES fills both of the other fields.
        navigate(CategoryPostcardListFragment.newInstance(new Category(
                TranslatesUtil.translate(TranslateKeys.FAVORITE_TITLE, this), GlobalConst.FAVORITES, GlobalConst.FAVORITES)));
    }

    @Override
    public void goToAnimations() {
        navigate(AnimationsFragment.newInstance());
    }

    @Override
    public void goToShareFragment(Uri uri, PostcardMedia media, String adminText, File file, ShareType shareType) {
        // Share, like subscription below, opens as a dialog over the current screen instead of
        // replacing it.
        dialogManager.openPopup(getSupportFragmentManager(), ShareDialog.newInstance(uri, media, adminText, file, shareType), ShareDialog.TAG);
    }

    @Override
    public void goToSubscription(String type, SubscriptionsData data) {
        dialogManager.openPopup(getSupportFragmentManager(), SubscriptionDialog.newInstance(type, data, this), SubscriptionDialog.TAG);
    }

    @Override
    public void goToStickerDetail(String content) {
        // The content string selects the sticker to show.
        navigate(StickersFragment.newInstance(content));
    }

    @Override
    public void goToStickers() {
        // A null content opens the plain stickers screen.
        navigate(StickersFragment.newInstance(null));
    }

    /**
     * categorySlug names the opening event, slug the page it came from; the last three describe
     * the parent list the detail pages through.
     */
    @Override
    public void goToDetail(List<Postcard> items, Postcard item, String categorySlug, String slug, Integer postcardPosition, Integer totalPostcardsCount, String title) {
        // The fragment receives the page slug, title, position and total count alongside the
        // items.
        navigate(DetailFragment.newInstance(items, item, slug, title, postcardPosition, totalPostcardsCount));
    }

    @Override
    public void goToStickersPack(StickerPack2 stickerPack) {
        navigate(StickersPackFragment.newInstance(stickerPack));
    }

    @Override
    public BaseFragment getLastVisibleFragment() {
        Fragment fragment = screenManager.getOokLastVisibleFragment();
        // Null when there is no last visible fragment or it is not a BaseFragment.
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }
}
