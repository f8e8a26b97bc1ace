/*
 * Keeps a process-wide static cache of sticker packs read from stored JSON by StickerDataArchiver.
 * init fills the cache, and a lookup reloads it when it is empty.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.dto;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickerDataArchiver;

import java.util.ArrayList;
import java.util.List;

public class StickerBook {
  private static List<StickerPack> allStickerPacks;

  /**
   * @return All loaded sticker packs, or an empty list if none were loaded.
   */
  public static List<StickerPack> getAllStickerPacks() {
    return allStickerPacks == null ? new ArrayList<>() : allStickerPacks;
  }

  /**
   * Returns the first pack whose id equals identifier, or null when none matches. Packs with a
   * null id are skipped.
   */
  public static StickerPack getStickerPackByIdWithContext(String identifier, Context context) {
    if (allStickerPacks == null || allStickerPacks.isEmpty()) {
     init(context);
    }
    for (StickerPack sp : allStickerPacks){
      if (sp.getId() != null && sp.getId().equals(identifier)) {
        return sp;
      }
    }
      return null;

  }

  public static void init(Context context) {
    allStickerPacks = StickerDataArchiver.readStickerPackJSON(context);
  }
}
