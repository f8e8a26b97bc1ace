package com.ralnodor.whatsapp.stickers.util;

import android.app.Activity;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

    /**
     * Reports one download. Every method has a default, so a lambda can stand for onUpdate alone.
     */
    public interface DownloaderCallback {
        default boolean isCanceled() {
            return false;
        }

        default void onInit() {
        }

        default void onComplete(File file) {
        }

        default void onNotFound() {
        }

        void onUpdate(int progress);
    }

    /**
     * Downloads link into dir as prefix + fileName (the link's last path segment when fileName is
     * empty), after deleting the older files of dir that carry the same prefix. Runs on the
     * calling thread. Returns the file, or null when the download failed (onNotFound) or was
     * canceled (no callback).
     */
    public static File downloadFile(String link, String dir, String fileName, String prefix, DownloaderCallback callback) {
        HttpURLConnection connection = null;
        File file = null;
        try {
            URL url = new URL(link);
            String name = prefix + (StringUtil.isNullOrEmpty(fileName) ? new File(url.getPath()).getName() : fileName);
            File directory = new File(dir);
            if (!directory.exists()) directory.mkdirs();
            if (StringUtil.isNotNullOrEmpty(prefix)) deleteAllByPrefix(directory, prefix, name);
            file = new File(directory, name);

            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                callback.onNotFound();
                return null;
            }
            callback.onInit();
            int fileLength = connection.getContentLength();
            try (InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);
                 OutputStream output = new FileOutputStream(file)) {
                byte[] data = new byte[8192];
                long total = 0;
                int progress = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    if (callback.isCanceled()) {
                        output.close();
                        file.delete();
                        return null;
                    }
                    total += count;
                    output.write(data, 0, count);
                    if (fileLength > 0) {
                        int p = (int) (total * 100 / fileLength);
                        if (p != progress) {
                            progress = p;
                            callback.onUpdate(progress);
                        }
                    }
                }
            }
            callback.onComplete(file);
            return file;
        } catch (Exception e) {
            if (file != null) file.delete();
            if (!callback.isCanceled()) callback.onNotFound();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Deletes the files of dir whose names start with prefix, except the one named keepFileName.
     */
    public static void deleteAllByPrefix(File dir, String prefix, String keepFileName) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().startsWith(prefix) && !file.getName().equals(keepFileName)) {
                file.delete();
            }
        }
    }

    /**
     * "card.gif" gives "gif", or ".gif" with withDot; "" when the name has no extension.
     */
    public static String getFileExtension(String fileName, boolean withDot) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) return "";
        return withDot ? fileName.substring(dot) : fileName.substring(dot + 1);
    }

    /**
     * A content:// URI other apps can read, from the app's FileProvider
     * (authority: package name + DetailFragment.FILEPROVIDER).
     */
    public static Uri getUriForFileProvider(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + DetailFragment.FILEPROVIDER, file);
    }
}
