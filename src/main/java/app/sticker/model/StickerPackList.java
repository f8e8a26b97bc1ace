package app.sticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.annotations.ApiField;
import app.annotations.ApiName;

import java.util.List;

/**
 * Only playStoreLink crosses the parcel. The counts, packs and selected position are not written.
 */
public class StickerPackList implements Parcelable {
    @ApiField @ApiName("totalPacks") private int totalPacks;
    @ApiField @ApiName("totalPages") private int totalPages;
    @ApiField @ApiName("androidPlayStoreLink") private String playStoreLink;
    @ApiField @ApiName("stickerPacks") private List<StickerPack2> stickerPacks;
    /**
     * Not an API field; it holds UI selection state set through setSelectedPosition.
     */
    private int selectedPosition;

    /**
     * Must read exactly what writeToParcel writes. Currently that is a single string.
     */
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

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playStoreLink);
    }
}
