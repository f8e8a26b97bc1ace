/*
 * Downloads the file at a link into a directory on one background thread, then delivers it on the
 * main thread to a callback with the stored type, activity, fragment and dialog manager. execute
 * starts this work, and cancel stops the worker and suppresses delivery.
 */
package com.ralnodor.whatsapp.stickers.util.fileloader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.util.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StickersDownloader {

    private final String type;
    private final String link;
    private final String directory;
    private final Fragment fragment;

    /**
     * Callback, activity and dialog manager are held weakly, so the downloader does not keep them
     * alive, and any of them may be gone when the download ends.
     */
    private final WeakReference<FileLoaderCallBack> callback;
    private final WeakReference<Activity> activity;
    private final WeakReference<DialogManager> router;

    private ExecutorService downloadFileExecutor;
    private Handler downloadHandler;
    private Runnable downloadRunnable;
    /**
     * Volatile because cancel writes it on the caller's thread while the posted runnable reads it
     * on the main thread.
     */
    private volatile boolean cancelled;

    public StickersDownloader(final FileLoaderCallBack callback,
                              final Activity activity,
                              final Fragment fragment,
                              final String directory,
                              final String link,
                              final String type,
                              final DialogManager router) {
        this.type = type;
        this.link = link;
        this.directory = directory;
        this.fragment = fragment;
        this.callback = new WeakReference<>(callback);
        this.activity = new WeakReference<>(activity);
        this.router = new WeakReference<>(router);
    }

    private File downloadFile() {
        return FileUtils.downloadFile(
                link, directory, "", "",
                StickersDownloader::onDownloadProgress);
    }

    // Download progress is ignored.
    private static void onDownloadProgress(final int progress) {
    }

    private void onPostExecute(final File file) {
        final FileLoaderCallBack cb = callback.get();
        final DialogManager dialogManager = router.get();
        // Delivery is skipped if the callback or dialog manager has been collected, but the
        // activity is passed even when it has become null.
        if (cb != null && dialogManager != null) {
            cb.onFileLoaded(type, activity.get(), fragment, file, dialogManager);
        }
    }

    public void cancel() {
        cancelled = true;
        if (downloadFileExecutor != null) {
            // shutdownNow interrupts the running download, while the flag and removeCallbacks
            // together stop a delivery that is already posted or about to be.
            downloadFileExecutor.shutdownNow();
        }
        if (downloadHandler != null && downloadRunnable != null) {
            downloadHandler.removeCallbacks(downloadRunnable);
        }
    }

    public void execute() {
        downloadFileExecutor = Executors.newSingleThreadExecutor();
        downloadHandler = new Handler(Looper.getMainLooper());
        cancelled = false;

        downloadFileExecutor.execute(this::downloadInBackground);
        // shutdown only refuses new tasks, so the queued download still runs to completion.
        downloadFileExecutor.shutdown();
    }

    public void onFileDownloaded(final File file) {
        onPostExecute(file);
    }

    public void downloadInBackground() {
        final File file = downloadFile();
        // Runs on the main looper; the flag is checked here because cancel may run before this
        // runnable is assigned, when removeCallbacks cannot find it.
        downloadRunnable = () -> {
            if (!cancelled) {
                onFileDownloaded(file);
            }
        };
        downloadHandler.post(downloadRunnable);
    }

}
