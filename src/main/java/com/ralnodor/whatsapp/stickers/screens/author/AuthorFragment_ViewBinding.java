/*
 * Connects AuthorFragment's view fields to the inflated layout and later releases them. The
 * constructor lets the base binding run first, then looks up each id under source and casts it,
 * failing with the field description if a view is absent or of another type. unbind clears the
 * target reference, nulls the same eleven fields, then hands off to the base unbind.
 */
package com.ralnodor.whatsapp.stickers.screens.author;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

public class AuthorFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null between binding and unbind; doubles as the marker that bindings are still live.
   */
  private AuthorFragment target;

  public AuthorFragment_ViewBinding(AuthorFragment target, View source) {
    super(target, source);

    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    // fragmentLayout needs no cast because the field is a plain View.
    target.fragmentLayout = Utils.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.authorheader = Utils.findRequiredViewAsType(source, R.id.author_header_title, "field 'authorheader'", TextView.class);
    target.adViewLayout = Utils.findRequiredViewAsType(source, R.id.ad_view_layout, "field 'adViewLayout'", LinearLayout.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'headerBar'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_author, "field 'recyclerView'", RecyclerView.class);
    target.authorImg = Utils.findRequiredViewAsType(source, R.id.author_img, "field 'authorImg'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.authorPostcardsNum = Utils.findRequiredViewAsType(source, R.id.author_postcards, "field 'authorPostcardsNum'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AuthorFragment target = this.target;
    // A second unbind finds target null and throws, since the reference is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.fragmentLayout = null;
    target.authorheader = null;
    target.adViewLayout = null;
    target.headerBar = null;
    target.recyclerView = null;
    target.authorImg = null;
    target.authorName = null;
    target.authorPostcardsNum = null;
    target.header = null;
    target.adView = null;

    // Base fields are released after this class's own, the reverse of the constructor order.
    super.unbind();
  }
}
