/*
 * Static helpers that build a pack's directory path and a sticker's file name, and turn a File
 * into a Uri.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class ImageUtil {
    private ImageUtil(){

    }

    public static String getPackDir(Context context, String packName){
        return context != null ? context.getFilesDir() + "/" + packName : null;
    }

    public static String getStickerImgName(String packName, String fileName){
        // For example, pack "p1" and file "a" give "p1-a.webp".
        return packName + "-"+ fileName + ".webp";
    }

    public static Uri getUriFromFile(File file) {
        Uri uri = null;
        try {
            uri = Uri.fromFile(file);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return uri;
    }
}
