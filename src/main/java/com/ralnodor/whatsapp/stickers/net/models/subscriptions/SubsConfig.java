/*
 * Holds settings for the subscription screen as read by Gson. Each getter gives a default when a
 * field is missing. Image getters prefix file names with the subscription image URI from
 * StorageUtil.
 */
package com.ralnodor.whatsapp.stickers.net.models.subscriptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;

public class SubsConfig {

  @SerializedName("sliderDelay")
  @Expose
  private Integer sliderDelay;
  @SerializedName("sliderPeriod")
  @Expose
  private Integer sliderPeriod;
  @SerializedName("btnTxt")
  @Expose
  private String btnTxt;
  @SerializedName("btnTxtForFree")
  @Expose
  private String btnTxtForFree;
  @SerializedName("bgColor")
  @Expose
  private String bgColor;
  @SerializedName("leftBgImg")
  @Expose
  private String leftBgImg;
  @SerializedName("rightBgImg")
  @Expose
  private String rightBgImg;
  @SerializedName("disableAdsBtnIcon")
  @Expose
  private String disableAdsBtnIcon;
  @SerializedName("disableAdsBtnStartColor")
  @Expose
  private String disableAdsBtnStartColor;
  @SerializedName("disableAdsBtnEndColor")
  @Expose
  private String disableAdsBtnEndColor;

  public String getBgColor() {
    return bgColor == null ? "#F9FEF7" : bgColor;
  }

  public String getBtnTxt() {
    // Both button text getters fall back to literal strings rather than resource lookups.
    return btnTxt == null ? "sub_btn_text" : btnTxt;
  }

  public String getBtnTxtForFree() {
    return btnTxtForFree == null ? "sub_btn_text_for_free" : btnTxtForFree;
  }

  public String getDisableAdsBtnEndColor() {
    return disableAdsBtnEndColor == null ? "#57B061" : disableAdsBtnEndColor;
  }

  public String getDisableAdsBtnIcon() {
    // Only the icon falls back to a default file name, "disable_ads_btn_icon.png". The result is
    // always a full URI, even when the JSON leaves the icon out.
    return StorageUtil.getSubscriptionImgUri() + (disableAdsBtnIcon == null ? "disable_ads_btn_icon.png" : disableAdsBtnIcon);
  }

  public String getDisableAdsBtnStartColor() {
    return disableAdsBtnStartColor == null ? "#81CA61" : disableAdsBtnStartColor;
  }

  public String getLeftBgImg() {
    // Unlike the icon, a missing left or right background image gives null instead of a prefixed
    // URI, so callers must check for null.
    return leftBgImg != null ? StorageUtil.getSubscriptionImgUri() + leftBgImg : null;
  }

  public String getRightBgImg() {
    return rightBgImg != null ? StorageUtil.getSubscriptionImgUri() + rightBgImg : null;
  }

  public int getSliderDelay() {
    // Unboxes to int, with 1000 as the fallback when the field is missing.
    return sliderDelay != null ? sliderDelay : 1000;
  }

  public int getSliderPeriod() {
    // Unboxes to int, with 15000 as the fallback when the field is missing.
    return sliderPeriod != null ? sliderPeriod : 15000;
  }
}
