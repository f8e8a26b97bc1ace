/*
 * Opens the rules screen through its deep link. It waits for the rules text to arrive, then checks
 * that text together with the English header and the visible fragment layout.
 */
package com.ralnodor.whatsapp.stickers.screens.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules deep link shows the server's rules text under the translated header. */
@RunWith(RobolectricTestRunner.class)
public class RulesFragmentTest {

    private ActivityController<MainActivity> controller;

    @Test
    public void rulesLinkShowsTheServersRules() throws Exception {
        controller = AppRun.launch("rules");
        MainActivity activity = controller.get();
        // The text view may not exist yet, and once it does its text stays empty until the rules
        // load, so both conditions are polled within the 5000 ms.
        assertTrue(AppRun.waitFor(() -> activity.findViewById(R.id.text_view_rules) != null
                && ((TextView) activity.findViewById(R.id.text_view_rules)).length() > 0, 5000));

        TextView rules = activity.findViewById(R.id.text_view_rules);
        assertTrue(rules.getText().toString(), rules.getText().toString()
                .contains("The postcards and stickers of this app are for personal use."));
        assertEquals("Terms of use", ((TextView) activity.findViewById(R.id.rules_header)).getText().toString());
        // The screen's fragment_layout must be visible too, not only filled with text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_layout).getVisibility());
    }
}
