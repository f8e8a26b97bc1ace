/*
 * Receives a downloaded file with its type, activity, fragment and dialog manager;
 * StickersDownloader calls it on the main thread.
 */
package com.ralnodor.whatsapp.stickers.util.fileloader;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;

import java.io.File;

public interface FileLoaderCallBack {
    void onFileLoaded(String type, Activity activity, Fragment fragment, File image, DialogManager manager);

}
