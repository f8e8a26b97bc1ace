/*
 * Describes a pop-up read from JSON as an image, a link and an integer show flag, and parcels
 * these three fields in the same order it reads them back.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForcedPopUpData implements Parcelable {

    public static final Parcelable.Creator<ForcedPopUpData> CREATOR =
        new Parcelable.Creator<ForcedPopUpData>() {
            @Override
            public ForcedPopUpData createFromParcel(Parcel in) {
                return new ForcedPopUpData(in);
            }

            @Override
            public ForcedPopUpData[] newArray(int size) {
                return new ForcedPopUpData[size];
            }
        };

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * Kept as the raw integer from JSON; show() turns it into a boolean.
     */
    @Expose
    @SerializedName("show")
    private int show;

    /**
     * Package-private, so code outside this package cannot build one directly; fields stay null
     * and 0 until filled.
     */
    ForcedPopUpData() {
    }

    private ForcedPopUpData(Parcel in) {
        image = in.readString();
        link = in.readString();
        show = in.readInt();
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    /**
     * Only exactly 1 means show: 1 gives true, while 0, 2 or -1 give false.
     */
    public boolean show() {
        return show == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets a caller turn the pop-up off locally; setShow(0) makes show() return false.
     */
    public void setShow(int show) {
        this.show = show;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the private Parcel constructor.
        dest.writeString(image);
        dest.writeString(link);
        dest.writeInt(show);
    }
}
