/*
 * Lifecycle skeleton shared by DaggerFragment screens, and their implementation of BaseView.
 * Dagger fills networkService, adService and logService through BaseFragment_MembersInjector.
 * ButterKnife fills the optional fragmentLayout through BaseFragment_ViewBinding when
 * onViewCreated binds the view. Presenters drive the screen through setState and showDataLayout;
 * screens override retryRequest to repeat their request and initViewComponents to set up their
 * views. setState, getState and onKeyboardVisibilityChanged check MainActivity for null, since the
 * fragment may not be attached.
 */
package com.ralnodor.whatsapp.stickers.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.KeyboardUtils;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

import dagger.android.support.DaggerFragment;

/**
 * Base of every screen: inflates getLayoutId, binds the views, records itself as the current
 * screen and then runs initViewComponents. Request states go to MainActivity's state layout, whose
 * retry button calls this screen's retryRequest.
 */
public abstract class BaseFragment extends DaggerFragment implements BaseView {

    /**
     * Cast from the host activity in onAttach; a host that does not implement NavigationCallback
     * makes onAttach throw ClassCastException.
     */
    protected NavigationCallback router;

    protected NetworkService networkService;

    protected AdService adService;

    protected ActivityLogService logService;

    /**
     * Bound to R.id.fragment_layout when the inflated layout has one, otherwise null, and then
     * showDataLayout does nothing.
     */
    protected View fragmentLayout;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViewComponents();

    protected abstract String getOnLoadScreenEventName();

    public abstract String getFullSlug();

    protected abstract BasePresenter getPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        router = (NavigationCallback) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Recorded on every view creation, so a screen whose view is rebuilt, for example on
        // return from the back stack, becomes current again.
        MainConfigs.setCurrentFragment(getClass().getCanonicalName());
        // Logging is skipped when no log service was injected.
        if (logService != null) {
            logService.logToRemoteProviders(getOnLoadScreenEventName());
        }
        initViewComponents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Shows the state on MainActivity's state layout; its retry button then repeats this screen's
     * request.
     */
    @Override
    public void setState(NetworkState state) {
        MainActivity activity = getMainActivity();
        // The retry listener is replaced on each call, so the retry button repeats the request of
        // whichever screen set a state last.
        if (activity != null && activity.stateLayout != null) {
            activity.stateLayout.setRetryRequestListener(this::retryRequest);
            activity.setStateLayout(state);
        }
    }

    @Override
    public void showDataLayout() {
        if (fragmentLayout != null) {
            fragmentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideServiceLayout() {
    }

    /**
     * Empty default; on a screen that does not override it, the retry button has no effect.
     */
    protected void retryRequest() {
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * The state layout this screen's states are shown on.
     */
    public StateLayout getState() {
        MainActivity activity = getMainActivity();
        return activity != null ? activity.stateLayout : null;
    }

    protected void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity());
    }

    /**
     * The bottom navigation steps aside while the keyboard is up.
     */
    protected void onKeyboardVisibilityChanged(boolean visible) {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            // A visible keyboard (true) hides the navigation view, and false shows it again.
            activity.showNavigationView(!visible);
        }
    }
}
