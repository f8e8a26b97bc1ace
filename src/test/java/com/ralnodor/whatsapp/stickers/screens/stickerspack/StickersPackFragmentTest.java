/*
 * Drives a pack's screen end to end under Robolectric. Each test opens a pack through its deep
 * link with open, taps the add button through WhatsAppHost and feeds back WhatsApp's result. It
 * then checks the app's files, the pack list read back through StickerDataArchiver, the button
 * text and the instruction popup. WhatsAppHost.install runs before the launch whenever a test
 * expects the enable intent; the two tests that skip it expect no intent or need none. The helpers
 * read the button label, a row's icon resource and the expected sticker bytes, and waitAdvancing
 * moves the main looper's clock so timed posts run.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferencesImpl;
import com.ralnodor.whatsapp.stickers.services.stickers.WhatsAppHost;
import com.ralnodor.whatsapp.stickers.services.stickers.dto.StickerPack;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickerDataArchiver;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A pack's screen against the stand-in server, with WhatsApp hosted by the test: adding the pack
 * (files, stored list, the enable intent), WhatsApp's answers, the "added" state, the invite share.
 */
@RunWith(RobolectricTestRunner.class)
public class StickersPackFragmentTest {

    /**
     * Checks the three extras of the enable intent and that the tray and all five stickers land in
     * the files directory. Each file's name carries the pack id, and each must be byte for byte
     * equal to the test resources under content/storage/stickers/webp.
     */
    @Test
    public void addDownloadsThePackStoresItAndSendsItsIdToWhatsApp() throws Exception {
        // Installed before open so WhatsApp's package, activity and whitelist provider exist for
        // the whole run.
        WhatsAppHost.install();
        MainActivity activity = open("stickers/1");

        // tapAdd fails the test unless an intent for result with the enable action is started
        // within its wait.
        ShadowActivity.IntentForResult sent = WhatsAppHost.tapAdd(activity);
        assertEquals("pack1", sent.intent.getStringExtra("sticker_pack_id"));
        assertEquals(WhatsAppHost.OUR_AUTHORITY, sent.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Cats", sent.intent.getStringExtra("sticker_pack_name"));

        // The tray and every sticker, as the server has them, in the app's files.
        File files = activity.getFilesDir();
        // The tray file is named from the pack id plus trayimage, the same bare icon name the
        // provider reports for a pack.
        assertArrayEquals(served("tray-1.webp"), Files.readAllBytes(new File(files, "pack1-trayimage.webp").toPath()));
        // The sticker names are not consecutive, and the stored index follows the pack's order:
        // sticker-31 is stored as pack1-3 and sticker-32 as pack1-4.
        String[] stickers = {"sticker-1.webp", "sticker-2.webp", "sticker-3.webp", "sticker-31.webp", "sticker-32.webp"};
        for (int i = 0; i < stickers.length; i++) {
            assertArrayEquals(served(stickers[i]), Files.readAllBytes(new File(files, "pack1-" + i + ".webp").toPath()));
        }
        // The tap alone stores the pack, before any result comes back from WhatsApp.
        assertEquals(List.of("pack1"), storedIds(activity));
        assertEquals(5, StickerDataArchiver.readStickerPackJSON(activity).get(0).getStickers().size());
    }

    /**
     * Without install no activity answers the enable action. A tap must then start nothing, store
     * nothing and show the update-WhatsApp prompt in the app's own toast layout.
     */
    @Test
    public void withoutWhatsAppAddOnlySaysSo() throws Exception {
        MainActivity activity = open("stickers/1");
        activity.findViewById(R.id.btn_buy).performClick();
        // Lets the click's posted work run before the test checks that nothing was started.
        AppRun.settle(1000);

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(storedIds(activity).isEmpty());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.stickers_toast_view_title);
        assertEquals(TranslatesUtil.translate("add_pack_fail_prompt_update_whatsapp", activity), toast.getText().toString());
    }

