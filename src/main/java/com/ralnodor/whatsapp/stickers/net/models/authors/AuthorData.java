/*
 * Holds one author response page, as read by Gson: the author, that page's postcards, and the
 * totals used for paging.
 */
package com.ralnodor.whatsapp.stickers.net.models.authors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.Postcard;

import java.util.List;

public class AuthorData {

  @SerializedName("author")
  @Expose
  private Author author;
  @SerializedName("postcards")
  @Expose
  private List<Postcard> postcards;
  /**
   * Counts postcards across all pages, while the postcards list holds only the current page's
   * items.
   */
  @SerializedName("totalPostcards")
  @Expose
  private int totalPostcards;
  @SerializedName("totalPages")
  @Expose
  private int totalPages;

  public Author getAuthor() {
    return author;
  }

  public List<Postcard> getPostcards() {
    return postcards;
  }

  public int getTotalPages() {
    return totalPages;
  }

  public int getTotalPostcards() {
    return totalPostcards;
  }

  public void setAuthor(Author author) {
    this.author = author;
  }

  public void setPostcards(List<Postcard> postcards) {
    this.postcards = postcards;
  }

  public void setTotalPages(int totalPages) {
    this.totalPages = totalPages;
  }

  public void setTotalPostcards(int totalPostcards) {
    this.totalPostcards = totalPostcards;
  }
}
