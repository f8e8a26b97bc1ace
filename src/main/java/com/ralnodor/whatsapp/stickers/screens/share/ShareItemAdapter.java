/*
 * Lists share targets in a RecyclerView and starts a share when a row is tapped. A tap bumps the
 * matching item's persisted count and date, records the item's event, and builds a per-app copy of
 * the base intent. When a JPG is needed, a PostcardDownloader reports back to this adapter, and
 * storeFile finishes the share. Otherwise the intent goes straight to ShareService. The
 * shareIntent and event fields hold the latest tap's state, which the download callback later
 * reads.
 */
package com.ralnodor.whatsapp.stickers.screens.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.detail.FileLoaderProgressCallBack;
import com.ralnodor.whatsapp.stickers.screens.detail.ImageDownloadCallback;
import com.ralnodor.whatsapp.stickers.screens.detail.PostcardDownloader;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.ShareType;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.model.PostcardMedia;

public class ShareItemAdapter extends RecyclerView.Adapter<ShareItemViewHolder> implements ImageDownloadCallback, FileLoaderProgressCallBack {
    private final Activity activity;
    private String event;
    private final Intent intent;
    private Intent shareIntent;
    private final List<ShareItem> items;
    private final PostcardMedia mediaFile;
    private PostcardDownloader postcardDownloader;
    private final ShareService shareService;
    private final ShareType shareType;
    private final String fileDir;

    public ShareItemAdapter(Activity activity, ShareService shareService, Intent intent, List<ShareItem> items, PostcardMedia postcard, ShareType shareType) {
        this.activity = activity;
        this.shareService = shareService;
        this.intent = intent;
        this.items = items;
        this.mediaFile = postcard;
        this.shareType = shareType;
        this.fileDir = activity.getApplicationContext().getFilesDir().getPath();
    }

    /**
     * Joins the share type's action with the tapped item's event, so action A and event E give
     * "A_E".
     */
    private String getEventAction() {
        return this.shareType.getActionType() + "_" + this.event;
    }


    /**
     * A JPG is shared only when there is a media file, the config enables JPG for this app, and
     * the media is not video-only.
     */
    private boolean needToShareJpg(String appId) {
        return mediaFile != null && fileDir != null && ConfigUtil.getConfigData().getConfigs().shareJpgEnabled(appId) && !mediaFile.isVideoOnly();
    }

    /**
     * A linear scan updates only the first item whose app id matches, so with duplicate ids the
     * later entries are never counted.
     */
    private void setShareData(ShareItem shareItem) {
        for (int i = 0; i < this.items.size(); i++) {
            ShareItem item = this.items.get(i);
            if (item.getAppId().equals(shareItem.getAppId())) {
                item.iterShareCount();
                item.updateShareDate();
                return;
            }
        }
    }

    private void share(String appId) {
        // Each tap works on its own copy, so the package, type and data set for one app do not
        // carry over to later taps.
        this.shareIntent = new Intent(this.intent);
        this.shareIntent.setPackage(appId);
        // For Telegram, GIF intents are relabelled as MP4.
        if (Objects.equals(appId, this.activity.getString(R.string.telegram_id)) && Objects.equals(this.shareIntent.getType(), "image/gif")) {
            this.shareIntent.setType("video/mp4");
        }
        // On the download path the intent is started later from storeFile, not here.
        if (needToShareJpg(appId)) {
            shareJpg(() -> {
            });
        } else {
            this.shareService.startIntent(this.activity, this.shareIntent, getEventAction(), this.shareType);
        }
    }

    private void shareJpg(Runnable onSucess) {
        // A download still running from an earlier tap is cancelled before the new one replaces
        // it.
        if (this.postcardDownloader != null) {
            this.postcardDownloader.cancel();
        }

        // This adapter serves as both callbacks, so results come back through updateProgress and
        // storeFile.
        this.postcardDownloader = new PostcardDownloader(this.fileDir, this.mediaFile.getJpgUri(true).toString(), this.mediaFile.getImageFileName(), this, this);
        this.postcardDownloader.execute(onSucess);
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(this.items).size();
    }

    @Override
    public void onBindViewHolder(ShareItemViewHolder vh, int i) {
        Context context = vh.itemView.getContext();
        ShareItem shareItem = this.items.get(i);
        // The icon is resolved by drawable name at bind time; an unknown name yields id 0, which
        // leaves the view with no background.
        vh.shareItemImage.setBackgroundResource(context.getResources().getIdentifier(shareItem.getIcon(), "drawable", context.getPackageName()));
        vh.shareText.setText(shareItem.getTitle());
        // The event must be set before share runs, because getEventAction reads it.
        vh.contentLayout.setOnClickListener(view -> {
            setShareData(shareItem);
            this.event = shareItem.getEvent();
            share(shareItem.getAppId());
        });
    }

    @Override
    public ShareItemViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return new ShareItemViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.share_item, group, false));
    }

    @Override
    public void updateProgress(int i) {
    }

    @Override
    public void storeFile(File file) {
        if (file != null) {
            // Exposes the downloaded file through the app's FileProvider authority so the target
            // app can read it, then attaches it both as the stream extra and as the data.
            Uri forFile = FileProvider.getUriForFile(this.activity, "com.ralnodor.whatsapp.stickers.fileprovider", file);
            this.shareIntent.putExtra("android.intent.extra.STREAM", forFile);
            this.shareIntent.setDataAndType(forFile, "image/jpg");
            this.shareService.startIntent(activity, this.shareIntent, getEventAction(), this.shareType);
            return;
        }
        // A null file means the download produced nothing, so a translated error toast is shown
        // and no share starts.
        UIUtil.showToast(this.activity, TranslatesUtil.translate("something_went_wrong", this.activity));
    }
}
