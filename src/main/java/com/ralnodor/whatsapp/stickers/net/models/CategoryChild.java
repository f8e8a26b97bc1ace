/*
 * Models a category node that Gson fills from JSON fields marked with Expose and that Android can
 * pass between components as a Parcelable. Each node may hold child nodes of the same type, so the
 * data forms a tree. writeToParcel flattens a node, and the Parcel constructor rebuilds it through
 * CREATOR, reading the fields back in the same order.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryChild implements Parcelable
{
    @SerializedName("id")
    @Expose
    private Integer categoryId;
    @SerializedName("title")
    @Expose
    private String  title;
    @SerializedName("shortTitle")
    @Expose
    private String  shortTitle;
    @SerializedName("fullSlug")
    @Expose
    private String    fullSlug;
    @SerializedName("children")
    @Expose
    private List<CategoryChild> children = null;
    @SerializedName("description")
    @Expose
    private String            description;

    protected CategoryChild(Parcel in){
        // a leading byte marks whether the id is present
        categoryId = in.readByte() == 0 ? null : in.readInt();
        title = in.readString();
        shortTitle = in.readString();
        fullSlug = in.readString();
        description = in.readString();
        // Each child is rebuilt with this same CREATOR, so nesting of any depth round-trips, and a
        // null list comes back null.
        children = in.createTypedArrayList(CREATOR);
    }

    public List<CategoryChild> getChildren() {
        return children;
    }

    public String getFullSlug() {
        return fullSlug;
    }

    @Override
    public int describeContents () {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Field order here must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // For example, id 5 writes byte 1 then int 5, while a null id writes only byte 0.
        if(categoryId == null){
            dest.writeByte ((byte) 0);
        }else {
            dest.writeByte ((byte)1);
            dest.writeInt (categoryId);
        }
        dest.writeString (title);
        dest.writeString (shortTitle);
        dest.writeString (fullSlug);
        dest.writeString (description);
        dest.writeTypedList (children);
    }

    public static final Parcelable.Creator<CategoryChild> CREATOR = new Parcelable.Creator<CategoryChild>(){
        @Override
        public CategoryChild createFromParcel (Parcel parcel) {
            return new CategoryChild (parcel);
        }

        @Override
        public CategoryChild[] newArray (int i) {
            return new CategoryChild[i];
        }
    };
}
