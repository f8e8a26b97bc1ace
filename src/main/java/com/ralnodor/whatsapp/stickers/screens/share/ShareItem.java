/*
 * Models one share target together with its persisted tap count and last-tap time. The constructor
 * loads both values from the "share" preferences, keyed by app id. iterShareCount and
 * updateShareDate write each change straight back, so a later instance for the same app sees them.
 * Building any item whose stored count is nonzero raises the global clicked flag in ShareConsts,
 * and this class only ever sets that flag to true.
 */
package com.ralnodor.whatsapp.stickers.screens.share;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.share.utils.ShareConsts;
import com.ralnodor.whatsapp.stickers.screens.share.utils.SharePreferenceUtil;

import java.util.Calendar;

public class ShareItem {
    private final Context mContext;
    private final String appId;
    private String icon;
    private String title;
    private final String event;
    private int sharedCount;
    private long shareDate;

    public ShareItem(String appId, String icon, String title, String event, Context context) {
        this.mContext = context;
        this.appId = appId;
        this.icon = icon;
        this.title = title;
        this.event = event;
        this.sharedCount = SharePreferenceUtil.getNrOfClicks(context, appId);
        this.shareDate = SharePreferenceUtil.getLastClickDate(context, appId);

        if (!ShareConsts.itemIsClicked()){
            if (this.sharedCount != 0){
                ShareConsts.setItemIsClicked(true);
            }
        }
    }

    String getAppId() {
        return this.appId;
    }

    public String getEvent() {
        return this.event;
    }

    public String getIcon() {
        return this.icon;
    }

    public long getShareDate() {
        return this.shareDate;
    }

    public int getSharedCount() {
        // The WhatsApp entry reports Integer.MAX_VALUE instead of its stored count, so any
        // comparison by count ranks it above every other item.
        if (mContext.getString(R.string.whatsapp_id).equals(appId)) {
            return Integer.MAX_VALUE;
        }
        return sharedCount;
    }

    public String getTitle() {
        return this.title;
    }

    public void iterShareCount() {
        this.sharedCount++;
        SharePreferenceUtil.setNrOfClicks(this.mContext, appId, this.sharedCount);
    }

    public void setIcon(String str) {
        this.icon = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void updateShareDate() {
        // Stores the current time as epoch milliseconds, the same value that is then persisted.
        this.shareDate = Calendar.getInstance().getTime().getTime();
        SharePreferenceUtil.setClickDate(this.mContext, appId, this.shareDate);
    }
}
