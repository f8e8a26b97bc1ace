/*
 * Holds a group ad entry parsed from JSON by Gson and carried between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must stay in the same field order, since a
 * Parcel is read back in the order it was written. Getters for text turn null or empty values into
 * empty strings, and the image getters prefix the stored file names with storage URIs from
 * StorageUtil.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.List;

public class OOKGroupAd implements Parcelable {

  @SerializedName("id") @Expose
  private final Integer id;
  @SerializedName("adSlotId") @Expose
  private final Integer adSlotId;
  @SerializedName("appId") @Expose
  private final String appId;
  @SerializedName("type") @Expose
  private final String type;
  @SerializedName("title") @Expose
  private final String title;
  @SerializedName("description") @Expose
  private final String description;
  @SerializedName("link") @Expose
  private final String link;
  @SerializedName("btnTitle") @Expose
  private final String btnTitle;
  @SerializedName("bgImg") @Expose
  private final String bgImg;
  @SerializedName("iconImg") @Expose
  private final String iconImg;
  @SerializedName("categoryIds") @Expose
  private final List<String> categoryIds;
  @SerializedName("postcardIds") @Expose
  private final List<String> postcardIds;
  @SerializedName("radius") @Expose
  private Integer radius;

  /**
   * A nullable Integer is preceded by a presence byte: 0 means null and nothing follows, while any
   * other byte means an int follows. For example, id 7 is written as byte 1 and then int 7.
   */
  protected OOKGroupAd(Parcel in) {
    if (in.readByte() == 0) {
      id = null;
    } else {
      id = in.readInt();
    }
    if (in.readByte() == 0) {
      adSlotId = null;
    } else {
      adSlotId = in.readInt();
    }
    // The strings and the two lists are read in exactly the order writeToParcel writes them, from
    // appId through postcardIds.
    appId = in.readString();
    type = in.readString();
    title = in.readString();
    description = in.readString();
    link = in.readString();
    btnTitle = in.readString();
    bgImg = in.readString();
    iconImg = in.readString();
    categoryIds = in.createStringArrayList();
    postcardIds = in.createStringArrayList();
  }

  public static final Creator<OOKGroupAd> CREATOR = new Creator<OOKGroupAd>() {
    @Override
    public OOKGroupAd createFromParcel(Parcel in) {
      return new OOKGroupAd(in);
    }

    @Override
    public OOKGroupAd[] newArray(int size) {
      return new OOKGroupAd[size];
    }
  };

  public String getAppId() {
    return appId;
  }

  public String getBgImg() {
    // Joins the ad image base URI from StorageUtil with the stored file name.
    return StorageUtil.getOOKGroupAdImgUri() + bgImg;
  }

  public String getBtnTitle() {
    // Null and empty titles both come back as "", so callers never get null from this getter or
    // the other text getters.
    return StringUtil.isNotNullOrEmpty(btnTitle) ? btnTitle : "";
  }

  public String getDescription() {
    return StringUtil.isNotNullOrEmpty(description) ? description : "";
  }

  public String getIconImg() {
    // Joins the icon image base URI from StorageUtil with the stored icon file name.
    return StorageUtil.getOOKGroupAdIconImgUri() + iconImg;
  }

  public Integer getId() {
    return id;
  }

  public String getLink() {
    return link;
  }

  /**
   * Passing true returns the category ids, and false returns the postcard ids.
   */
  public List<String> getPostsIds(boolean isCategory) {
    return isCategory ? categoryIds : postcardIds;
  }

  public Integer getRadius() {
    // Gives 15 only while MainConfigs reports the animations fragment's fully qualified class name
    // as the current fragment, and 1 for any other name.
    return MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment") ? 15 : 1;
  }

  public String getTitle() {
    return StringUtil.isNotNullOrEmpty(title) ? title : "";
  }

  public String getType() {
    return type;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The presence bytes written here must match the checks in the parcel constructor.
    if (id == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(id);
    }
    if (adSlotId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(adSlotId);
    }
    dest.writeString(appId);
    dest.writeString(type);
    dest.writeString(title);
    dest.writeString(description);
    dest.writeString(link);
    dest.writeString(btnTitle);
    dest.writeString(bgImg);
    dest.writeString(iconImg);
    dest.writeStringList(categoryIds);
    dest.writeStringList(postcardIds);
  }
}
