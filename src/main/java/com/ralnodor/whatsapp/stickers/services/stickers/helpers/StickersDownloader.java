/*
 * Downloads one file on its own single-thread executor and hands the result to a
 * FileLoaderCallBack on the main thread. execute runs FileUtils.downloadFile. On completion or
 * not-found it posts a runnable to the main looper that passes the file, or null, to onFileLoaded.
 * cancel sets a volatile flag that FileUtils polls through isCanceled, interrupts the executor and
 * removes any pending runnable.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.helpers;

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
    private final WeakReference<FileLoaderCallBack> callback;
    private final String directory;
    private final String link;
    private final String type;
    private final WeakReference<Activity> activity;
    private final WeakReference<DialogManager> router;
    private final Fragment fragment;
    /**
     * Marked volatile because cancel writes it while the download thread reads it.
     */
    private volatile boolean canceled;
    private ExecutorService downloadFileExecutor;
    private Handler downloadHandler;
    private Runnable downloadRunnable;

    public StickersDownloader(FileLoaderCallBack fileLoaderCallBack,
                              Activity activity,
                              Fragment fragment, String directory,
                              String link, String type,
                              DialogManager router) {
        this.type = type;
        this.link = link;
        this.directory = directory;
        this.fragment = fragment;
        this.callback = new WeakReference<>(fileLoaderCallBack);
        this.activity = new WeakReference<>(activity);
        this.router = new WeakReference<>(router);
    }

    private void onPostExecute(File result) {
        FileLoaderCallBack fileLoaderCallBack = callback.get();
        DialogManager router = this.router.get();
        // The callback and the router are held weakly; if either has been collected, the result is
        // dropped without any notice.
        if (fileLoaderCallBack != null && router != null) {
            fileLoaderCallBack.onFileLoaded(type, activity.get(), fragment, result, router);
        }
    }

    public void cancel() {
        canceled = true;
        if (downloadFileExecutor != null) {
            downloadFileExecutor.shutdownNow();
        }
        if (downloadHandler != null && downloadRunnable != null) {
            downloadHandler.removeCallbacks(downloadRunnable);
        }
    }

    public void execute() {
        downloadFileExecutor = Executors.newSingleThreadExecutor();
        downloadHandler = new Handler(Looper.getMainLooper());

        // directory is the whole target path; the file is written exactly there.
        File target = new File(directory);
        downloadFileExecutor.execute(() -> FileUtils.downloadFile(link, target.getParent(), target.getName(), "", new FileUtils.DownloaderCallback() {
            @Override
            public boolean isCanceled() {
                return StickersDownloader.this.canceled;
            }

            @Override
            public void onComplete(File file) {
                // The flag is checked again on the main thread because cancel may run between
                // posting and running.
                downloadRunnable = () -> { if (!canceled) onPostExecute(file); };
                downloadHandler.post(downloadRunnable);
            }

            @Override
            public void onInit() {}

            @Override
            public void onNotFound() {
                downloadRunnable = () -> { if (!canceled) onPostExecute(null); };
                downloadHandler.post(downloadRunnable);
            }

            @Override
            public void onUpdate(int progress) {}
        }));
        // shutdown lets the submitted download finish but accepts no further tasks, so the thread
        // ends when the download does.
        downloadFileExecutor.shutdown();
    }

    public boolean isCanceled() {
        return canceled;
    }
}
