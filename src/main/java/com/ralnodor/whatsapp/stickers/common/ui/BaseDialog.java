/*
 * Lifecycle skeleton for DaggerDialogFragment popups. onAttach takes the host activity as the
 * navigation router, and onCreate applies the style. onCreateView and onViewCreated build and bind
 * the layout, and onDestroyView releases the ButterKnife binding. Subclasses supply the layout,
 * the setup step and the load event name through the abstract hooks. The load event is logged
 * before initViewComponents, and only when a log service has been set.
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

import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.android.support.DaggerDialogFragment;

/**
 * Base of every popup: styles itself with getThemeId, inflates getLayoutId, binds the views and
 * then runs initViewComponents.
 */
public abstract class BaseDialog extends DaggerDialogFragment {

    /**
     * Cast from the host activity in onAttach; a host that does not implement NavigationCallback
     * makes onAttach throw ClassCastException.
     */
    protected NavigationCallback router;

    protected ActivityLogService logService;

    /**
     * The context a dialog is built with, for reads before it is attached.
     */
    protected Context mContext;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so a dialog whose view is rebuilt binds
     * afresh each time.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViewComponents();

    protected abstract String getOnLoadScreenEventName();

    protected abstract BaseDialogPresenter getPresenter();

    /**
     * 0 keeps the default dialog theme.
     */
    protected int getThemeId() {
        return 0;
    }

    protected void setTranslates() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        router = (NavigationCallback) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate; with the theme id 0 the style keeps the default theme.
        setStyle(STYLE_NORMAL, getThemeId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs before initViewComponents, so subclasses find their bound views ready.
        unbinder = ButterKnife.bind(this, view);
        if (logService != null) {
            logService.logToRemoteProviders(getOnLoadScreenEventName());
        }
        initViewComponents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset below keep a second onDestroyView from calling unbind
        // twice, which would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
