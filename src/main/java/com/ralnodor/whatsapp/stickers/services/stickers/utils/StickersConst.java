/*
 * Shared constants for the sticker content provider, the pack archive and the WhatsApp
 * integration: preference names, intent action and extras, URI path segments, matcher codes,
 * cursor column names and MIME types. It also holds two mutable static objects for purchases, a
 * product-details map and an Rx subject that signals purchase updates.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.utils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.android.billingclient.api.SkuDetails;

import java.util.Map;
import java.util.TreeMap;

/**
 * Class that holds a set of final Strings and int values used for
 * Interactions in  {@link StickersContentProvider} and the WhatsApp API
 */
public class StickersConst {
    /**
     * Name of the private SharedPreferences file that StickerDataArchiver reads and writes.
     */
    public static final String STICKER_MAKER = "StickerMaker";
    /**
     * Preference key under which the JSON array of all packs is stored.
     */
    public static final String PACKAGES_KEY = "stickerbook";
    /**
     * Path segment of the stickers query, used as "stickers/<pack id>".
     */
    public static final String STICKERS = "stickers";
    public static final String STICKER_PACK_TYPE = "stickerPack";
    public static final String AD_TYPE = "advertisement";
    public static final String INVITE_TYPE = "invite";
    public static final String STICKER_ARCHIVE_ERR = "STICKER_ARCHIVE_ERR";
    public static final String SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b";
    /**
     * Intent action set by WhatsAppUtil.buildWhatsAppIntent, and the three extras below carry the
     * pack id, provider authority and pack name.
     */
    public static final String ENABLE_STICKER_PACK = "com.whatsapp.intent.action.ENABLE_STICKER_PACK";
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    /**
     * Package name that WhatsAppUtil checks for installation; it is also the prefix of the
     * whitelist provider authority.
     */
    public static final String WHATS_APP_URI = "com.whatsapp";

    public static final String STICKERS_ASSET = "stickers_asset";


    /**
     * File mode used for every file the provider opens, whatever mode the caller asks for.
     */
    public static final String R_MODE = "r";

    public static final String NOT_SUPPORTED = "Not supported";

    /**
     * UriMatcher codes. They must stay distinct from each other and from UriMatcher.NO_MATCH,
     * because query and getType choose their branch by these values alone.
     */
    public static final int METADATA_CODE = 1;
    public static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    public static final int STICKERS_CODE = 3;
    public static final int STICKERS_ASSET_CODE = 4;
    public static final int STICKER_PACK_TRAY_ICON_CODE = 5;
    /**
     * Appended to the WhatsApp package name to form the authority of its whitelist-check provider.
     */
    public static final String CONTENT_PROVIDER = ".provider.sticker_whitelist_check";
    public static final String QUERY_PATH = "is_whitelisted";
    public static final String AUTHORITY_QUERY_PARAM = "authority";
    public static final String IDENTIFIER_QUERY_PARAM = "identifier";
    /**
     * Column in the whitelist-check cursor; an int value of 1 means the pack is whitelisted.
     */
    public static final String QUERY_RESULT_COLUMN_NAME = "result";
    /**
     * A last path segment equal to this value makes openAssetFile serve the pack's tray image.
     */
    public static final String TRAY_IMG_FIELD = "trayimage";
    public static final String ID_NOT_EXIST_MSG = "WhatsApp tried to access a non existent sticker, id: ";
    public static final String IMG_PNG = "image/png";
    public static final String IMG_WEBP = "image/webp";
    public static final String CONTENT_SCHEME = "content";
    /**
     * Column names of the metadata and sticker cursors built by StickersContentProvider.
     */
    public static final String STICKER_PACK_PUBLISHER = "sticker_pack_publisher";
    public static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    public static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    public static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";
    public static final String ANDROID_APP_DOWNLOAD_LINK_IN_QUERY = "android_play_store_link";
    public static final String LICENSE_AGREENMENT_WEBSITE = "sticker_pack_license_agreement_website";
    public static final String PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website";
    public static final String PUBLISHER_EMAIL = "sticker_pack_publisher_email";
    public static final String PUBLISHER_WEBSITE = "sticker_pack_publisher_website";
    public static final String METADATA = "metadata";
    /**
     * Prefixes for the provider's MIME types; getType appends the authority and a path segment.
     */
    public static final String CURSOR_DIR = "vnd.android.cursor.dir/vnd.";
    public static final String CURSOR_ITEM = "vnd.android.cursor.item/vnd.";
    public static final String STICKER_PACK_ID = "sticker_pack_identifier";

    //purchases
    public static Map<String, SkuDetails> STICKERS_DETAILS = new TreeMap<>(); //List current available to buy stickers informations
    /**
     * Both fields are mutable statics shared by the whole process. The TreeMap iterates in key
     * order, and the PublishSubject delivers a value only to observers subscribed at the moment it
     * is emitted.
     */
    public static Subject<Boolean> STICKERS_PURCHASE_HANDLER = PublishSubject.create(); //It handle subscribe for purchase update event

}
