/*
 * Receives a downloaded file; PostcardDownloader passes null when nothing was found.
 */
package com.ralnodor.whatsapp.stickers.screens.detail;

import java.io.File;

public interface ImageDownloadCallback {

  void storeFile(File file);
}
