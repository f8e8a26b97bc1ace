/*
 * Serves the app's sticker packs to WhatsApp through a read-only content provider. query and
 * getType pick a branch from the code returned by a static UriMatcher, which onCreate fills.
 * Metadata and sticker lists are built as MatrixCursors from StickerBook. openAssetFile returns
 * read-only descriptors for tray and sticker images, and insert, update and delete always throw.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralnodor.whatsapp.stickers.services.stickers.dto.Sticker;
import com.ralnodor.whatsapp.stickers.services.stickers.dto.StickerBook;
import com.ralnodor.whatsapp.stickers.services.stickers.dto.StickerPack;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.ANDROID_APP_DOWNLOAD_LINK_IN_QUERY;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.CURSOR_DIR;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.CURSOR_ITEM;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.IMG_PNG;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.IMG_WEBP;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.LICENSE_AGREENMENT_WEBSITE;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.METADATA;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.METADATA_CODE;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.METADATA_CODE_FOR_SINGLE_PACK;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.NOT_SUPPORTED;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.PRIVACY_POLICY_WEBSITE;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.PUBLISHER_EMAIL;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.PUBLISHER_WEBSITE;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.R_MODE;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKERS;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKERS_ASSET;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKERS_ASSET_CODE;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKERS_CODE;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKER_FILE_EMOJI_IN_QUERY;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKER_FILE_NAME_IN_QUERY;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKER_PACK_ICON_IN_QUERY;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKER_PACK_ID;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKER_PACK_PUBLISHER;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKER_PACK_TRAY_ICON_CODE;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.TRAY_IMG_FIELD;

public class StickersContentProvider extends ContentProvider {

    /**
     * Static, so every instance of this provider in the process shares the same matcher.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    //registers the URI patterns for pack metadata, stickers and the sticker asset files
    @Override
    public boolean onCreate() {
        // With this authority, "metadata" matches every pack and "metadata/<id>" matches one pack.
        // "stickers/<id>" lists that pack's stickers, because "*" matches exactly one path
        // segment.
        MATCHER.addURI("com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider", METADATA, METADATA_CODE);
        MATCHER.addURI("com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider", METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        MATCHER.addURI("com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider", STICKERS + "/*", STICKERS_CODE);
        // Asset patterns are registered for the packs stored at this moment, e.g.
        // "stickers_asset/pack1/01.webp". Packs added later get no match code, so getType throws
        // for their files; openAssetFile does not use the matcher.
        StickerBook.init(getContext());
        List<StickerPack> stickerPackList = StickerBook.getAllStickerPacks();
        for (StickerPack stickerPack : stickerPackList) {
            StringBuilder packagePath = new StringBuilder();
            packagePath.append(STICKERS_ASSET)
                    .append("/")
                    .append(stickerPack.getId())
                    .append("/");

            MATCHER.addURI("com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider", packagePath + stickerPack.getTrayImageFile(), STICKER_PACK_TRAY_ICON_CODE);

            List<Sticker> stickerList = stickerPack.getStickers();
            for (Sticker sticker : stickerList) {
                MATCHER.addURI("com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider", packagePath + sticker.getImageFileName(), STICKERS_ASSET_CODE);
            }
        }
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // The URI is matched first, and StickerBook is initialised again so each query reads
        // current pack data.
        final int code = MATCHER.match(uri);
        StickerBook.init(getContext());
        if (code == METADATA_CODE) {
            return getPackForAllStickerPacks(uri);
        } else if (code == METADATA_CODE_FOR_SINGLE_PACK) {
            return getCursorForSingleStickerPack(uri);
        } else if (code == STICKERS_CODE) {
            return getStickersForAStickerPack(uri);
        } else {
            // Asset codes and unmatched URIs both end up here, because images are served only
            // through openAssetFile.
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private Cursor getCursorForSingleStickerPack(Uri uri) {
        // For "metadata/pack1" the identifier is "pack1". A missing or unknown identifier falls
        // through to a cursor with the columns but no rows, not null.
        String identifier = uri.getLastPathSegment();
        List<StickerPack> allStickerPacks = StickerBook.getAllStickerPacks();
        if (identifier != null) {
            for (StickerPack stickerPack : allStickerPacks) {
                if (identifier.equals(stickerPack.getId())) {
                    // The first pack with a matching id is returned as a one-element list, so
                    // duplicate ids yield a single row.
                    return getStickerPackInfo(uri, Collections.singletonList(stickerPack));
                }
            }
        }
        return getStickerPackInfo(uri, new ArrayList<>());
    }

    private Cursor getPackForAllStickerPacks(Uri uri) {
        return getStickerPackInfo(uri, StickerBook.getAllStickerPacks());
    }

    private Cursor getStickerPackInfo(Uri uri, List<StickerPack> stickerPackList) {
        // Column order must match the order of the builder.add calls below; there are nine columns
        // and nine values per row.
        MatrixCursor cursor = new MatrixCursor(
                new String[]{
                        STICKER_PACK_ID,
                        "sticker_pack_name",
                        STICKER_PACK_PUBLISHER,
                        STICKER_PACK_ICON_IN_QUERY,
                        ANDROID_APP_DOWNLOAD_LINK_IN_QUERY,
                        PUBLISHER_EMAIL,
                        PUBLISHER_WEBSITE,
                        PRIVACY_POLICY_WEBSITE,
                        LICENSE_AGREENMENT_WEBSITE});

        // Each pack becomes one row. An empty list gives a cursor with no rows.
        for (StickerPack stickerPack : stickerPackList) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            builder.add(stickerPack.getId());
            builder.add(stickerPack.getName());
            builder.add(stickerPack.getPublisher());
            builder.add(stickerPack.getTrayImageFile());
            builder.add(stickerPack.getAndroidPlayStoreLink());
            builder.add(stickerPack.getPublisherEmail());
            builder.add(stickerPack.getPublisherWebsite());
            builder.add(stickerPack.getPrivacyPolicyWebsite());
            builder.add(stickerPack.getLicenseAgreementWebsite());
        }
        Context context = getContext();
        // Throws NullPointerException when the provider has no context, instead of returning a
        // cursor.
        Objects.requireNonNull(context);
        // Registers the URI so that observers watching it are notified when its data changes.
        cursor.setNotificationUri(context.getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        final int matchCode = MATCHER.match(uri);
        switch (matchCode) {
            case METADATA_CODE:
                // For example, this gives "vnd.android.cursor.dir/vnd." followed by the authority
                // and ".metadata", a directory type for the list of all packs.
                return CURSOR_DIR + "com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider" + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return CURSOR_ITEM + "com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider" + "." + METADATA;
            case STICKERS_CODE:
                return CURSOR_DIR + "com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider" + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // Sticker files are typed as WebP and tray icons as PNG. Only files registered in
                // onCreate reach these cases.
                return IMG_WEBP;
            case STICKER_PACK_TRAY_ICON_CODE:
                return IMG_PNG;
            default:
                // Unmatched URIs throw, including asset files of packs added after onCreate.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    //returns all stickers for a pack
    private Cursor getStickersForAStickerPack(Uri uri) {
        // For "stickers/pack1" the identifier is "pack1". An unknown pack gives a cursor with two
        // columns and no rows.
        String identifier = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(
                new String[]{
                        STICKER_FILE_NAME_IN_QUERY,
                        STICKER_FILE_EMOJI_IN_QUERY});

        List<StickerPack> allStickerPacks = StickerBook.getAllStickerPacks();
        if (identifier != null) {
            for (StickerPack sticker : allStickerPacks) {
                // The loop does not stop at the first match, so packs that share an id all add
                // their stickers.
                if (identifier.equals(sticker.getId())) {
                    //creates a new row for this sticker in the cursor
                    for (Sticker sticker_ : sticker.getStickers()) {
                        // Emojis are joined with commas, so the list ["a", "b"] becomes "a,b".
                        cursor.addRow(new Object[]{sticker_.getImageFileName(), TextUtils.join(",", sticker_.getEmojis())});
                    }
                }
            }
        }
        Context context = getContext();
        Objects.requireNonNull(context);
        cursor.setNotificationUri(context.getContentResolver(), uri);
        return cursor;
    }

    //opens the tray image or a sticker file of a pack, addressed by the last two path segments
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        Context context = getContext();
        List<String> pathSegments = uri.getPathSegments();

        //retrieve the sticker pack from the pathsegments of the URI, return null if the pack could not be found
        StickerPack stickerPack = StickerBook.getStickerPackByIdWithContext(pathSegments.get(pathSegments.size() - 2), context);
        if (stickerPack != null && context != null) {
            Uri fileUri;
            String fileName = pathSegments.get(pathSegments.size() - 1);
            //use the tray image if it is requested and set, otherwise the URI of the sticker with this filename
            if (fileName.equals(TRAY_IMG_FIELD) && stickerPack.getTrayImageUri() != null) {
                fileUri = stickerPack.getTrayImageUri();
            } else {
                fileUri = stickerPack.getStickerByFilename(fileName).getUri();
            }

            // The file behind the stored Uri is opened read-only, whatever mode the caller asked
            // for.
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(fileUri, R_MODE);
            // Offset 0 with length -1 (unknown length) exposes the whole file.
            return new AssetFileDescriptor(parcelFileDescriptor, 0, -1);
        } else
            return null;
    }

    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        // Plain file opens are left to ContentProvider's default; sticker files are served through
        // openAssetFile.
        return super.openFile(uri, mode);
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // The provider is read-only, so delete, insert and update all throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException(NOT_SUPPORTED);
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        throw new UnsupportedOperationException(NOT_SUPPORTED);
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException(NOT_SUPPORTED);
    }
}
