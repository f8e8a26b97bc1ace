/*
 * Receives each finished download. type names what was fetched, and file is null when the download
 * reported not found.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.helpers;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;

import java.io.File;

public interface FileLoaderCallBack {
    void onFileLoaded(String type, Activity activity, Fragment fragment, File file, DialogManager router);
}
