package com.ralnodor.whatsapp.stickers.util.ui.guide;

/**
 * How a GuideView is closed: anywhere means a tap at any place on the guide.
 */
public enum GuideDismissType {
    anywhere
}
