/*
 * Holds a tag's id, title and full slug as Gson reads them from JSON, and passes the tag between
 * components as a Parcelable; Category keeps a list of these and rebuilds it through CREATOR.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryTag implements Parcelable {
    public static final Creator<CategoryTag> CREATOR = new Creator<CategoryTag>() {
        @Override
        public CategoryTag createFromParcel(Parcel in) {
            return new CategoryTag(in);
        }

        @Override
        public CategoryTag[] newArray(int size) {
            return new CategoryTag[size];
        }
    };

    @Expose
    @SerializedName("id")
    private Integer categoryTagId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("fullSlug")
    private String fullSlug;

    protected CategoryTag(Parcel in) {
        // readValue with a boxed Integer brings back a null id as null, matching writeValue in
        // writeToParcel.
        categoryTagId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        fullSlug = in.readString();
    }

    /**
     * Leaves every field null until Gson or a Parcel fills it.
     */
    public CategoryTag() {
    }

    public String getFullSlug() {
        return fullSlug;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must write id, title and fullSlug in the order the Parcel constructor reads them.
        dest.writeValue(categoryTagId);
        dest.writeString(title);
        dest.writeString(fullSlug);
    }
}