    /**
     * Follows a RESULT_OK answer through the popup, the added button state, the free-pack counter
     * and the list icons. It then adds a second pack with the popup turned off.
     */
    @Test
    public void addedShowsTheInstructionPopupAndThePackCountsAsAdded() throws Exception {
        WhatsAppHost.install();
        MainActivity activity = open("stickers/1");
        FragmentManager fm = activity.getSupportFragmentManager();
        assertEquals(TranslatesUtil.translate("add_to_whatsapp", activity), buttonText(activity));

        // answer records pack1 as taken, so the whitelist provider reports 1 for it from here on,
        // and only then delivers the result to the activity.
        WhatsAppHost.answer(activity, WhatsAppHost.tapAdd(activity), Activity.RESULT_OK, null);
        // waitAdvancing is used because the popup can be posted later on the main looper rather
        // than during the result delivery.
        assertTrue(WhatsAppHost.waitAdvancing(() -> fm.findFragmentByTag("StickerInstruction") != null));
        View popup = fm.findFragmentByTag("StickerInstruction").requireView();
        assertTrue(AppRun.texts(popup).toString().contains("Cats"));
        // The button shows the pack as added and takes no more taps.
        assertEquals(TranslatesUtil.translate("sticker_pack_added", activity), buttonText(activity));
        assertFalse(activity.findViewById(R.id.btn_buy).isEnabled());
        // countAddedFreeStickersPacks returns an Integer, hence the boxed expectation; one added
        // pack gives 1.
        assertEquals(Integer.valueOf(1), new StickersPreferencesImpl(activity).countAddedFreeStickersPacks());

        // "Don't show again", then OK: the next added pack gets no popup.
        popup.findViewById(R.id.inner_layout).performClick();
        popup.findViewById(R.id.sticker_instruction_button_accept).performClick();
        assertTrue(WhatsAppHost.waitAdvancing(() -> fm.findFragmentByTag("StickerInstruction") == null));

        // Back on the list, the added pack's row says so, the others do not.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersFragment
                && row(activity, "Dogs") != null));
        // getCreatedFromResId compares the drawable resource the icon was built from, not its
        // pixels.
        assertEquals(R.drawable.added_pack, icon(row(activity, "Cats")));
        assertEquals(R.drawable.add_pack_icon, icon(row(activity, "Dogs")));

        row(activity, "Dogs").performClick();
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersPackFragment));
        // The second RESULT_OK shows no popup because of the choice made above.
        WhatsAppHost.answer(activity, WhatsAppHost.tapAdd(activity), Activity.RESULT_OK, null);
        assertEquals(TranslatesUtil.translate("sticker_pack_added", activity), buttonText(activity));
        assertNull(fm.findFragmentByTag("StickerInstruction"));
        // The stored list keeps insertion order, pack1 then pack2.
        assertEquals(List.of("pack1", "pack2"), storedIds(activity));
        // Runs out the looper's remaining timed posts before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A cancelled answer for pack2 and a failed download each leave the stored list at pack1
     * alone, with the button enabled and showing its add text.
     */
    @Test
    public void cancelOrFailedDownloadDropsOnlyThatPack() throws Exception {
        WhatsAppHost.install();
        MainActivity activity = open("stickers/1");
        // pack1 is added and its popup closed with OK first, so the later asserts can show that
        // dropping pack2 leaves pack1 in place.
        WhatsAppHost.answer(activity, WhatsAppHost.tapAdd(activity), Activity.RESULT_OK, null);
        activity.getSupportFragmentManager().findFragmentByTag("StickerInstruction").requireView()
                .findViewById(R.id.sticker_instruction_button_accept).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersFragment
                && row(activity, "Dogs") != null));
        row(activity, "Dogs").performClick();
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersPackFragment));

        // RESULT_CANCELED adds nothing to TAKEN, so the whitelist keeps reporting pack2 as not
        // added.
        WhatsAppHost.answer(activity, WhatsAppHost.tapAdd(activity), Activity.RESULT_CANCELED, null);
        assertEquals(List.of("pack1"), storedIds(activity));
        assertEquals(TranslatesUtil.translate("add_to_whatsapp", activity), buttonText(activity));
        assertTrue(activity.findViewById(R.id.btn_buy).isEnabled());

        // The download fails (the server is gone): the pack is still sent, WhatsApp refuses it.
        AppRun.stopServer();
        ShadowActivity.IntentForResult incomplete = WhatsAppHost.tapAdd(activity);
        // Unlike the first test, a tap with the server stopped stores nothing new.
        assertEquals(List.of("pack1"), storedIds(activity));
        // The refusal arrives as a cancel that carries a validation_error extra.
        Intent failed = new Intent().putExtra("validation_error", "tray image missing");
        WhatsAppHost.answer(activity, incomplete, Activity.RESULT_CANCELED, failed);
        assertEquals(List.of("pack1"), storedIds(activity));
        assertEquals(TranslatesUtil.translate("add_to_whatsapp", activity), buttonText(activity));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("StickerInstruction"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Tapping share opens a bottom sheet, and its other button wraps a plain-text send intent in a
     * chooser that carries the translated invite text.
     */
    @Test
    public void inviteSharesTheInviteText() throws Exception {
        MainActivity activity = open("stickers/1");
        activity.findViewById(R.id.sticker_pack_share).performClick();
        AppRun.settle(300);

        BottomSheetDialog dialog = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_other).performClick();
        AppRun.settle(300);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals(TranslatesUtil.translate("stickers_pack_invite_friends", activity), invite.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Opens a pack's screen from its deep link and waits for its stickers. */
    private static MainActivity open(String link) throws Exception {
        MainActivity activity = AppRun.launch(link).get();
        // A non-empty sticker grid means the pack's stickers have loaded, not only that the
        // fragment is on top.
        assertTrue(WhatsAppHost.waitAdvancing(() -> activity.getLastVisibleFragment() instanceof StickersPackFragment
                && ((RecyclerView) activity.findViewById(R.id.recycler_stickers_detail)).getChildCount() > 0));
        return activity;
    }

    /**
     * Reads a sticker's expected bytes from the test resources; an unknown name yields a null
     * stream, and readAllBytes then throws a NullPointerException.
     */
    private static byte[] served(String name) throws Exception {
        try (InputStream in = StickersPackFragmentTest.class.getClassLoader()
                .getResourceAsStream("content/storage/stickers/webp/" + name)) {
            return in.readAllBytes();
        }
    }

    /**
     * Collects the pack ids in the order the stored JSON lists them.
     */
    private static List<String> storedIds(Activity activity) {
        List<String> ids = new ArrayList<>();
        for (StickerPack pack : StickerDataArchiver.readStickerPackJSON(activity)) ids.add(pack.getId());
        return ids;
    }

    /**
     * The label is read from txt_add_to_whats_app, not from the btn_buy view that takes the
     * clicks.
     */
    private static String buttonText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt_add_to_whats_app)).getText().toString();
    }

    /**
     * Returns the resource id the row's add icon was created from, so the test can tell the added
     * and not-added drawables apart.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.img_add_btn)).getDrawable()).getCreatedFromResId();
    }

    /** The list row of the pack with that title, scrolled into view; null while not listed. */
    private static View row(MainActivity activity, String title) {
        // The list is nested: the recycler_view inside the recycler_stickers container.
        RecyclerView list = activity.findViewById(R.id.recycler_stickers).findViewById(R.id.recycler_view);
        // The adapter is checked on every pass because it may not be set yet. Each position is
        // scrolled to and settled so the layout manager has bound a view for it, since off-screen
        // positions have none.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.settle(100);
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView name = row != null ? row.findViewById(R.id.txt_pack_name) : null;
            // contentEquals compares against the CharSequence the TextView holds without
            // converting it first.
            if (name != null && title.contentEquals(name.getText())) return row;
        }
        return null;
    }
}
