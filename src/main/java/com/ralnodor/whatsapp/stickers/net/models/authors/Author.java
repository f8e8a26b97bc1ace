/*
 * Gson model of an author: a name and an avatar, read from the JSON keys of the same names.
 */
package com.ralnodor.whatsapp.stickers.net.models.authors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Author {

  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("avatar")
  @Expose
  private String avatar;

  public String getAvatar() {
    return avatar;
  }

  public String getName() {
    return name;
  }
}
