/*
 * Callback that receives a chosen postcard together with a title.
 */
package com.ralnodor.whatsapp.stickers.screens.detail;

import app.model.Postcard;

public interface DetailCallback {

  void postcardCallback(Postcard postcard, String title);
}
