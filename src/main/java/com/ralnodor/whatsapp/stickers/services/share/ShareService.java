/*
 * Declares the sharing operations the screens call. These open a share sheet for a sticker, a
 * postcard or invite text, build the postcard send intent, launch a chosen target, count sent
 * items and hold a loader flag. ShareServiceImpl implements it by building intents and target
 * lists and handing the dialog work to ShareHelper.
 */
package com.ralnodor.whatsapp.stickers.services.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;
import com.ralnodor.whatsapp.stickers.screens.share.ShareItem;

import java.io.File;
import java.util.List;

import app.model.PostcardMedia;

public interface ShareService {

    void initShareSticker(Activity activity, Uri linkToShare, String type, File shareUri, ShareServiceCallback shareServiceCallback);

    void initShareTxtDialog(Activity activity, ShareType shareType);

    void initSharePostcard(Activity activity, Uri mediaLink, PostcardMedia media, String type,
                           NavigationCallback navigationCallback, File shareUri, ShareServiceCallback shareServiceCallback);

    Intent initSharePostcardIntent(Uri linkToShare, String type, PostcardMedia PostcardMedia);

    void dismissShareDialog();

    /**
     * In ShareServiceImpl this launches the chooser through ShareHelper. It then reports
     * didTapShareItem to the callback stored by the last sticker or postcard share.
     */
    void startIntent(Activity activity, Intent intent, String type, ShareType shareType);

    void iterateSentPostcardOrSticker();

    boolean isInProgressShareLoader();

    void setInProgressShareLoader(boolean inProgressShareLoader);

    List<ShareItem> getShareElements(boolean shareConsts);
}
