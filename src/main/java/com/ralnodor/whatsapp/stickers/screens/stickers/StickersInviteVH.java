/*
 * Renders a list row that invites the user to share the app. bind fills the title, description and
 * button text from translation keys and makes the whole row clickable. A click first logs the
 * event openInviteFriendsFromStickersPacks to the remote log providers. It then opens the share
 * dialog for ShareType.APP from the stored Activity.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.InviteItem;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.ShareType;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

public class StickersInviteVH extends BaseViewHolder<InviteItem> {

    @BindView(R.id.btn_title)
    TextView btnTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    /**
     * The Activity serves both as the context for translations and as the host of the share
     * dialog.
     */
    private Activity activity;
    private ShareService shareService;
    private ActivityLogService logService;

    public StickersInviteVH(
            @NonNull View view,
            Activity activity,
            ShareService shareService,
            ActivityLogService logService) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.shareService = shareService;
        this.logService = logService;
    }

    @Override
    public void bind(InviteItem data) {
        setTranslates();
        // Setting the listener again on each bind replaces the old one, so a row never holds two.
        // The InviteItem payload is not read.
        itemView.setOnClickListener(v -> {
            logService.logToRemoteProviders("openInviteFriendsFromStickersPacks");
            shareService.initShareTxtDialog(activity, ShareType.APP);
        });
    }

    /**
     * Each translation key is paired with the view that shows it, and the texts are looked up
     * again on every bind.
     */
    public void setTranslates() {
        StringUtil.setText(
                TranslatesUtil.translate("invite_to_friend_first_string", activity),
                title
        );
        StringUtil.setText(
                TranslatesUtil.translate("invite_to_friend_second_string", activity),
                description
        );
        StringUtil.setText(
                TranslatesUtil.translate("invite_title", activity),
                btnTitle
        );
    }
}
