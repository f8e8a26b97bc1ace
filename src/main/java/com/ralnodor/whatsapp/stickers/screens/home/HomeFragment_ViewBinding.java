/*
 * Finds the four views HomeFragment uses by id in the given root view and stores them in its
 * fields, after the base class has bound its own. unbind clears those fields and then the base
 * bindings, and may run only once per binding.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in the error message.
    target.fab = Utils.findRequiredViewAsType(source, R.id.image_view_go_to_top, "field 'fab'", FloatingActionButton.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.home_card_recycler, "field 'list'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.list = null;
    target.stateLayout = null;
    target.swipeToRefresh = null;

    super.unbind();
  }
}
