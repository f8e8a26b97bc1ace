/*
 * Three display modes for a pack row, each holding its own name as the string that getType
 * returns.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

public enum StickersPackVHType {
    WITH_NEW("WITH_NEW"),
    WITHOUT_NEW("WITHOUT_NEW"),
    ANIMATED("ANIMATED");

    private final String type;

    StickersPackVHType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }


}
