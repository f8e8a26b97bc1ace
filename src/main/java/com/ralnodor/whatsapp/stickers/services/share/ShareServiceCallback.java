/*
 * Receives share-sheet events: the sheet appearing, the sheet being dismissed, and a share target
 * being tapped.
 */
package com.ralnodor.whatsapp.stickers.services.share;

public interface ShareServiceCallback {
    void onDialogAppeared();
    void onDialogDismissed();
    void didTapShareItem();
}
