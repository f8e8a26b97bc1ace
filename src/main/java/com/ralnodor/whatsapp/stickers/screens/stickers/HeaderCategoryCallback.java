/*
 * Receives header strip taps: a Postcard for a thumbnail, or null for the trailing tile.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import app.model.Postcard;

public interface HeaderCategoryCallback {
    void onClick(Postcard data);
}
