/*
 * Lighter Gson and Parcelable form of a category tree. It carries the id, titles, slug,
 * description and nested children, but no icons, images or tags. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CategorySummary implements Parcelable {

    @Expose
    @SerializedName("children")
    private List<CategorySummary> children = null;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("fullSlug")
    private String fullSlug;
    /**
     * Boxed, so a missing id stays null. The Parcel form therefore writes a presence byte before
     * it.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("shortTitle")
    private String shortTitle;
    @Expose
    @SerializedName("title")
    private String title;
    protected CategorySummary(Parcel in) {
        // A zero byte means writeToParcel saw a null id and wrote no int. Any other byte is
        // followed by the int value.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        title = in.readString();
        shortTitle = in.readString();
        fullSlug = in.readString();
        description = in.readString();
        // Children are rebuilt recursively through this class's CREATOR after the four strings,
        // matching the write order.
        children = in.createTypedArrayList(CREATOR);
    }

    public List<CategorySummary> getChildren() {
        return children;
    }

    public String getFullSlug() {
        return fullSlug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A present id is written as byte 1 followed by the int, and a null id as byte 0 alone, so
        // the reader knows whether an int follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(title);
        dest.writeString(shortTitle);
        dest.writeString(fullSlug);
        dest.writeString(description);
        dest.writeTypedList(children);
    }

    public static final Creator<CategorySummary> CREATOR = new Creator<CategorySummary>() {
        @Override
        public CategorySummary createFromParcel(Parcel in) {
            return new CategorySummary(in);
        }

        @Override
        public CategorySummary[] newArray(int size) {
            return new CategorySummary[size];
        }
    };
}
