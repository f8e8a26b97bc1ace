/*
 * Lets a share-sticker sheet toggle and dismiss its share dialog and fetch a cover view.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker;

import android.view.View;

public interface ShareStickerSheetView {

  void onDisplayShareDialog(boolean visible);

  View getCoverView();

  void onDismissStickerSheetShareDialog();
}
