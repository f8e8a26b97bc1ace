/*
 * Declares an empty final class with no members.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.dto;

public final class StickerPackConstants {}
