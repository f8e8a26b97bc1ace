package com.ralnodor.whatsapp.stickers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.server.ContentServer;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the program as it starts: the stand-in content server on the port the build gives
 * (content.server.port, which postcard.api.url points at) and MainActivity under Robolectric.
 */
public final class AppRun {

    /** Deep links are opened as the web links they stand for; a bare path gets this prefix. */
    public static final String LINK_PREFIX = "https://deeplink-host.example/";

    private static ContentServer server;
    private static ActivityController<MainActivity> last;

    private AppRun() {
    }

    public static synchronized void startServer() throws IOException {
        if (server != null) {
            return;
        }
        ContentServer s = new ContentServer();
        try {
            s.start(Integer.getInteger("content.server.port", 8080));
            server = s;
        } catch (BindException alreadyRunning) {
            // started by another Robolectric sandbox of this test run
        }
    }

    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Starts MainActivity (with the deep link as its data, when one is given) and lets it load. The
     * activity started before is destroyed first, and the kept screens dropped: the app keeps its
     * screens and popups as static instances, which are skipped while still added to a living activity.
     * FileProvider's cached roots go too: each test has its own data directory.
     */
    public static ActivityController<MainActivity> launch(String link) throws IOException {
        startServer();
        if (last != null) {
            try {
                last.pause().stop().destroy();
            } catch (RuntimeException alreadyDestroyed) {
                // the test destroyed it itself
            }
        }
        UIUtils.resetAllFragments();
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (link != null && !link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.contains("://") ? link : LINK_PREFIX + link));
        }
        last = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle(1500);
        return last;
    }

    /** Runs the main looper while the app's requests come back, for the given time. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Runs the main looper until the condition holds; false if it still does not after the time given. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // the main looper's clock moves with the real one, so that delayed tasks run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
