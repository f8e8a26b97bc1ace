/*
 * Builds the share sheet's target list from string resources, keeping only apps whose package is
 * installed. buildItems tries nine targets in a fixed order: eight come from resource ids and the
 * last is the device's default SMS app. Each one goes through addItem, which checks installation
 * with isAppAvailable. sortShareItem reorders a built list by how often and how recently each
 * target was used, most used first, and ShareServiceImpl calls it only after ShareConsts reports a
 * click.
 */
package com.ralnodor.whatsapp.stickers.services.share.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Telephony;

import com.google.common.collect.ComparisonChain;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.share.ShareItem;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetShareElementsHelperImpl implements GetShareElementsHelper {

    private final Context mContext;

    public GetShareElementsHelperImpl(Context context) {
        this.mContext = context;
    }

    /**
     * Returns true only if the package manager finds the package. A null Context or any exception,
     * such as the lookup failing for a package that is not installed, gives false, and the
     * exception is logged.
     */
    private boolean isAppAvailable(String packageName) {
        if (mContext == null) {
            return false;
        }
        try {
            mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            LogUtil.logException(e);
            return false;
        }
    }

    /**
     * Returns null when there is no Context. Otherwise it returns the platform's default SMS
     * package, which can itself be null when none is set.
     */
    private String getDefaulSMSPackage() {
        if (mContext == null) {
            return null;
        }
        return Telephony.Sms.getDefaultSmsPackage(mContext);
    }

    @Override
    public List<ShareItem> buildItems() {
        List<ShareItem> shareItems = new ArrayList<>();
        // With a null Context the list comes back empty. The add order below is the display order
        // whenever sortShareItem is not applied. For example, with only the first and fifth
        // targets installed, the list holds those two in that order.
        if (mContext != null) {
            addItem(shareItems,
                    mContext.getString(R.string.whatsapp_id),
                    mContext.getString(R.string.whatsapp_icon),
                    mContext.getString(R.string.whatsapp_title),
                    mContext.getString(R.string.whatsapp_event)
            );


            addItem(shareItems,
                    mContext.getString(R.string.ok_id),
                    mContext.getString(R.string.ok_icon),
                    mContext.getString(R.string.ok_title),
                    mContext.getString(R.string.ok_event)
            );

            addItem(shareItems,
                    mContext.getString(R.string.viber_id),
                    mContext.getString(R.string.viber_icon),
                    mContext.getString(R.string.viber_title),
                    mContext.getString(R.string.viber_event)
            );

            addItem(shareItems,
                    mContext.getString(R.string.vk_id),
                    mContext.getString(R.string.vk_icon),
                    mContext.getString(R.string.vk_title),
                    mContext.getString(R.string.vk_event)
            );

            addItem(shareItems,
                    mContext.getString(R.string.telegram_id),
                    mContext.getString(R.string.telegram_icon),
                    mContext.getString(R.string.telegram_title),
                    mContext.getString(R.string.telegram_event)
            );

            addItem(shareItems,
                    mContext.getString(R.string.facebook_id),
                    mContext.getString(R.string.facebook_icon),
                    mContext.getString(R.string.facebook_title),
                    mContext.getString(R.string.facebook_event)
            );

            addItem(shareItems,
                    mContext.getString(R.string.skype_id),
                    mContext.getString(R.string.skype_icon),
                    mContext.getString(R.string.skype_title),
                    mContext.getString(R.string.skype_event)
            );

            addItem(shareItems,
                    mContext.getString(R.string.tamtam_id),
                    mContext.getString(R.string.tamtam_icon),
                    mContext.getString(R.string.tamtam_title),
                    mContext.getString(R.string.tamtam_event)
            );

            // The SMS target's id is a package name looked up at run time rather than taken from a
            // resource, so it follows whichever app is the default SMS handler. It is dropped like
            // any other target when isAppAvailable rejects it.
            addItem(shareItems,
                    getDefaulSMSPackage(),
                    mContext.getString(R.string.sms_icon),
                    mContext.getString(R.string.sms_title),
                    mContext.getString(R.string.sms_event)
            );
        }
        return shareItems;
    }

    @Override
    public void addItem(List<ShareItem> items, String id, String icon, String title, String event) {
        // Targets that fail the installation check are skipped silently, so buildItems yields
        // between zero and nine items. Callers must not rely on positions.
        if (isAppAvailable(id)) {
            items.add(new ShareItem(id, icon, title, event, mContext));
        }
    }

    @Override
    public void sortShareItem(List<ShareItem> shareItems) {
        // Ascending by share count, then share date; reversed afterwards so the most used come first
        Collections.sort(shareItems, (o1, o2) ->
                ComparisonChain.start()
                        .compare(o1.getSharedCount(), o2.getSharedCount())
                        .compare(o1.getShareDate(), o2.getShareDate())
                        .result()
        );
        // The reversal also flips the order of items that tie on both keys. For example, A(count
        // 2), B(count 5) and C(count 2, later date) sort to A, C, B and end as B, C, A.
        Collections.reverse(shareItems);
    }
}
