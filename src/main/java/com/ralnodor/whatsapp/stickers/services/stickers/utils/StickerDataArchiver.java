/*
 * Persists the whole list of sticker packs as one JSON string in private SharedPreferences, and
 * loads it back. Gson converts the list in both directions. Uri fields need custom adapters, so
 * reading registers UriDeserializer and writing registers UriSerializer. The two adapters must
 * stay symmetric: the writer stores each Uri as its string form, and the reader parses that string
 * back. Every write replaces the stored list completely.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.ralnodor.whatsapp.stickers.services.stickers.dto.StickerPack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.PACKAGES_KEY;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKER_ARCHIVE_ERR;
import static com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst.STICKER_MAKER;

public class StickerDataArchiver {

    //reads the stickerbook's sticker package JSON and maps it to the StickerPackage class, this list us return if successful, an empty list if the JSON couldn't be found
    public static List<StickerPack> readStickerPackJSON(Context context) {
        // The preferences file name and key must match those used in writeStickerBookJSON, or
        // saved packs are never found.
        SharedPreferences sharedPreferences = context.getSharedPreferences(STICKER_MAKER, Context.MODE_PRIVATE);

        // When nothing has been saved yet, the empty default goes to Gson, and the null check
        // below handles the result.
        String stickerbookJSON = sharedPreferences.getString(PACKAGES_KEY, "");
        // An anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds StickerPack objects instead of untyped maps.
        Type REVIEW_TYPE = new TypeToken< ArrayList< StickerPack > >() {}.getType();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Uri.class, new StickerDataArchiver.UriDeserializer());
        Gson gson = gsonBuilder.create();
        List<StickerPack> stickerBook = gson.fromJson(stickerbookJSON, REVIEW_TYPE);

        // A null or empty result becomes a new empty ArrayList, so callers can iterate and add
        // without a null check.
        if (stickerBook == null || stickerBook.isEmpty()) {
            return new ArrayList<StickerPack>();
        }

        return stickerBook;
    }

    /**
     * Writes all of the sticker packs in the package book to the shared preferences
     * @param stickerBook, list of sticker packs
     * @param context
     */
    public static void writeStickerBookJSON(List<StickerPack> stickerBook, Context context){
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(STICKER_MAKER, Context.MODE_PRIVATE);

            Type REVIEW_TYPE = new TypeToken< ArrayList< StickerPack > >() {}.getType();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Uri.class, new UriSerializer());
            Gson gson = gsonBuilder.create();
            // The whole list becomes one JSON array string, with each Uri written as a plain
            // string by UriSerializer.
            String stickerPacksJSON = gson.toJson(stickerBook, REVIEW_TYPE);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PACKAGES_KEY, stickerPacksJSON);
            // apply() commits to memory immediately and writes to disk asynchronously, so a read
            // right after this sees the new list.
            editor.apply();
        }
        catch (Exception e){
            // Any failure is only logged under the STICKER_ARCHIVE_ERR tag, so the caller cannot
            // tell whether the write happened.
            Log.e(STICKER_ARCHIVE_ERR,e.getMessage(),e);
        }
    }

    //Helper class, deserializes a sticker's URI object
    public static class UriDeserializer implements JsonDeserializer<Uri> {
        @Override
        public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return Uri.parse(json.toString().replace("\"", ""));
        }
    }

    //Helper class, serializes a sticker's URI object
    public static class UriSerializer implements JsonSerializer<Uri> {

        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the Uri's full string form, which UriDeserializer parses back into a Uri.
            return new JsonPrimitive(src.toString());
        }
    }
}
