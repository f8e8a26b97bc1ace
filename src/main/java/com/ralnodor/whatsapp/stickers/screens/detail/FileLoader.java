/*
 * Downloads one postcard image on a background thread into a given directory and reports
 * percentage progress while it runs. downloadFile runs inside doInBackground. It builds the URL
 * from StorageUtil's base address plus the URL-encoded path given as the first execute argument,
 * streams the body into a prefixed file name, then passes the file to the image callback, or null
 * if any exception occurred. Progress values reach the listener lowered by one, and onPostExecute
 * always reports 100 when the task ends, whether or not the download succeeded. Both listeners are
 * held weakly, so a collected listener simply gets no further calls.
 */
package com.ralnodor.whatsapp.stickers.screens.detail;

import android.os.AsyncTask;

import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;
import com.ralnodor.whatsapp.stickers.util.FileUtils;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class FileLoader extends AsyncTask<String, Integer, File> {

    private static final int FIRST_PARAM = 0;
    private static final String PREFIX = "sharePostcard";
    private static final String UTF_8 = "UTF-8";

    /**
     * Set to true when a download starts; because it is public and static, every instance shares
     * it.
     */
    public static boolean loadingFile;
    private final WeakReference<ImageDownloadCallback> callback;
    private final WeakReference<FileLoaderProgressCallBack> progressCallback;
    private final String fileDirs;

    public FileLoader(String fileDirs, ImageDownloadCallback callBack, FileLoaderProgressCallBack proCallBack) {
        this.fileDirs = fileDirs;
        callback = new WeakReference<>(callBack);
        progressCallback = new WeakReference<>(proCallBack);
    }

    private File downloadFile(String... strings) {
        loadingFile = true;
        File downloadedFile = null;
        InputStream input = null;
        OutputStream output = null;

        // Only the first execute argument is used, and this read sits outside the try block, so
        // calling execute with no arguments throws instead of producing a null result.
        String dynamicPostcardPath = strings[FIRST_PARAM];
        try {
            String bigPostcardImgUrl = StorageUtil.getBigPostcardImgUri();
            String bigImgUrl = bigPostcardImgUrl + URLEncoder.encode(dynamicPostcardPath, UTF_8);
            URL url = new URL(bigImgUrl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();

            int fileLength = urlConnection.getContentLength();

            input = new BufferedInputStream(url.openStream(), 8192);
            final File dynamicPostcardDirs = new File(fileDirs);
            if (!dynamicPostcardDirs.exists()) {
                dynamicPostcardDirs.mkdirs();
            }

            // The stored name is the prefix built from the path's extension followed by the path
            // itself. That same prefix and the new name are passed to deleteAllByPrefix before any
            // bytes are written.
            String fileName = getPrefix(dynamicPostcardPath) + dynamicPostcardPath;
            downloadedFile = new File(dynamicPostcardDirs, fileName);
            FileUtils.deleteAllByPrefix(dynamicPostcardDirs, getPrefix(fileName), fileName);

            output = new FileOutputStream(downloadedFile);

            byte[] data = new byte[1024];
            long total = 0;
            int count = 0;
            int progress = 0;

            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);
                // For example, with fileLength 2048 the first 1024-byte chunk gives total 1024 and
                // p = 50. A value is published only when this rounded percentage changes.
                int p = Math.round((float) total / fileLength * 100);
                if (progress != p) {
                    progress = p;
                    publishProgress(progress);
                }
            }

            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            downloadedFile = null;
            CrashlyticsUtils.logException(e);
        } finally {
            closeQuietly(output);
            closeQuietly(input);
        }
        // This runs on the background thread, because downloadFile is only called from
        // doInBackground.
        ImageDownloadCallback callBack = callback.get();
        if (callBack != null) {
            callBack.storeFile(downloadedFile);
        }
        return downloadedFile;
    }

    private String getPrefix(String fileName){
        return PREFIX + FileUtils.getFileExtension(fileName, false) + "-";
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }


    @Override
    protected File doInBackground(String... strings) {
        return downloadFile(strings);
    }

    @Override
    protected void onPostExecute(File file) {
        final FileLoaderProgressCallBack progressCallBack = progressCallback.get();
        if (progressCallBack != null) {
            progressCallBack.updateProgress(100);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        final FileLoaderProgressCallBack progressCallBack = progressCallback.get();
        if (progressCallBack != null) {
            // Subtracting one means a read that reaches 100 is shown as 99, so only onPostExecute
            // reports 100.
            progressCallBack.updateProgress(progress[0] - 1);
        }
    }
}
