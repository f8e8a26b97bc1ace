package com.ralnodor.whatsapp.stickers.services.stickers.dto;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One downloaded sticker file of a StickerPack, asked for by WhatsApp through its file name, which
 * is unique within the pack.
 */
public class Sticker {
    private String imageFileName;
    private List<String> emojis;
    private Uri uri;

    public Sticker(String imageFileName, List<String> emojis, Uri uri) {
        this.imageFileName = imageFileName;
        this.emojis = emojis != null ? emojis : new ArrayList<>();
        this.uri = uri;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public List<String> getEmojis() {
        return emojis;
    }

    public Uri getUri() {
        return uri;
    }
}
