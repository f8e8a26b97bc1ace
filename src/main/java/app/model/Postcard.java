/*
 * Models one postcard that Gson parses from JSON and that Android passes between components as a
 * Parcelable. Boxed fields hold optional server flags and neighbour links. The is* getters treat a
 * missing flag as false, and several string getters return an empty string instead of null.
 * getMediaFile builds a PostcardMedia from this object's fields on first call and caches it, so
 * later field changes do not reach it. categoryFullSlug and position are not written to the
 * parcel, so both are null after a round trip.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;

import java.util.List;

public class Postcard implements Parcelable {

  @Expose @SerializedName("id") private int postcardId;
  @Expose @SerializedName("categoryId") private Integer categoryId;
  @Expose @SerializedName("categoryFullSlug") private String categoryFullSlug;
  @Expose @SerializedName("fullSlug") private String fullSlug;
  @Expose @SerializedName("title") private String title;
  @Expose @SerializedName("image") private String image;
  @Expose @SerializedName("isFavorite") private boolean isFavorite;

  @Expose @SerializedName("categories") private List<Category> categories;
  @SerializedName("nextPostcard") private String nextPostcard;
  @SerializedName("prevPostcard") private String prevPostcard;

  @SerializedName("nextPostcardId") private Integer nextPostcardId;
  @SerializedName("prevPostcardId") private Integer prevPostcardId;
  @SerializedName("nextPostcardCategId") private Integer nextPostcardCategId;
  @SerializedName("prevPostcardCategId") private Integer prevPostcardCategId;

  @SerializedName("hasWebm") private Boolean hasWebmFlag;
  @SerializedName("hasWebp") private Boolean hasWebpFlag;
  @SerializedName("hasMp4") private Boolean hasMp4Flag;
  @SerializedName("hasGif") private Boolean hasGifFlag;
  @SerializedName("hasJpeg") private Boolean hasJpegFlag;

  @SerializedName("androidExt") private String androidExt;
  @SerializedName("youtubeLink") private String youtubeLinkUrl;
  @SerializedName("posterImage") private String posterImageUrl;

  /**
   * Null until getMediaFile is first called. writeParcelable then writes a null, and the Parcel
   * constructor reads it back as null.
   */
  private PostcardMedia mediaFile;
  /**
   * Set only through setPosition. getPosition maps null to -1.
   */
  private Integer position;

  public Postcard(String fullSlug) {
    this.fullSlug = fullSlug;
  }

  public String getAndroidExt() {
    return androidExt;
  }

  public Integer getCategoryId() {
    return categoryId;
  }

  public String getCategoryFullSlug() {
    return categoryFullSlug;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getFullSlug() {
    // Null maps to an empty string, so isAdvertisement can call equals without a null check.
    return fullSlug == null? "" : fullSlug;
  }

  public int getPostcardId() {
    return postcardId;
  }

  public String getImage() {
    return image;
  }

  public PostcardMedia getMediaFile() {
    // The media is built once from the fields at this moment. A Postcard rebuilt from a parcel
    // reuses the parcelled media instead.
    if (mediaFile == null) {
      mediaFile = new PostcardMedia(this);
    }
    return mediaFile;
  }

  /**
   * Get the position of the item, or -1 if no position was set.
   */
  public Integer getPosition() {
    return position != null ? position : -1;
  }

  public String getPosterImage() {
    return posterImageUrl == null ? "" : posterImageUrl;
  }

  public String getThumbnailUrl() {
    // Example: an image of "a/b.jpg" gives the StorageUtil thumbs base followed by "a/b.jpg". A
    // null image gives an empty string rather than a URL.
    return getImage() != null ? (StorageUtil.getThumbsJpgUri() + getImage()) : "";
  }

  public String getTitle() {
    return title;
  }

  public String getYoutubeLink() {
    return youtubeLinkUrl;
  }

  public boolean isGif() {
    // Null means the key was absent from the JSON and counts as false.
    return hasGifFlag != null && hasGifFlag;
  }

  public boolean isJpeg() { return hasJpegFlag != null && hasJpegFlag; }

  public boolean isMp4() {
    return hasMp4Flag != null && hasMp4Flag;
  }

  public boolean isWebm() { return hasWebmFlag != null && hasWebmFlag; }

  public boolean isWebp() {
    return hasWebpFlag != null && hasWebpFlag;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(postcardId);
    // writeValue keeps a null categoryId, which writeInt could not.
    dest.writeValue(categoryId);
    dest.writeString(fullSlug);
    dest.writeString(title);
    dest.writeString(image);

    // isFavorite travels as one byte, 1 or 0, because the constructor reads it back with readByte.
    dest.writeByte((byte) (isFavorite ? 1 : 0));
    dest.writeTypedList(categories);
    dest.writeString(nextPostcard);
    dest.writeString(prevPostcard);

    dest.writeValue(nextPostcardId);
    dest.writeValue(prevPostcardId);
    dest.writeValue(nextPostcardCategId);
    dest.writeValue(prevPostcardCategId);

    dest.writeValue(hasWebmFlag);
    dest.writeValue(hasWebpFlag);
    dest.writeValue(hasMp4Flag);
    dest.writeValue(hasGifFlag);
    dest.writeValue(hasJpegFlag);

    dest.writeString(androidExt);
    dest.writeString(youtubeLinkUrl);
    dest.writeString(posterImageUrl);

    dest.writeParcelable(mediaFile, flags);
  }

  protected Postcard(Parcel in) {
    postcardId = in.readInt();
    // Each read must come in the same order, and use the same method, as its write in
    // writeToParcel. A mismatch shifts every later field.
    categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    fullSlug = in.readString();
    title = in.readString();
    image = in.readString();

    this.isFavorite = in.readByte() != 0;
    // Reads back the list written by writeTypedList, with Category.CREATOR building each item.
    categories = in.createTypedArrayList(Category.CREATOR);
    nextPostcard = in.readString();
    prevPostcard = in.readString();

    nextPostcardId = (Integer) in.readValue(Integer.class.getClassLoader());
    prevPostcardId = (Integer) in.readValue(Integer.class.getClassLoader());
    nextPostcardCategId = (Integer) in.readValue(Integer.class.getClassLoader());
    prevPostcardCategId = (Integer) in.readValue(Integer.class.getClassLoader());

    hasWebmFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    hasWebpFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    hasMp4Flag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    hasGifFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    hasJpegFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());

    androidExt = in.readString();
    youtubeLinkUrl = in.readString();
    posterImageUrl = in.readString();

    mediaFile = in.readParcelable(PostcardMedia.class.getClassLoader());
  }

  /**
   * Android uses CREATOR to rebuild Postcard objects and arrays from a Parcel.
   */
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

  public boolean isAdvertisement() {
    // Ads arrive as postcards whose full slug equals "advertisement". A null slug becomes empty
    // and gives false.
    return getFullSlug().equals("advertisement");
  }

  /**
   * Passing null makes getPosition return -1 again.
   */
  public void setPosition(Integer position) {
    this.position = position;
  }
}
