/*
 * Opens a pack's screen from its deep link and taps the first sticker in the grid to open
 * ShareStickerSheetDialog. The tests then check the previous and next arrows against the pack's
 * ends and the image that send passes on. send goes through the share dialog's other button and
 * decodes the JPEG, named by the intent's file provider URI, from the cache directory. The tests
 * compare only its centre pixel. Native graphics mode is set so the decoded bitmaps hold real
 * pixels.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.services.stickers.WhatsAppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Share one sticker of a pack from the bottom sheet: a tap on a sticker opens the sheet on it,
 * next and previous move along the pack, send shares that sticker's image as a JPEG file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareStickerSheetDialogTest {

    /**
     * Pack 1 has five stickers. Five next taps from index 0 end on the last one, index 4, even
     * though the fifth comes after next is hidden. Two prev taps then land on index 2, away from
     * both ends, where both arrows show.
     */
    @Test
    public void nextPreviousAndSendShareTheChosenSticker() throws Exception {
        MainActivity activity = AppRun.launch("stickers/1").get();
        View sheet = openSheetOnFirstSticker(activity);
        View next = sheet.findViewById(R.id.next_imageview);
        View prev = sheet.findViewById(R.id.prev_imageview);
        // At the first sticker prev is INVISIBLE rather than GONE, and next is visible.
        assertArrows(View.INVISIBLE, View.VISIBLE, prev, next);
        for (int i = 0; i < 5; i++) next.performClick();
        assertArrows(View.VISIBLE, View.INVISIBLE, prev, next);
        prev.performClick();
        prev.performClick();
        assertArrows(View.VISIBLE, View.VISIBLE, prev, next);

        // Sticker 2 of pack 1 (sticker-3) is the one purple sticker of the pack.
        Bitmap shared = send(activity, sheet);
        // Only the centre pixel is compared, with a tolerance of 8 per channel, because JPEG
        // encoding shifts colours slightly.
        int pixel = shared.getPixel(shared.getWidth() / 2, shared.getHeight() / 2);
        assertEquals(192, Color.red(pixel), 8);
        assertEquals(103, Color.green(pixel), 8);
        assertEquals(233, Color.blue(pixel), 8);
    }

    /** Pack 4's first sticker has a .png name: send shares its JPEG copy. */
    @Test
    public void aPngNamedStickerIsSharedFromItsJpegCopy() throws Exception {
        // The deep link stickers/4 opens pack 4.
        MainActivity activity = AppRun.launch("stickers/4").get();
        Bitmap shared = send(activity, openSheetOnFirstSticker(activity));
        int pixel = shared.getPixel(shared.getWidth() / 2, shared.getHeight() / 2);
        assertEquals(229, Color.red(pixel), 8);
        assertEquals(218, Color.green(pixel), 8);
        assertEquals(102, Color.blue(pixel), 8);
    }

    /**
     * Waits for the grid to hold children, clicks contentLayout in the first child, then waits for
     * the sheet fragment under its TAG.
     */
    private static View openSheetOnFirstSticker(MainActivity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler_stickers_detail);
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersPackFragment
                && grid.getChildCount() > 0));
        FragmentManager fm = activity.getSupportFragmentManager();
        grid.getChildAt(0).findViewById(R.id.contentLayout).performClick();
        assertTrue(WhatsAppHost.waitAdvancing(() -> fm.findFragmentByTag(ShareStickerSheetDialog.TAG) != null));
        return fm.findFragmentByTag(ShareStickerSheetDialog.TAG).requireView();
    }

    /** Taps send, then the share dialog's "other" button; returns the image that the intent shares. */
    private static Bitmap send(MainActivity activity, View sheet) throws Exception {
        // The share dialog is recognised by its social_share view, because until it appears the
        // latest dialog may be a different one.
        sheet.findViewById(R.id.send_layout).performClick();
        assertTrue(WhatsAppHost.waitAdvancing(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.social_share) != null));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.button_other).performClick();
        AppRun.settle(300);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The asserted MIME type is exactly image/jpg.
        assertEquals("image/jpg", send.getType());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralnodor.whatsapp.stickers.fileprovider", file.getAuthority());
        // The test expects one fixed cache path, so each send overwrites the previous image, and
        // the URI's last segment must carry that file's name.
        File jpeg = new File(activity.getCacheDir(), "share_sticker/sticker_share.jpg");
        assertEquals(jpeg.getName(), file.getLastPathSegment());
        return BitmapFactory.decodeFile(jpeg.getPath());
    }

    /**
     * Settles first so that visibility changes caused by the arrow clicks are applied before they
     * are read.
     */
    private static void assertArrows(int prev, int next, View prevView, View nextView) {
        AppRun.settle(100);
        assertEquals(prev, prevView.getVisibility());
        assertEquals(next, nextView.getVisibility());
    }
}
