/*
 * Popup description parsed from JSON by RemoteConfig.parseForcedPopup and passable between Android
 * components as a Parcelable.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class Popup implements Parcelable {
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("link")
    private String link;
    /**
     * Primitive int, so it reads 0 when the JSON omits it, the same value that the fallback paths
     * in parseForcedPopup leave.
     */
    @Expose
    @SerializedName("show")
    private int show;

    /**
     * Package-private, so only classes in this package, such as RemoteConfig, can build an empty
     * popup with null strings and show 0.
     */
    Popup(){

    }

    /**
     * Reads image, link and show in the order writeToParcel writes them.
     */
    private Popup(Parcel in) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(link);
        dest.writeInt(show);
    }

    public static final Creator<Popup> CREATOR = new Creator<Popup>() {
        @Override
        public Popup createFromParcel(Parcel in) {
            return new Popup(in);
        }

        @Override
        public Popup[] newArray(int size) {
            return new Popup[size];
        }
    };

    public void setShow(int show) {
        this.show = show;
    }
}
