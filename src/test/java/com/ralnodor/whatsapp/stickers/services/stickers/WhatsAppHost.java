/*
 * Serves both as a test helper and as the ContentProvider registered under WhatsApp's whitelist
 * authority. install clears TAKEN and registers the package, an activity with the enable intent
 * filter, and this provider. tapAdd captures the enable intent the app starts. answer adds the
 * pack id to TAKEN on RESULT_OK before delivering the result, so query reports that pack as taken
 * from then on. TAKEN is static and shared by every test in the JVM, so each test that relies on
 * it calls install first.
 */
package com.ralnodor.whatsapp.stickers.services.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * WhatsApp as the tests host it: the package, the activity that takes the enable-sticker-pack
 * intent and the whitelist provider, which answers 1 for the packs WhatsApp has taken.
 */
public final class WhatsAppHost extends ContentProvider {

    public static final String PACKAGE = "com.whatsapp";
    public static final String ENABLE = "com.whatsapp.intent.action.ENABLE_STICKER_PACK";
    public static final String WHITELIST = "com.whatsapp.provider.sticker_whitelist_check";
    /**
     * query can answer 1 only for requests that carry this authority.
     */
    public static final String OUR_AUTHORITY =
            "com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersContentProvider";

    /** The identifiers of the packs WhatsApp has taken. */
    public static final Set<String> TAKEN = new HashSet<>();

    public static void install() {
        TAKEN.clear();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ProviderInfo provider = new ProviderInfo();
        provider.authority = WHITELIST;
        provider.packageName = PACKAGE;
        provider.name = WhatsAppHost.class.getName();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.enabled = true;
        // The provider and the package share one ApplicationInfo, so both belong to the enabled
        // com.whatsapp package.
        provider.applicationInfo = info.applicationInfo;
        info.providers = new ProviderInfo[]{provider};
        pm.installPackage(info);
        ComponentName activity = new ComponentName(PACKAGE, PACKAGE + ".StickerPackActivity");
        // The activity gets a filter with CATEGORY_DEFAULT because an implicit intent started as
        // an activity only resolves to filters that declare the default category.
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(ENABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(activity, filter);
        // Attaches an instance of this class under WHITELIST, so the app's resolver queries to
        // that authority reach query below.
        Robolectric.setupContentProvider(WhatsAppHost.class, WHITELIST);
    }

    /** Taps "Add to WhatsApp" on the pack screen and returns the intent the app sends to WhatsApp. */
    public static ShadowActivity.IntentForResult tapAdd(MainActivity activity) {
        activity.findViewById(R.id.btn_buy).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] sent = new ShadowActivity.IntentForResult[1];
        // The one-element array carries the intent out of the lambda, and the wait fails the test
        // if none is started within waitAdvancing's limit.
        assertTrue(waitAdvancing(() -> (sent[0] = shadow.getNextStartedActivityForResult()) != null));
        assertEquals(ENABLE, sent[0].intent.getAction());
        return sent[0];
    }

    /** WhatsApp answers the intent: on RESULT_OK it has taken the pack. */
    public static void answer(Activity activity, ShadowActivity.IntentForResult sent, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            TAKEN.add(sent.intent.getStringExtra("sticker_pack_id"));
        }
        // The id is recorded before the result is delivered, so a whitelist check made while the
        // app handles the result already sees 1.
        shadowOf(activity).receiveResult(sent.intent, resultCode, data);
        AppRun.settle(300);
    }

    /** Waits while the main looper's clock moves on, for the app's timed posts. */
    public static boolean waitAdvancing(BooleanSupplier condition) {
        return AppRun.waitFor(() -> {
            // Each poll first advances the looper's clock by 100 ms, so delayed posts run while
            // the condition is still false; 10000 is waitFor's limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, 10000);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Returns one row in a single result column. For example, after answer with RESULT_OK for
        // pack1, a query with authority OUR_AUTHORITY and identifier pack1 gives 1, while any
        // other authority or identifier gives 0.
        MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
        boolean ours = OUR_AUTHORITY.equals(uri.getQueryParameter("authority"));
        cursor.addRow(new Object[]{ours && TAKEN.contains(uri.getQueryParameter("identifier")) ? 1 : 0});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * insert, delete and update change nothing and report no rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
