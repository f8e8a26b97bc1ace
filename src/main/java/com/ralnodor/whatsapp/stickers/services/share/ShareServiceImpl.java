/*
 * Starts the share flows for stickers, postcards and invite text. Each entry point builds an
 * ACTION_SEND intent, gets the installed share targets from GetShareElementsHelper and hands both
 * to ShareHelper, which owns the bottom-sheet dialog. Postcards may instead go to the share
 * fragment through NavigationCallback. The callback of the latest share is kept in a field and is
 * told didTapShareItem when startIntent later launches a target, so an init call must come before
 * startIntent.
 */
package com.ralnodor.whatsapp.stickers.services.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;
import com.ralnodor.whatsapp.stickers.screens.share.ShareItem;
import com.ralnodor.whatsapp.stickers.screens.share.utils.ShareConsts;
import com.ralnodor.whatsapp.stickers.services.share.helpers.GetShareElementsHelper;
import com.ralnodor.whatsapp.stickers.services.share.helpers.ShareHelper;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.io.File;
import java.util.List;

import app.model.PostcardMedia;

public class ShareServiceImpl implements ShareService {

    private final Context mContext;
    private final ShareHelper helper;
    private final GetShareElementsHelper shareElementsHelper;
    /**
     * Chooses the postcard route in initSharePostcard. True sends postcards to the share fragment,
     * false opens the bottom-sheet dialog. It starts as true.
     */
    private boolean ALLOW_SHARE = true;
    /**
     * Callback of the most recent sticker or postcard share. initShareTxtDialog resets it to null,
     * so text shares report no didTapShareItem.
     */
    private ShareServiceCallback callback;

    public ShareServiceImpl(Context context, ShareHelper helper, GetShareElementsHelper shareElementsHelper) {
        this.mContext = context;
        this.helper = helper;
        this.shareElementsHelper = shareElementsHelper;
    }

    @Override
    public void initSharePostcard(Activity activity,
                                  Uri mediaLink,
                                  PostcardMedia postcardMedia,
                                  String type,
                                  NavigationCallback navigationCallback,
                                  File shareUri,
                                  ShareServiceCallback shareServiceCallback) {
        // Stored before branching, so the next startIntent reports didTapShareItem to this
        // postcard's callback until another share replaces it.
        callback = shareServiceCallback;
        if (ALLOW_SHARE) {
            navigationCallback.goToShareFragment(mediaLink, postcardMedia, type, shareUri, ShareType.POSTCARD);
        } else {
            // Dialog route: the intent comes from initSharePostcardIntent, and the media is passed
            // along for the dialog's adapter. The target list is rebuilt on every call.
            helper.initShareDialog(initSharePostcardIntent(mediaLink, type, postcardMedia),
                    activity,
                    this,
                    postcardMedia,
                    ShareType.POSTCARD,
                    getShareElements(false),
                    shareServiceCallback
            );
        }
    }

    @Override
    public Intent initSharePostcardIntent(Uri linkToShare, String type, PostcardMedia PostcardMedia) {

        Intent intent = new Intent(Intent.ACTION_SEND);

        // Video-only postcards share a text link instead of a file. For example, media with
        // isVideoOnly() true yields a text/plain intent whose EXTRA_TEXT is its YouTube link, and
        // linkToShare is not used. A null media, as stickers pass, always takes the file branch.
        if (PostcardMedia != null && PostcardMedia.isVideoOnly()) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, PostcardMedia.getYoutubeLink());
        } else {
            // File branch: the receiving app gets read and write grants for linkToShare. The same
            // URI goes both into EXTRA_STREAM and into the intent data with the given MIME type.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, linkToShare);
            intent.setDataAndType(linkToShare, type);
        }

        return intent;
    }

    @Override
    public void initShareSticker(Activity activity, Uri linkToShare, String type, File shareUri, ShareServiceCallback shareServiceCallback) {
        callback = shareServiceCallback;
        // Stickers always use the dialog. Passing null media to initSharePostcardIntent forces the
        // stream intent.
        helper.initShareDialog(initSharePostcardIntent(linkToShare, type, null),
                activity,
                this,
                null,
                ShareType.STICKER,
                getShareElements(false),
                shareServiceCallback
        );
    }

    @Override
    public void initShareTxtDialog(Activity activity, ShareType shareType) {
        callback = null;
        // Text shares keep no callback. The text comes from translating the share type's key with
        // the stored Context.
        helper.initShareDialog(helper.initShareTxtIntent(TranslatesUtil.translate(shareType.getShareTextKey(), mContext)),
                activity,
                this,
                null,
                shareType,
                getShareElements(false),
                null
        );
    }

    @Override
    public void dismissShareDialog() {
        helper.dismissShareDialog();
    }

    @Override
    public void startIntent(Activity activity, Intent intent, String type, ShareType shareType) {
        // Order here: ignoreNextAppStart first, then the chooser through the helper (which also
        // bumps the sent counter for postcards), then didTapShareItem.
        PhUtils.ignoreNextAppStart();
        helper.startIntent(activity, intent, type, shareType);
        // The callback is null after a text share or before any share, and then no tap is
        // reported.
        if (callback != null) {
            callback.didTapShareItem();
        }
    }

    @Override
    public void iterateSentPostcardOrSticker() {
        helper.iterateSentPostcardOrSticker();
    }

    @Override
    public boolean isInProgressShareLoader() {
        return helper.isInProgressShareLoader();
    }

    @Override
    public void setInProgressShareLoader(boolean inProgressShareLoader) {
        helper.setInProgressShareLoader(inProgressShareLoader);
    }

    @Override
    public List<ShareItem> getShareElements(boolean shareConsts) {
        List<ShareItem> shareItems = shareElementsHelper.buildItems();
        // The build order is kept unless ShareConsts reports that an item was clicked. In that
        // case the list is reordered by share count and date, most used first.
        if (ShareConsts.itemIsClicked()) {
            shareElementsHelper.sortShareItem(shareItems);
        }
        return shareItems;
    }

}
