/*
 * Models one node of a category tree that Gson fills from JSON, with optional child categories and
 * tags, and passes it between Android components as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and it rebuilds children and tags through
 * Category.CREATOR and CategoryTag.CREATOR, so the two methods must change together. equals and
 * hashCode cover all thirteen fields and recurse into children. Display helpers pass titles
 * through StringUtil.getStrWithSpace, and getIcon falls back to a default icon name.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {
    /**
     * createTypedArrayList uses this CREATOR to rebuild nested child lists, both here and for the
     * categories list in Postcard.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Expose
    @SerializedName("id")
    private int categoryId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("metaTitle")
    private String metaTitle;

    @Expose
    @SerializedName("shortTitle")
    private String shortTitle;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("fullSlug")
    private String fullSlug;

    @Expose
    @SerializedName("seoTitle")
    private String seoTitle;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("children")
    private List<Category> children;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("tags")
    private List<CategoryTag> tags;

    /**
     * Fields not passed stay null, and that includes children and tags, so callers of getChildren
     * and getTags must handle null rather than an empty list.
     */
    public Category(int categoryId, String title, String fullSlug, String link) {
        this.categoryId = categoryId;
        this.title = title;
        this.fullSlug = fullSlug;
        this.link = link;
    }

    /**
     * Reads must follow the exact order and types of writeToParcel; one field out of place shifts
     * every later read onto the wrong bytes.
     */
    protected Category(Parcel in) {
        categoryId = in.readInt();
        title = in.readString();
        metaTitle = in.readString();
        shortTitle = in.readString();
        slug = in.readString();
        fullSlug = in.readString();
        seoTitle = in.readString();
        description = in.readString();
        icon = in.readString();
        link = in.readString();
        // A list written as null by writeTypedList comes back null here, not empty.
        children = in.createTypedArrayList(Category.CREATOR);
        image = in.readString();
        tags = in.createTypedArrayList(CategoryTag.CREATOR);
    }

    /**
     * categoryId stays 0 in this constructor and the three-argument one.
     */
    public Category(String title, String link) {
        this.link = link;
        this.title = title;
    }

    public Category(String title, String fullSlug, String link) {
        this.title = title;
        this.fullSlug = fullSlug;
        this.link = link;
    }

    public String getFullSlug() {
        return fullSlug;
    }

    public String getIcon() {
        // The fallback applies only to the getter; equals and hashCode use the raw field, so a
        // null icon and an explicit "calendar-daily" give the same getIcon result but unequal
        // objects.
        return icon == null ? "calendar-daily" : icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return categoryId;
    }

    @Override
    public boolean equals(Object o) {
        // Each field is compared null-safely. children uses List.equals, which calls this method
        // on each element, so two categories are equal only when their whole subtrees match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;

        if (categoryId != category.categoryId) return false;
        if (title != null ? !title.equals(category.title) : category.title != null) return false;
        if (metaTitle != null ? !metaTitle.equals(category.metaTitle) : category.metaTitle != null)
            return false;
        if (shortTitle != null ? !shortTitle.equals(category.shortTitle) : category.shortTitle != null)
            return false;
        if (slug != null ? !slug.equals(category.slug) : category.slug != null) return false;
        if (fullSlug != null ? !fullSlug.equals(category.fullSlug) : category.fullSlug != null)
            return false;
        if (seoTitle != null ? !seoTitle.equals(category.seoTitle) : category.seoTitle != null)
            return false;
        if (description != null ? !description.equals(category.description) : category.description != null)
            return false;
        if (icon != null ? !icon.equals(category.icon) : category.icon != null) return false;
        if (link != null ? !link.equals(category.link) : category.link != null) return false;
        if (children != null ? !children.equals(category.children) : category.children != null)
            return false;
        if (image != null ? !image.equals(category.image) : category.image != null) return false;
        return tags != null ? tags.equals(category.tags) : category.tags == null;
    }

    public String getLink() {
        return link;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    @Override
    public int hashCode() {
        // Combines the same fields in the same order as equals, with null counting as 0, so equal
        // objects get equal hashes; with categoryId 2 and every other field null the result is 2
        // times 31 to the 12th power, wrapped to int range.
        int result = categoryId;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (metaTitle != null ? metaTitle.hashCode() : 0);
        result = 31 * result + (shortTitle != null ? shortTitle.hashCode() : 0);
        result = 31 * result + (slug != null ? slug.hashCode() : 0);
        result = 31 * result + (fullSlug != null ? fullSlug.hashCode() : 0);
        result = 31 * result + (seoTitle != null ? seoTitle.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (children != null ? children.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        return result;
    }

    public String getSpacedFullSlug() {
        // The text comes from shortTitle through getShortTitle, not from the fullSlug field.
        return StringUtil.getStrWithSpace(getShortTitle());
    }

    public List<Category> getChildren() {
        return children;
    }

    public List<CategoryTag> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getSpacedTitle() {
        return StringUtil.getStrWithSpace(getTitle());
    }

    /**
     * The setters change fields that equals and hashCode read, so changing a Category that is held
     * in a HashSet or used as a map key breaks later lookups.
     */
    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the Parcel constructor.
        dest.writeInt(categoryId);
        dest.writeString(title);
        dest.writeString(metaTitle);
        dest.writeString(shortTitle);
        dest.writeString(slug);
        dest.writeString(fullSlug);
        dest.writeString(seoTitle);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeString(link);
        // writeTypedList calls writeToParcel on each child, so a deep tree is written recursively.
        dest.writeTypedList(children);
        dest.writeString(image);
        dest.writeTypedList(tags);
    }
}
