/*
 * Holds the custom targets list read by Gson and implements Parcelable, but writeToParcel writes
 * nothing and the Parcel constructor reads nothing. A copy rebuilt from a Parcel therefore has no
 * targets, and getCustomTargets returns an empty list for it.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdProperties implements Parcelable {

    @Expose
    @SerializedName("customTargets")
    private List<AdManagerCustomTarget> customTargets;

    protected AdProperties(Parcel in) {
    }

    public List<AdManagerCustomTarget> getCustomTargets() {
        // The fallback is a new list, so additions to it are not kept.
        return customTargets == null ? new ArrayList<>() : customTargets;
    }

    public static final Creator<AdProperties> CREATOR = new Creator<AdProperties>() {
        @Override
        public AdProperties createFromParcel(Parcel in) {
            return new AdProperties(in);
        }

        @Override
        public AdProperties[] newArray(int size) {
            return new AdProperties[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
