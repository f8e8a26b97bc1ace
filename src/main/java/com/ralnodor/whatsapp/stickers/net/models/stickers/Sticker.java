/*
 * Holds one sticker parsed by Gson from its id, image file name and emoji list, and carries it
 * between Android components as a Parcelable. The image name is rewritten to a .jpg or .webp name
 * and joined to a StorageUtil base location to build the URI used for display.
 */
package com.ralnodor.whatsapp.stickers.net.models.stickers;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnodor.whatsapp.stickers.util.StorageUtil;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sticker implements Parcelable {
    /**
     * Not exposed to Gson and not written to the parcel, so a sticker read back from a parcel
     * keeps the empty default.
     */
    public String name = "";
    @Expose
    @SerializedName("id")
    private Integer stickerId;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("emojis")
    private List<String> emojis;

    /**
     * Reads fields in the same order writeToParcel writes them; readValue restores a null id as
     * null.
     */
    protected Sticker(Parcel in) {
        stickerId = (Integer) in.readValue(Integer.class.getClassLoader());
        image = in.readString();
        emojis = in.createStringArrayList();
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    // WebP images are served from the sticker image location, everything else from the JPEG one
    public String getImageUri() {
        // Example: "cat.webp" gives the webp URI ending in "cat.webp", while "cat.png" gives the
        // JPEG URI ending in "cat.jpg".
        if (image.endsWith(".webp")) {
            return getWebpUri();
        }
        return getJpegUri();
    }

    public String getJpgName() {
        // Every .webp and .png becomes .jpg, e.g. "cat.webp" and "cat.png" give "cat.jpg".
        return image.replace(".webp", ".jpg").replace(".png", ".jpg");
    }

    public String getJpegUri() {
        return StorageUtil.getStickerJpegImgUri() + getJpgName();
    }

    /**
     * Only .png is swapped, so "cat.png" gives "cat.webp" and a name already ending in .webp is
     * unchanged.
     */
    public String getWebpName() {
        return image.replace(".png", ".webp");
    }

    public String getWebpUri() {
        return StorageUtil.getStickerImgUri() + getWebpName();
    }

    public Sticker() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(stickerId);
        parcel.writeString(image);
        parcel.writeStringList(emojis);
    }
}
