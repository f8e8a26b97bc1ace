/*
 * Holds one subscription offer as read by Gson. Getters fill in defaults for missing numbers,
 * while strings and the active flag may be null.
 */
package com.ralnodor.whatsapp.stickers.net.models.subscriptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription {

  @SerializedName("id")
  @Expose
  private Integer id;
  @SerializedName("packId")
  @Expose
  private String packId;
  @SerializedName("parentPackId")
  @Expose
  private String parentPackId;
  @SerializedName("headerTitle")
  @Expose
  private String headerTitle;
  @SerializedName("priceTitle")
  @Expose
  private String priceTitle;
  @SerializedName("description")
  @Expose
  private String description;
  @SerializedName("monthTxt")
  @Expose
  private String monthTxt;
  @SerializedName("freeDays")
  @Expose
  private Integer freeDays;
  @SerializedName("active")
  @Expose
  private Boolean active;
  @SerializedName("monthNr")
  @Expose
  private Integer monthNr;

  public Boolean getActive() {
    // Returns the boxed value as read, so the result is null when the JSON omits it, and unboxing
    // it without a check would throw.
    return active;
  }

  public String getDescription() {
    return description;
  }

  public Integer getFreeDays() {
    // A missing freeDays becomes 3.
    return freeDays != null ? freeDays : 3;
  }

  public String getHeaderTitle() {
    return headerTitle;
  }

  public Integer getId() {
    return id != null ? id : 1;
  }

  public Integer getMonthNr() {
    // A missing monthNr becomes 1, and getId likewise turns a missing id into 1.
    return monthNr != null ? monthNr : 1;
  }

  public String getMonthTxt() {
    return monthTxt;
  }

  public String getPackId() {
    return packId;
  }

  public String getParentPackId() {
    return parentPackId;
  }

  public String getPriceTitle() {
    return priceTitle;
  }
}
