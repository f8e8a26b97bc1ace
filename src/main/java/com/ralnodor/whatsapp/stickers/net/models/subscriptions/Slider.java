/*
 * Holds one subscription promo slider item as read by Gson. Its getters return fixed defaults for
 * a missing id or missing colors.
 */
package com.ralnodor.whatsapp.stickers.net.models.subscriptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slider {

  @SerializedName("id")
  @Expose
  private Integer id;
  @SerializedName("identifier")
  @Expose
  private String identifier;
  @SerializedName("title")
  @Expose
  private String title;
  @SerializedName("image")
  @Expose
  private String image;
  @SerializedName("titleColor")
  @Expose
  private String titleColor;
  @SerializedName("promoDateColor")
  @Expose
  private String promoDateColor;
  @SerializedName("promoDate")
  @Expose
  private Long promoDate;

  public Integer getId() {
    // A missing id becomes 1.
    return id != null ? id : 1;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getImage() {
    return image;
  }

  public Long getPromoDate() {
    // Returns null when the JSON has no promoDate, since there is no default here.
    return promoDate;
  }

  public String getPromoDateColor() {
    // Missing colors fall back to fixed hex strings, "#e95931" for the promo date and "#000000"
    // for the title.
    return promoDateColor == null ? "#e95931" : promoDateColor;
  }

  public String getTitle() {
    return title;
  }

  public String getTitleColor() {
    return titleColor == null ? "#000000" : titleColor;
  }
}
