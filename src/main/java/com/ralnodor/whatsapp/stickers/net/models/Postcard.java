/*
 * Models a postcard received as JSON through Gson, with format flags, neighbour navigation fields
 * and its categories, and passes it between Android components as a Parcelable. The is* getters
 * turn the nullable Boolean format flags into plain booleans, and MediaFile reads them when
 * getMediaFile builds and caches it. writeToParcel and the Parcel constructor must keep the same
 * field order, including the nested category list and the cached MediaFile. position and
 * categoryFullSlug are not written, so they come back unset after a parcel round trip.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnodor.whatsapp.stickers.util.StorageUtil;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Postcard implements Parcelable {
    public static final Creator<Postcard> CREATOR = new Creator<Postcard>() {
        @Override
        public Postcard createFromParcel(Parcel in) {
            return new Postcard(in);
        }

        @Override
        public Postcard[] newArray(int size) {
            return new Postcard[size];
        }
    };

    @Expose
    @SerializedName("id")
    private int postcardId;

    @Expose
    @SerializedName("categoryId")
    private Integer categoryId;
    @Expose
    @SerializedName("fullSlug")
    private String fullSlug;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("categoryFullSlug")
    private String categoryFullSlug;

    @Expose
    @SerializedName("isFavorite")
    private boolean favorite;

    /**
     * Has no JSON key; only setPosition gives it a value.
     */
    private Integer position;

    @Expose
    @SerializedName("categories")
    private List<Category> categories;

    @SerializedName("nextPostcard")
    private String nextPostcard;

    @SerializedName("prevPostcard")
    private String prevPostcard;

    @SerializedName("nextPostcardId")
    private Integer nextPostcardId;

    @SerializedName("prevPostcardId")
    private Integer prevPostcardId;

    @SerializedName("nextPostcardCategId")
    private Integer nextPostcardCategId;

    @SerializedName("prevPostcardCategId")
    private Integer prevPostcardCategId;

    @SerializedName("hasWebm")
    private Boolean hasWebm;

    @SerializedName("hasWebp")
    private Boolean hasWebp;

    @SerializedName("hasMp4")
    private Boolean hasMp4;

    @SerializedName("hasGif")
    private Boolean hasGif;

    @SerializedName("hasJpeg")
    private Boolean hasJpeg;

    @SerializedName("androidExt")
    private String androidExt;

    @SerializedName("youtubeLink")
    private String youtubeLink;

    @SerializedName("posterImage")
    private String posterImage;

    /**
     * Not read from JSON; getMediaFile creates it on first use and writeToParcel stores it.
     */
    private MediaFile mediaFile;

    protected Postcard(Parcel in) {
        postcardId = in.readInt();
        // readValue keeps categoryId null when it was null before parceling.
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        fullSlug = in.readString();
        title = in.readString();
        image = in.readString();
        favorite = in.readByte() != 0;
        // Rebuilt through Category.CREATOR; a category list written as null comes back null.
        categories = in.createTypedArrayList(Category.CREATOR);
        nextPostcard = in.readString();
        prevPostcard = in.readString();
        nextPostcardId = (Integer) in.readValue(Integer.class.getClassLoader());
        prevPostcardId = (Integer) in.readValue(Integer.class.getClassLoader());
        nextPostcardCategId = (Integer) in.readValue(Integer.class.getClassLoader());
        prevPostcardCategId = (Integer) in.readValue(Integer.class.getClassLoader());
        hasWebm = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasWebp = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasMp4 = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasGif = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasJpeg = (Boolean) in.readValue(Boolean.class.getClassLoader());
        androidExt = in.readString();
        youtubeLink = in.readString();
        posterImage = in.readString();
        // readParcelable returns null when null was written, and getMediaFile then builds a fresh
        // MediaFile.
        mediaFile = in.readParcelable(MediaFile.class.getClassLoader());
    }

    /**
     * Only fullSlug is set. categoryId stays null.
     */
    public Postcard(String fullSlug) {
        this.fullSlug = fullSlug;
    }

    public boolean isAdvertisement() {
        // getFullSlug returns "" instead of null, so this check cannot throw; new
        // Postcard("advertisement") returns true.
        return getFullSlug().equals("advertisement");
    }

    public void setPosition(Integer val) {
        position = val;
    }

    public String getAndroidExt() {
        return androidExt;
    }

    public String getCategoryFullSlug() {
        return categoryFullSlug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFullSlug() {
        return fullSlug == null ? "" : fullSlug;
    }

    public int getPostcardId() {
        return postcardId;
    }

    public String getImage() {
        return image;
    }

    public MediaFile getMediaFile() {
        // Built once from the current fields and the MediaFile static extension flags, then
        // reused, so later changes to either do not reach the cached object.
        return mediaFile == null ? (mediaFile = new MediaFile(this)) : mediaFile;
    }

    public Integer getPosition() {
        // Reports -1 when setPosition was never called or was given null.
        return position != null ? position : -1;
    }

    public String getPosterImage() {
        return posterImage == null ? "" : posterImage;
    }

    public String getThumbUri() {
        // Thumbnail location is the thumbs prefix followed by the image name, or "" when there is
        // no image.
        return getImage() != null ? StorageUtil.getThumbsJpgUri() + getImage() : "";
    }

    public String getTitle() {
        return title;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public boolean isGif() {
        // A flag missing from the JSON stays null and reads as false, as in the other format
        // getters.
        return hasGif != null && hasGif;
    }

    public boolean isJpeg() {
        return hasJpeg != null && hasJpeg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(postcardId);
        // writeValue keeps a null categoryId null.
        dest.writeValue(categoryId);
        dest.writeString(fullSlug);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeByte(favorite ? (byte) 1 : (byte) 0);
        dest.writeTypedList(categories);
        dest.writeString(nextPostcard);
        dest.writeString(prevPostcard);
        dest.writeValue(nextPostcardId);
        dest.writeValue(prevPostcardId);
        dest.writeValue(nextPostcardCategId);
        dest.writeValue(prevPostcardCategId);
        dest.writeValue(hasWebm);
        dest.writeValue(hasWebp);
        dest.writeValue(hasMp4);
        dest.writeValue(hasGif);
        dest.writeValue(hasJpeg);
        dest.writeString(androidExt);
        dest.writeString(youtubeLink);
        dest.writeString(posterImage);
        // Writes the cached MediaFile, or null if getMediaFile was never called, in which case it
        // is rebuilt after unparceling.
        dest.writeParcelable(mediaFile, flags);
    }

    public boolean isMp4() {
        return hasMp4 != null && hasMp4;
    }

    public boolean isWebm() {
        return hasWebm != null && hasWebm;
    }

    public boolean isWebp() {
        return hasWebp != null && hasWebp;
    }
}
