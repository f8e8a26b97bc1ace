/*
 * Page of sticker packs that Gson fills from pack and page totals, a store link and the pack list.
 * It also carries a selectedPosition that is set locally and is neither exposed to Gson nor
 * parceled. Parceling carries only playStoreLink: writeToParcel writes it alone and the Parcel
 * constructor reads it alone. An unparceled copy therefore has zero totals, a null pack list and
 * position 0.
 */
package app.sticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickerPackList implements Parcelable {
    @Expose @SerializedName("totalPacks") private int totalPacks;
    @Expose @SerializedName("totalPages") private int totalPages;
    @Expose @SerializedName("androidPlayStoreLink") private String playStoreLink;
    @Expose @SerializedName("stickerPacks") private List<StickerPack2> stickerPacks;
    private int selectedPosition;

    private StickerPackList(Parcel in) {
        this.playStoreLink = in.readString();
    }

    public static final Creator<StickerPackList> CREATOR = new Creator<StickerPackList>() {
        @Override
        public StickerPackList createFromParcel(Parcel source) {
            return new StickerPackList(source);
        }

        @Override
        public StickerPackList[] newArray(int size) {
            return new StickerPackList[size];
        }
    };

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public List<StickerPack2> getStickerPacks() {
        return stickerPacks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Stores the value as given, with no check against the number of packs.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playStoreLink);
    }
}
