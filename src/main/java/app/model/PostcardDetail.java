/*
 * Wraps one postcard response from Gson: the postcard, list totals and a deep-link type read from
 * the type key. Only the postcard and the type have getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.util.DeepLinkType;

public class PostcardDetail {

  @Expose @SerializedName("postcard") private Postcard postcard;
  @Expose @SerializedName("totalPostcards") private int totalPostcards;
  @Expose @SerializedName("totalPages") private int totalPages;
  @SerializedName("type") private DeepLinkType deepLinkType;

  public Postcard getPostcard() {
    return postcard;
  }

  public DeepLinkType getType() {
    return deepLinkType;
  }
}
