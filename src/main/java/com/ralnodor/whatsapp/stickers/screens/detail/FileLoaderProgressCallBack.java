/*
 * Receives download progress as a whole-number percentage.
 */
package com.ralnodor.whatsapp.stickers.screens.detail;

public interface FileLoaderProgressCallBack {

  void updateProgress(int percent);
}
