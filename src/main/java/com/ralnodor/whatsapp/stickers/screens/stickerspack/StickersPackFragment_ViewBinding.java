/*
 * Resolves nineteen views of the sticker pack screen from the inflated root and assigns them to
 * the fragment's fields, after the base fragment binding has bound its own. Construction runs the
 * parent lookups first and then this class's. Unbind reverses that order: it clears this class's
 * fields and then calls the parent's unbind. The binding keeps its own typed reference to the
 * fragment, separate from anything the parent holds, and drops it on the first unbind.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

public class StickersPackFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Typed reference to the bound fragment. It is null after unbind, and that is how a repeated
   * call is detected.
   */
  private StickersPackFragment target;

  public StickersPackFragment_ViewBinding(StickersPackFragment target, View source) {
    // Parent lookups run first, so a view missing there fails before any field of this class is
    // assigned.
    super(target, source);

    this.target = target;

    // Each required lookup finds the view by id under source and casts it to the given class. A
    // missing id or a wrong type raises an exception naming the quoted field, and every field
    // after it stays unassigned.
    target.recyclerStickersDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_stickers_detail, "field 'recyclerStickersDetail'", RecyclerView.class);
    target.txtPackNameDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_pack_name_detail, "field 'txtPackNameDetail'", TextView.class);
    target.txtAddToWhatsApp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_add_to_whats_app, "field 'txtAddToWhatsApp'", TextView.class);
    target.premiumPackIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.premium_pack_icon, "field 'premiumPackIcon'", TextView.class);
    // An untyped lookup, so the divider, buy shadow, loader background and cover background fields
    // receive a plain View with no cast check.
    target.bottomDivider = butterknife.internal.Utils.findRequiredView(source, R.id.btn_buy_div, "field 'bottomDivider'");
    target.btnBuy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", ConstraintLayout.class);
    target.btnBuyShadow = butterknife.internal.Utils.findRequiredView(source, R.id.btn_buy_shadow, "field 'btnBuyShadow'");
    target.imgWhatsapp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_whatsapp, "field 'imgWhatsapp'", ImageView.class);
    target.txtStatusDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_status_detail, "field 'txtStatusDetail'", TextView.class);
    // Ids and field names do not match one to one here. The header text comes from
    // steackers_header_detail, the layout from fragment_layout, and backDetail further down from
    // barlayout_detail.
    target.txtHeaderDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.steackers_header_detail, "field 'txtHeaderDetail'", TextView.class);
    target.detailStickersLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'detailStickersLayout'", ConstraintLayout.class);
    target.adView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", FrameLayout.class);
    target.bannerAdView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ad_view_layout, "field 'bannerAdView'", LinearLayout.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progressBar'", ProgressBar.class);
    target.loaderBg = butterknife.internal.Utils.findRequiredView(source, R.id.loaderBg, "field 'loaderBg'");
    target.shareStickerTopText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.share_sticker_guide_top_text, "field 'shareStickerTopText'", TextView.class);
    target.backDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.barlayout_detail, "field 'backDetail'", LinearLayout.class);
    target.shareStickerImageLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sticker_pack_share, "field 'shareStickerImageLayout'", LinearLayout.class);
    target.shareStickerCoverBackground = butterknife.internal.Utils.findRequiredView(source, R.id.share_sticker_cover_background, "field 'shareStickerCoverBackground'");
  }

  @Override
  public void unbind() {
    StickersPackFragment target = this.target;
    // This binding's own target is checked and nulled before any field is cleared, so a second
    // unbind fails here without reaching the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStickersDetail = null;
    target.txtPackNameDetail = null;
    target.txtAddToWhatsApp = null;
    target.premiumPackIcon = null;
    target.bottomDivider = null;
    target.btnBuy = null;
    target.btnBuyShadow = null;
    target.imgWhatsapp = null;
    target.txtStatusDetail = null;
    target.txtHeaderDetail = null;
    target.detailStickersLayout = null;
    target.adView = null;
    target.bannerAdView = null;
    target.progressBar = null;
    target.loaderBg = null;
    target.shareStickerTopText = null;
    target.backDetail = null;
    target.shareStickerImageLayout = null;
    target.shareStickerCoverBackground = null;

    // The parent binding is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
