/*
 * Gson model of one page of postcards, holding a primary list and a list of other postcards, each
 * with its own totals. getAllPostcards first records in static fields where the other list begins,
 * then returns a new list of primary items followed by other items. The static positions are
 * shared by every instance, so they reflect whichever page was merged last. Totals and page counts
 * switch to the other list's figures when fewer than six primary postcards came back.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import app.model.Postcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostcardsData {

    @SerializedName("category")
    @Expose
    private Category category;

    @SerializedName("totalPostcards")
    @Expose
    private int totalPostcards;

    @SerializedName("otherTotalPostcards")
    @Expose
    private int otherTotalPostcards;

    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    @SerializedName("otherTotalPages")
    @Expose
    private int otherTotalPages;

    private int page;

    @SerializedName("postcards")
    @Expose
    private List<Postcard> postcards;

    @SerializedName("otherPostcards")
    @Expose
    private List<Postcard> otherPostcards;

    private List<Postcard> allPostcards;
    private static int otherPostcardsStartPos = -1;
    private static int firstOtherPostcardsStartPos = -1;

    public static int getFirstOtherPostcardsStartPos() {
        return firstOtherPostcardsStartPos;
    }

    public static int getOtherPostcardsStartPos() {
        return otherPostcardsStartPos;
    }

    /**
     * Rebuilt on every call. postcards must be non-null here, while a null otherPostcards just
     * adds nothing.
     */
    private void setAllPostcards() {
        allPostcards = new ArrayList<>();
        allPostcards.addAll(postcards);
        if (otherPostcards != null) allPostcards.addAll(otherPostcards);
    }

    public List<Postcard> getAllPostcards(int currentPage) {
        setOtherPostcardsStartPos(currentPage);
        setAllPostcards();

        return allPostcards;
    }

    public Category getCategory() {
        return category;
    }

    public int getPage() {
        return page;
    }

    public List<Postcard> getPostcards() {
        return postcards;
    }

    public int getTotalPages() {

        return postcards != null && postcards.size() >= 6 ? totalPages : otherTotalPages;
    }

    public int getTotalPostcards() {

        return postcards.size() >= 6 ? totalPostcards : otherTotalPostcards;
    }

    /**
     * Example: page 1 with 4 primary and 10 other postcards sets both positions to 4, so merged
     * indices 4 to 13 are other items. Page 2 then resets the current position to -1 but keeps the
     * first one unless the other list is empty.
     */
    public void setOtherPostcardsStartPos(int currentPage) {
        if (otherPostcards != null) {
            if (currentPage <= 1 && postcards.size() <= 6 && !otherPostcards.isEmpty()) {
                otherPostcardsStartPos = postcards.size();
                firstOtherPostcardsStartPos = postcards.size();
            } else {
                otherPostcardsStartPos = -1;
                if (otherPostcards.isEmpty()) firstOtherPostcardsStartPos =-1;
            }
        } else {
            otherPostcardsStartPos = -1;
            firstOtherPostcardsStartPos =-1;
        }
    }

    public void setPage(int page) {
        this.page = page;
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
