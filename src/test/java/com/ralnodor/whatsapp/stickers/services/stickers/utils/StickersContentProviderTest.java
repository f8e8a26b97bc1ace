/*
 * Adds pack 2 from its screen with WhatsApp installed, then reads the app's provider the way
 * WhatsApp would, through the activity's ContentResolver at OUR_AUTHORITY. The metadata path lists
 * all packs or one pack by id, the stickers path lists one pack's stickers, and stickers_asset
 * opens a file of a pack. read copies such a file's bytes for comparison with the copy in the
 * files directory. Only tapAdd is needed, with no answer from WhatsApp, because the tap already
 * stores the pack.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.services.stickers.WhatsAppHost;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

/**
 * The provider as WhatsApp reads it once a pack was added from its screen: the packs' metadata,
 * one pack's stickers, and the tray and sticker files.
 */
@RunWith(RobolectricTestRunner.class)
public class StickersContentProviderTest {

    private static final Uri BASE = Uri.parse("content://" + WhatsAppHost.OUR_AUTHORITY);

    @Test
    public void answersWhatsAppForAnAddedPack() throws Exception {
        UIUtils.resetAllFragments();
        WhatsAppHost.install();
        MainActivity activity = AppRun.launch("stickers/2").get();
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersPackFragment
                && ((RecyclerView) activity.findViewById(R.id.recycler_stickers_detail)).getChildCount() > 0));
        // No answer is sent; the provider is read right after the tap.
        String id = WhatsAppHost.tapAdd(activity).intent.getStringExtra("sticker_pack_id");
        ContentResolver resolver = activity.getContentResolver();

        try (Cursor all = resolver.query(BASE.buildUpon().appendPath("metadata").build(), null, null, null, null);
             Cursor one = resolver.query(BASE.buildUpon().appendPath("metadata").appendPath(id).build(), null, null, null, null)) {
            // Only one pack is stored, so the full metadata list has one row.
            assertEquals(1, all.getCount());
            assertTrue(one.moveToFirst());
            assertEquals("pack2", one.getString(one.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("Dogs", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("Sticker Studio", one.getString(one.getColumnIndexOrThrow("sticker_pack_publisher")));
            // The icon column holds the bare name trayimage, while the file on disk is
            // pack2-trayimage.webp; the asset read below resolves the bare name to that file.
            assertEquals("trayimage", one.getString(one.getColumnIndexOrThrow("sticker_pack_icon")));
        }

        String firstSticker;
        try (Cursor stickers = resolver.query(BASE.buildUpon().appendPath("stickers").appendPath(id).build(), null, null, null, null)) {
            assertEquals(5, stickers.getCount());
            stickers.moveToFirst();
            // The first sticker's file name is used exactly as the cursor gives it, both in the
            // files directory and in the asset URI.
            firstSticker = stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name"));
            assertEquals("😀", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
        }

        File files = activity.getFilesDir();
        assertArrayEquals(Files.readAllBytes(new File(files, "pack2-trayimage.webp").toPath()), read(resolver, id, "trayimage"));
        assertArrayEquals(Files.readAllBytes(new File(files, firstSticker).toPath()), read(resolver, id, firstSticker));
    }

    private static byte[] read(ContentResolver resolver, String pack, String file) throws Exception {
        Uri uri = BASE.buildUpon().appendPath("stickers_asset").appendPath(pack).appendPath(file).build();
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r");
             FileInputStream in = fd.createInputStream()) {
            return in.readAllBytes();
        }
    }
}
