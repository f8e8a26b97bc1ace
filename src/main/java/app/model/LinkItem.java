/*
 * Holds one link entry that Gson reads from the id, link and title keys. Only the id and title are
 * set by the constructor or readable through getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkItem {

  @Expose @SerializedName("id") private int itemId;
  @Expose @SerializedName("link") private String itemLink;
  @Expose @SerializedName("title") private String itemTitle;

  public LinkItem(int itemId, String itemTitle) {
    this.itemId = itemId;
    this.itemTitle = itemTitle;
  }

  public int getItemId() {
    return itemId;
  }

  public String getItemTitle() {
    return itemTitle;
  }
}
