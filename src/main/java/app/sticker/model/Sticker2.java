/*
 * Sticker model that Gson fills from the exposed id, image and emojis fields, and that moves
 * between Android components as a Parcelable. The image file name drives the derived locations:
 * each URI is a StorageUtil base followed by a rewritten file name. label is neither exposed to
 * Gson nor written to the parcel, so it returns as "" after unparceling.
 */
package app.sticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.ralnodor.whatsapp.stickers.util.StorageUtil;

import java.util.List;

public class Sticker2 implements Parcelable {
    @Expose @SerializedName("id") private Integer stickerId;
    @Expose @SerializedName("image") private String imageFileName;
    @Expose @SerializedName("emojis") private List<String> emojis;
    public String label = "";

    public Sticker2() {}

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other misreads the parcel.
     */
    protected Sticker2(Parcel in) {
        this.stickerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageFileName = in.readString();
        this.emojis = in.createStringArrayList();
    }

    public static final Creator<Sticker2> CREATOR = new Creator<Sticker2>() {
        @Override
        public Sticker2 createFromParcel(Parcel source) {
            return new Sticker2(source);
        }

        @Override
        public Sticker2[] newArray(int size) {
            return new Sticker2[size];
        }
    };

    public String getImageUrl() {
        String imageUrl;
        // imageFileName must be non-null. For example, "cat.webp" gives the webp URI, while
        // "cat.png" gives the jpeg URI ending in "cat.jpg".
        if (imageFileName.endsWith(".webp")) {
            imageUrl = getWebpUri();
        } else {
            imageUrl = getJpegUri();
        }
        return imageUrl;
    }

    public String getJpegFileName() {
        // Replaces every ".webp" and ".png" occurrence, e.g. "a.webp" and "a.png" give "a.jpg". A
        // name without either is returned unchanged.
        return imageFileName.replace(".webp", ".jpg").replace(".png", ".jpg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getJpegUri() {
        return StorageUtil.getStickerJpegImgUri() + getJpegFileName();
    }

    /**
     * Only ".png" is rewritten, so "a.png" gives "a.webp" and "a.jpg" stays unchanged.
     */
    public String getWebpFileName() {
        return imageFileName.replace(".png", ".webp");
    }

    public List<String> getEmojis() {
        return emojis;
    }

    public String getWebpUri() {
        return StorageUtil.getStickerImgUri() + getWebpFileName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(stickerId);
        dest.writeString(imageFileName);
        dest.writeStringList(emojis);
    }
}
