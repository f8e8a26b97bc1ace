/*
 * Names the four things that can be shared. Each carries a translation key for its invite text and
 * an action-type string from getActionType. APP and STICKERS share the same action type,
 * "inviteFriends".
 */
package com.ralnodor.whatsapp.stickers.services.share;

public enum ShareType {

    APP("stickers_packs_invite_friends"),
    STICKERS("stickers_pack_invite_friends"),
    STICKER(""),
    POSTCARD("");

    private final String shareTextKey;

    ShareType(String shareTextKey) {
        this.shareTextKey = shareTextKey;
    }

    public String getActionType() {
        switch (this) {
            case APP:
            case STICKERS:
                return "inviteFriends";
            case STICKER:
                return "shareStickerToFriends";
            case POSTCARD:
                return "shareAnimationToFriends";
            default:
                return "";
        }
    }

    public String getShareTextKey() {
        return shareTextKey;
    }
}
