/*
 * Builds the list of share targets for the share sheet, keeps only installed apps, and sorts the
 * list by past use.
 */
package com.ralnodor.whatsapp.stickers.services.share.helpers;

import com.ralnodor.whatsapp.stickers.screens.share.ShareItem;

import java.util.List;

public interface GetShareElementsHelper {
    List<ShareItem> buildItems();

    void addItem(List<ShareItem> items, String id, String icon, String title, String event);

    void sortShareItem(List<ShareItem> shareItems);
}
