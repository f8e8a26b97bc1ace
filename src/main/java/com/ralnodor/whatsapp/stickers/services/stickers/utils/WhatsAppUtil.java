/*
 * Helpers for the WhatsApp side of sticker packs. buildWhatsAppIntent creates the intent that asks
 * WhatsApp to add a pack served by StickersContentProvider. isStickersPackAdded combines two
 * checks: a whitelist query against WhatsApp's own provider, and a check that the WhatsApp package
 * is installed.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.stickers.dto.StickerPack;

import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.AUTHORITY_QUERY_PARAM;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.CONTENT_PROVIDER;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.CONTENT_SCHEME;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.ENABLE_STICKER_PACK;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.EXTRA_STICKER_PACK_AUTHORITY;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.EXTRA_STICKER_PACK_ID;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.EXTRA_STICKER_PACK_NAME;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.IDENTIFIER_QUERY_PARAM;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.QUERY_PATH;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.QUERY_RESULT_COLUMN_NAME;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.WHATS_APP_URI;

public class WhatsAppUtil {

    private WhatsAppUtil() {
    }

    public static Intent buildWhatsAppIntent(StickerPack stickerPack) {
        Intent intent = new Intent();
        intent.setAction(ENABLE_STICKER_PACK);
        intent.putExtra(EXTRA_STICKER_PACK_ID, stickerPack.getId());
        // The authority must equal the one StickersContentProvider registers, because WhatsApp
        // uses it to query the pack's metadata and files.
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, "com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider");
        intent.putExtra(EXTRA_STICKER_PACK_NAME, stickerPack.getName());
        return intent;
    }

    public static boolean checkWhatsApp(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo throws when the package is absent, so reaching the return means it is
            // installed.
            packageManager.getPackageInfo(WHATS_APP_URI, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (Exception e){
            LogUtil.logException(e);
        }

        return false;
    }

    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);

            // An installed but disabled app counts as not installed.
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isStickersPackAdded(Context context, String stickerPackId) {
        // If WhatsApp is missing, the whitelist check returns true, but checkWhatsApp then returns
        // false, so the result is false.
        return isWhitelisted(context, stickerPackId) && checkWhatsApp(context);
    }

    public static boolean isWhitelisted(Context context, String stickerPackIdentifier) {
        try {
            return isWhitelistedFromProvider(context, stickerPackIdentifier, WHATS_APP_URI);
        } catch (Exception e) {
            // Any exception from the lookup or query, such as a missing result column, is reported
            // as not whitelisted.
            return false;
        }
    }

    private static boolean isWhitelistedFromProvider(Context context, String identifier, String whatsAppPackage) {
        PackageManager pm = context.getPackageManager();
        if (!isPackageInstalled(whatsAppPackage, pm)) {
            // When the package is not installed or is disabled, this returns true, so whether a
            // pack is added then depends on the installation check.
            return true;
        }
        // With the WhatsApp package, this gives the authority
        // "com.whatsapp.provider.sticker_whitelist_check".
        String providerString = whatsAppPackage + CONTENT_PROVIDER;
        ProviderInfo providerInfo = pm.resolveContentProvider(providerString, PackageManager.GET_META_DATA);
        if (providerInfo == null) {
            return false;
        }
        Uri uri = new Uri.Builder()
                .scheme(CONTENT_SCHEME)
                .authority(providerString)
                .appendPath(QUERY_PATH)
                .appendQueryParameter(AUTHORITY_QUERY_PARAM, "com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider")
                .appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier)
                .build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // A null cursor or one with no rows gives false.
        if (cursor != null) {
            try
            {
                if (cursor.moveToFirst()) {
                    int whitelistResult = cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME));
                    // Only a result of exactly 1 in the first row counts as whitelisted.
                    return whitelistResult == 1;
                }
            }
            finally
            {
                // The finally block closes the cursor, whether the method returns early or
                // getColumnIndexOrThrow throws.
                cursor.close();
            }
        }
        return false;
    }

}
