/*
 * Holds the subscription screen payload, the promo sliders and the offers, as parsed by Gson. It
 * implements Parcelable so it can be passed between Android components.
 */
package com.ralnodor.whatsapp.stickers.net.models.subscriptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsData implements Parcelable {

  @SerializedName("sliders")
  @Expose
  private List<Slider> sliders;
  @SerializedName("subscriptions")
  @Expose
  private List<Subscription> subscriptions;

  protected SubscriptionsData(Parcel in) {
  }

  public static final Creator<SubscriptionsData> CREATOR = new Creator<SubscriptionsData>() {
    @Override
    public SubscriptionsData createFromParcel(Parcel in) {
      return new SubscriptionsData(in);
    }

    @Override
    public SubscriptionsData[] newArray(int size) {
      return new SubscriptionsData[size];
    }
  };

  public List<Slider> getSliders() {
    // A missing list comes back as a new empty ArrayList, so callers can loop over it without a
    // null check. Changes to that returned list are not kept in this object.
    return this.sliders == null ? new ArrayList<>() : this.sliders;
  }

  public List<Subscription> getSubscriptions() {
    return this.subscriptions == null ? new ArrayList<>() : this.subscriptions;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
