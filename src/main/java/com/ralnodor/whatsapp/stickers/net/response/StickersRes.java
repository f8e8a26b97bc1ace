/*
 * Response envelope whose data field is parsed as a StickerPackList.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import app.sticker.model.StickerPackList;

public class StickersRes extends BaseResponse<StickerPackList> {}
