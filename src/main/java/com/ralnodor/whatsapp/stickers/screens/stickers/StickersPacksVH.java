/*
 * Binds one sticker pack row: its title, payment status, a "new" badge, an add-to-WhatsApp icon
 * and four or five preview images; a tap opens the pack's detail screen. bind passes the pack to
 * setupStickersPackage, which sets the text, checks the icon, loads the images and installs the
 * click listener, and then records the row's adapter position. Two static fields are shared by
 * every instance: a tap lock that briefly blocks taps on all rows, and the list of logged
 * positions.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.PackItem;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersUtil;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.WhatsAppUtil;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.ArrayList;
import java.util.List;

import app.sticker.model.StickerPack2;

public class StickersPacksVH extends BaseViewHolder<PackItem> {

    private final ImageLoader imageLoader;
    private final StickersService stickersService;
    private final Context context;
    private final StickersCallback stickersCallback;
    /**
     * Shared across all rows, so a tap on one pack also blocks taps on every other pack until the
     * reset runs.
     */
    private static boolean isClickable = true;
    public ImageView imageView0;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public TextView txtPackname;
    public TextView txtNew, txtStatus;
    public ConstraintLayout consBack;
    public ImageView imageAddBtn;
    public TextView txtPremium;
    /**
     * Positions of rows bound so far, each stored once; because the list is static, entries
     * persist across holders and adapter instances.
     */
    public static List<Integer> logStickerPackVisible = new ArrayList<>();

    public StickersPacksVH(@NonNull final View itemView, Context context, ImageLoader imageLoader, StickersService stickersService, StickersCallback stickersCallback) {
        super(itemView);
        this.context = context;
        this.imageLoader = imageLoader;

        this.stickersService = stickersService;
        this.stickersCallback = stickersCallback;

        imageView0 = itemView.findViewById(R.id.imageView0);
        imageView1 = itemView.findViewById(R.id.imageView1);
        imageView2 = itemView.findViewById(R.id.imageView2);
        imageView3 = itemView.findViewById(R.id.imageView3);
        imageView4 = itemView.findViewById(R.id.imageView4);
        txtPackname = itemView.findViewById(R.id.txt_pack_name);
        txtNew = itemView.findViewById(R.id.txt_new_title);
        txtStatus = itemView.findViewById(R.id.txt_status);
        consBack = itemView.findViewById(R.id.cons_back);
        imageAddBtn = itemView.findViewById(R.id.img_add_btn);
        txtPremium = itemView.findViewById(R.id.img_premium);
    }

    private StickersPackVHType getPageType() {
        // Always resolves to WITH_NEW, since the constant's name is turned into a string and back,
        // and the catch returns the same constant.
        String type = String.valueOf(StickersPackVHType.WITH_NEW);
        try {
            return StickersPackVHType.valueOf(type);
        } catch (Exception ignored) {
            return StickersPackVHType.WITH_NEW;
        }

    }


    private void logRowVisible(final StickerPack2 stickerPack2, final int position) {
        // contains compares boxed Integers by value, so a position that is bound again is not
        // added twice.
        if (!logStickerPackVisible.contains(position)) {
            logStickerPackVisible.add(position);
        }
    }


    private void setAddIcon(final StickerPack2 stickerPack) {
        // The added icon needs the pack to be whitelisted and WhatsApp to pass its check; if
        // either fails, the add icon is shown.
        if (WhatsAppUtil.isWhitelisted(context, stickerPack.getIdentifier()) && WhatsAppUtil.checkWhatsApp(context)) {
            imageAddBtn.setImageResource(R.drawable.added_pack);
        } else {
            imageAddBtn.setImageResource(R.drawable.add_pack_icon);
        }
    }


    private void setPackageImages(final StickerPack2 stickerPack2) {
        // Each pack must hold at least four stickers, or five on tablets, because get throws
        // IndexOutOfBoundsException for a missing index; imageView4 is left untouched on phones.
        imageLoader.loadImage(imageView0, stickerPack2.getStickers().get(0).getWebpUri(), null, R.drawable.ic_image_placeholder);
        imageLoader.loadImage(imageView1, stickerPack2.getStickers().get(1).getWebpUri(), null, R.drawable.ic_image_placeholder);
        imageLoader.loadImage(imageView2, stickerPack2.getStickers().get(2).getWebpUri(), null, R.drawable.ic_image_placeholder);
        imageLoader.loadImage(imageView3, stickerPack2.getStickers().get(3).getWebpUri(), null, R.drawable.ic_image_placeholder);
        if (SizingUtility.isTablet(context)) {
            imageLoader.loadImage(imageView4, stickerPack2.getStickers().get(4).getWebpUri(), null, R.drawable.ic_image_placeholder);
        }
    }


    private void setupStickerPack(final StickerPack2 stickerPack) {
        txtPackname.setText(stickerPack.getTitle());

        // The service sets the status text, background and premium label first; in the ANIMATED
        // case the code below then overrides the visibility of the status and premium views.
        stickersService.setStringPaymentStatic(txtStatus, consBack, stickerPack, context, txtPremium);
        final boolean isNew = stickersService.isNew(stickerPack);

        switch (getPageType()) {
            case WITHOUT_NEW:
                txtNew.setVisibility(View.GONE);
                break;

            case WITH_NEW:
                txtNew.setText(TranslatesUtil.translate("title_new", context));
                // The badge text is set even when hidden; the badge shows only when the service
                // reports the pack as new.
                txtNew.setVisibility(isNew ? View.VISIBLE : View.GONE);
                break;


            case ANIMATED:
                txtNew.setVisibility(View.GONE);
                // Free packs show the status text and hide the premium label, and paid packs do
                // the reverse; the falling text animation runs on whichever view is visible, and
                // only for new packs.
                if (StickersUtil.isFree(stickerPack)) {
                    txtStatus.setVisibility(View.VISIBLE);
                    txtPremium.setVisibility(View.GONE);

                    if (isNew) {
                        StickersUtil.setupFallDownTextAnimation(txtStatus, TranslatesUtil.translate("title_free", context), TranslatesUtil.translate("title_animation_new", context), stickerPack.getIdentifier());
                    }


                } else {
                    txtStatus.setVisibility(View.GONE);
                    txtPremium.setVisibility(View.VISIBLE);

                    if (isNew) {
                        StickersUtil.setupFallDownTextAnimation(txtPremium, R.drawable.ic_vip_crown, TranslatesUtil.translate("title_animation_new", context), stickerPack.getIdentifier());
                    }
                }
                break;

        }
    }


    private void setupStickersPackage(final StickerPack2 stickerPack) {
        itemView.setContentDescription(stickerPack.getIdentifier());
        // RecyclerView will not recycle this holder, so its views are not reused for another
        // pack's row.
        setIsRecyclable(false);

        setupStickerPack(stickerPack);
        setAddIcon(stickerPack);
        setPackageImages(stickerPack);

        // Ignores repeated taps for one second after opening a pack
        itemView.setOnClickListener(v -> {
            if (isClickable) {
                isClickable = false;
                stickersCallback.goToDetailStickers(stickerPack);
            }
            // A reset is posted on every tap, including ignored ones; the first reset fires 1000
            // ms after the tap that set the lock and reopens taps on all rows, on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> isClickable = true, 1000);

        });


    }


    @Override
    public void bind(final PackItem packItem) {
        setupStickersPackage(packItem.getData());
        logRowVisible(packItem.getData(), getBindingAdapterPosition());
    }
}
