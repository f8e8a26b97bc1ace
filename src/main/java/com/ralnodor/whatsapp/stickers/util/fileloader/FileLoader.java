/*
 * Downloads a file from a given link to a fixed local path on a background thread and reports the
 * result to a callback on the main thread. All inputs come through the constructor, so the strings
 * passed to execute are ignored. downloadFile streams the response into imgPath. onPostExecute
 * forwards the type, the activity if it is still alive, the fragment, the file or null, and the
 * dialog manager to FileLoaderCallBack.onFileLoaded.
 */
package com.ralnodor.whatsapp.stickers.util.fileloader;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

public class FileLoader extends AsyncTask<String, Integer, File> {

    /**
     * The fragment is held strongly. The activity, callback and dialog manager are weak references
     * and may be null by the time onPostExecute runs.
     */
    private Fragment fragment;
    private final WeakReference<FileLoaderCallBack> callback;
    private String cdnLink;
    private String imgPath;
    private String type;
    private final WeakReference<DialogManager> router;
    private WeakReference<Activity> activity;

    public FileLoader(FileLoaderCallBack callBack, Activity inActivity, Fragment inFragment, String inImgPath, String inLink, String inType, DialogManager router) {
        super();
        this.type = inType;
        this.cdnLink = inLink;
        this.imgPath = inImgPath;
        this.fragment = inFragment;
        callback = new WeakReference<>(callBack);
        activity = new WeakReference<>(inActivity);
        this.router = new WeakReference<>(router);
    }

    private File downloadFile() {
        File downloadedFile = null;
        try {
            URL url = new URL(cdnLink);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();

            int fileLength = urlConnection.getContentLength();

            // The target file is overwritten and its parent directories are not created. If a
            // directory is missing, FileOutputStream throws and the catch below turns that into a
            // null result.
            downloadedFile = new File(imgPath);
            try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                 OutputStream output = new FileOutputStream(downloadedFile)) {

                byte[] data = new byte[1024];
                long total = 0;
                int count = 0;
                int progress = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    output.write(data, 0, count);
                    // Percentages are published as they change, but this class does not override
                    // onProgressUpdate, so no listener receives them.
                    int p = Math.round((float) total / fileLength * 100);
                    if (progress != p) {
                        progress = p;
                        publishProgress(progress);
                    }
                }

                output.flush();
            }

        } catch (Exception e) {
            // The exception is logged and reported; a partly written file is deleted and no file
            // is returned.
            Log.d(getClass().getCanonicalName(), e.getMessage(), e);
            CrashlyticsUtils.logException(e);
            if (downloadedFile != null) downloadedFile.delete();
            downloadedFile = null;
        }
        return downloadedFile;
    }

    @Override
    protected File doInBackground(String... aStrings) {
        return downloadFile();
    }

    @Override
    protected void onPostExecute(File file) {
        FileLoaderCallBack callback = this.callback.get();
        DialogManager dialogManager = router.get();
        if (callback != null) {
            callback.onFileLoaded(type, activity.get(), fragment, file, dialogManager);
        }
    }

}
