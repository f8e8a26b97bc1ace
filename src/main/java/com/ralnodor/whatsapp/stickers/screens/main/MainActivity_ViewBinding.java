/*
 * Binds the main screen's bottom navigation, fragment container, state layout and banner view from
 * the activity's layout into MainActivity fields, and nulls them on unbind.
 */
package com.ralnodor.whatsapp.stickers.screens.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;
import com.telriro.ads.PhShimmerBannerAdView;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", BottomNavigationView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        // Each typed lookup fails with an exception naming the field if the id is absent or the
        // view is not of the given class. A layout change therefore shows up at bind time, not as
        // a later null or cast error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", PhShimmerBannerAdView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationView = null;
        target.fragmentContainer = null;
        target.stateLayout = null;
        target.banner = null;
    }
}
