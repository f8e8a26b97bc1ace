/*
 * Fills the view fields of a DetailFragment from its inflated layout and later clears them. The
 * constructor lets the base binding run first, then looks up each id in source and assigns the
 * matching field on the fragment. Unbind reverses this, nulling its own fields before handing off
 * to the base unbind. The fragment is kept in target between the two calls, and unbind may run
 * only once.
 */
package com.ralnodor.whatsapp.stickers.screens.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;
import com.ralnodor.whatsapp.stickers.util.ui.NotFoundPostcard;

import butterknife.internal.Utils;

public final class DetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  private DetailFragment target;

  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    // Runs before any field here is set, so a failure in the base binding stops construction
    // before this class touches the fragment.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or its view is not
    // of the given class, and the quoted field name goes into that message. Lookups run in order,
    // so an earlier failure leaves later fields unset.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'imageView'", ImageView.class);
    target.authorImg = Utils.findRequiredViewAsType(source, R.id.author_img, "field 'authorImg'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", LinearLayout.class);
    target.similarRecycler = Utils.findRequiredViewAsType(source, R.id.detail_similar_recycler, "field 'similarRecycler'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.detail_progressBar, "field 'progress'", ProgressBar.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.detail_button_send, "field 'buttonSend'", RelativeLayout.class);
    target.textViewSend = Utils.findRequiredViewAsType(source, R.id.textViewSend, "field 'textViewSend'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.postcard_list_header, "field 'backBtn'", TextView.class);
    // Uses the untyped lookup, so whatever view sits at this id is accepted without a type check.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'btnNext'", ImageView.class);
    target.btnPrev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'btnPrev'", ImageView.class);
    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.ad_view_layout, "field 'bannerAdView'", LinearLayout.class);
    target.similarTitle = Utils.findRequiredViewAsType(source, R.id.similar_title, "field 'similarTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.detail_nested_scroll, "field 'rootLayout'", ConstraintLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'titleLayout'", ConstraintLayout.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", NestedScrollView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'llMenu'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", FrameLayout.class);
    target.notFoundPostcardView = Utils.findRequiredViewAsType(source, R.id.not_found_view, "field 'notFoundPostcardView'", NotFoundPostcard.class);
    target.similarPostcardLoader = Utils.findRequiredViewAsType(source, R.id.similar_postcard_loader, "field 'similarPostcardLoader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops the fragment even while it still works
    // through the local copy.
    this.target = null;

    // Nulling every field means the fragment no longer references any of these views after unbind.
    target.imageView = null;
    target.authorImg = null;
    target.authorName = null;
    target.author = null;
    target.similarRecycler = null;
    target.progress = null;
    target.buttonSend = null;
    target.textViewSend = null;
    target.backBtn = null;
    target.ivBack = null;
    target.btnNext = null;
    target.btnPrev = null;
    target.bannerAdView = null;
    target.similarTitle = null;
    target.rootLayout = null;
    target.titleLayout = null;
    target.fragmentLayout = null;
    target.llMenu = null;
    target.adView = null;
    target.notFoundPostcardView = null;
    target.similarPostcardLoader = null;

    // Called last, after this class's fields are cleared, the reverse of the constructor, where
    // the base binding ran first.
    super.unbind();
  }
}
