/*
 * Downloads one file in the background and reports back on the main thread. execute schedules
 * FileUtils.downloadFile on a new single-thread executor after 200 ms. The download's callbacks
 * post runnables to a main-looper Handler, which pass the file to the ImageDownloadCallback and
 * progress to the FileLoaderProgressCallBack. Both listeners are held weakly, so a collected
 * listener is skipped rather than kept alive. cancel sets a flag that the download reads through
 * isCanceled, removes the last posted runnable and stops the executor.
 */
package com.ralnodor.whatsapp.stickers.screens.detail;

import android.os.Handler;
import android.os.Looper;

import com.ralnodor.whatsapp.stickers.util.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PostcardDownloader {
  private static final String PREFIX = "sharePostcard";

  private final String directory;
  private final String link;
  private final String fileName;
  private final WeakReference<ImageDownloadCallback> callback;
  private final WeakReference<FileLoaderProgressCallBack> progressCallback;
  private Handler downloadHandler;
  private Runnable downloadRunnable;
  private ScheduledExecutorService downloadFileExecutor;
  /**
   * Volatile because cancel writes it on the caller's thread while isCanceled reads it on the
   * executor thread.
   */
  private volatile boolean canceled = false;

  public PostcardDownloader(String directory, String link, String fileName,
    ImageDownloadCallback callback, FileLoaderProgressCallBack progressCallback) {
    this.directory = directory;
    this.link = link;
    this.fileName = fileName;
    this.callback = new WeakReference<>(callback);
    this.progressCallback = new WeakReference<>(progressCallback);
  }

  private void downloadFile(final Runnable runnable) {
    downloadFileExecutor = Executors.newSingleThreadScheduledExecutor();
    downloadHandler = new Handler(Looper.getMainLooper());
    downloadFileExecutor.schedule(() -> FileUtils.downloadFile(link, directory, fileName,
      getPrefix(fileName), new FileUtils.DownloaderCallback() {

        @Override
        public boolean isCanceled() {
          return canceled;
        }

        @Override
        public void onComplete(File file) {
          // The file is delivered before onPostExecute reports 100 percent.
          downloadRunnable = () -> {
            if (callback.get() != null) {
              callback.get().storeFile(file);
            }
            PostcardDownloader.this.onPostExecute();
          };
          downloadHandler.post(downloadRunnable);
        }

        @Override
        public void onInit() {
          // The runnable passed to execute is posted to the main thread when FileUtils calls
          // onInit.
          downloadRunnable = runnable;
          downloadHandler.post(downloadRunnable);
        }

        @Override
        public void onNotFound() {
          downloadRunnable = () -> {
            if (callback.get() != null) {
              // A missing file is reported as null and is still followed by the 100 percent
              // update.
              callback.get().storeFile(null);
            }
            PostcardDownloader.this.onPostExecute();
          };
          downloadHandler.post(downloadRunnable);
        }

        @Override
        public void onUpdate(int progress) {
          downloadRunnable = () -> PostcardDownloader.this.onProgressUpdate(progress);
          downloadHandler.post(downloadRunnable);
        }
      }), 200, TimeUnit.MILLISECONDS);
    // shutdown still lets the already scheduled download run, which is the default for delayed
    // tasks, and lets the thread end afterwards.
    downloadFileExecutor.shutdown();
  }

  private String getPrefix(String fileName) {
    return PREFIX + FileUtils.getFileExtension(fileName, false) + "-";
  }

  public void cancel() {
    canceled = true;
    // Only the most recently posted runnable is tracked, so earlier posts already queued on the
    // main thread can still run.
    if (downloadHandler != null && downloadRunnable != null) {
      downloadHandler.removeCallbacks(downloadRunnable);
      downloadRunnable = null;
    }
    if (downloadFileExecutor != null) {
      downloadFileExecutor.shutdownNow();
      downloadFileExecutor = null;
    }
  }

  public void execute(Runnable runnable) {
    downloadFile(runnable);
  }

  protected void onPostExecute() {
    final FileLoaderProgressCallBack callback = progressCallback.get();
    if (callback != null) {
      callback.updateProgress(100);
    }
  }

  protected void onProgressUpdate(int progress) {
    final FileLoaderProgressCallBack callback = progressCallback.get();
    if (callback != null) {
      // One is subtracted, so an update of 100 is shown as 99; the full 100 comes from
      // onPostExecute after the file has been delivered.
      callback.updateProgress(progress - 1);
    }
  }
}
