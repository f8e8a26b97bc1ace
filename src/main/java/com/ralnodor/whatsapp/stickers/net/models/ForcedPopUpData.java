package com.ralnodor.whatsapp.stickers.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import ti.a_2;
import ti.c_2;

/**
 * Parcelable popup payload. show is kept as an int, not a boolean, so any value round-trips
 * unchanged.
 */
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

    @a_2
    @c_2("image")
    private String image;

    @a_2
    @c_2("link")
    private String link;

    @a_2
    @c_2("show")
    private int show;

    /**
     * Leaves image and link null and show at 0.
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

    @Override
    public int describeContents() {
        return 0;
    }

    public void setShow(int show) {
        this.show = show;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(link);
        dest.writeInt(show);
    }
}
