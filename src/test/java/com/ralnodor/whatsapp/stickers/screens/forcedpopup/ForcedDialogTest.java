/*
 * Checks the start-up forced popup. The test adds a forced_popup entry to the local config,
 * installs the result as the current config and calls MainActivity.initApp again. The dialog found
 * by ForcedDialog.TAG must then appear with its title and message. Clicking its positive button
 * must start an ACTION_VIEW intent for the popup's link and dismiss the dialog. The config must be
 * replaced before initApp is called again.
 */
package com.ralnodor.whatsapp.stickers.screens.forcedpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.ConfigDTO;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The config's forced popup opens when the app starts with it, and its button opens the link. */
@RunWith(RobolectricTestRunner.class)
public class ForcedDialogTest {

    private ActivityController<MainActivity> controller;

    @Test
    public void configsForcedPopupOpensAtStartAndLeadsToItsLink() throws Exception {
        controller = AppRun.launch("stickers");
        MainActivity activity = controller.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // No dialog after the first launch, so the one found later comes from the replaced config.
        assertNull(fm.findFragmentByTag(ForcedDialog.TAG));

        // The server's config with a forced popup to show, then the start from that config.
        Gson gson = new Gson();
        // Turns the local config into a JSON tree so one property can be added while every other
        // value is kept.
        JsonObject configs = gson.toJsonTree(ConfigUtil.getLocalConfig()).getAsJsonObject();
        // forced_popup is stored as a JSON string containing JSON, not as a nested object.
        configs.addProperty("forced_popup", "{\"show\":1,\"link\":\"https://example.org/news\"}");
        ConfigUtil.getConfigData().setConfigs(gson.fromJson(configs, ConfigDTO.class));
        activity.initApp();
        assertTrue(AppRun.waitFor(() -> fm.findFragmentByTag(ForcedDialog.TAG) != null, 5000));

        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(ForcedDialog.TAG);
        List<String> texts = AppRun.texts(dialog.requireView());
        assertTrue(texts.toString(), texts.contains("News") && texts.contains("Have a look at what is new"));
        dialog.requireView().findViewById(R.id.forced_dialog_positive).performClick();
        // Lets the work queued by the click run before the started intent and the dialog's removal
        // are checked.
        AppRun.settle(200);

        // Robolectric records each started activity intent; getNextStartedActivity returns the
        // oldest one not yet taken, or null if there is none.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/news", opened.getDataString());
        assertNull(fm.findFragmentByTag(ForcedDialog.TAG));
    }
}
