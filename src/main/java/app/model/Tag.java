/*
 * Gson model of a tag with an id, a title and a fullSlug, passable between Android components as a
 * Parcelable.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class Tag implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("fullSlug")
    private String fullSlug;

    public Tag() {
    }

    protected Tag(Parcel in) {
        // readValue pairs with writeValue, which records a type marker before the value. This lets
        // a null id survive the round trip, which a plain readInt could not.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        fullSlug = in.readString();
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
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(fullSlug);
    }

    /**
     * Tag defines no equals or hashCode. Lists of tags, as compared by Category.equals, therefore
     * match only when they hold the same instances.
     */
    public static final Parcelable.Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

}
