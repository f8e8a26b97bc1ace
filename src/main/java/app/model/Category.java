/*
 * Holds one category node as read from JSON by Gson and passed between Android components as a
 * Parcelable. Categories nest through the children list and carry a list of Tag objects, and both
 * lists are written and read recursively through the Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. equals and hashCode cover every field,
 * including the nested lists, so two trees compare equal only when all their nodes do.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.List;

public class Category implements Parcelable {
    @Expose
    @SerializedName("children")
    private List<Category> children = null;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("fullSlug")
    private String fullSlug;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("metaTitle")
    private String metaTitle;
    @Expose
    @SerializedName("seoTitle")
    private String seoTitle;
    @Expose
    @SerializedName("shortTitle")
    private String shortTitle;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("tags")
    private List<Tag> tags = null;

    public Category(int id, String title, String fullSlug, String link) {
        this.id = id;
        this.title = title;
        this.fullSlug = fullSlug;
        this.link = link;
    }

    /**
     * Reads in the order writeToParcel writes: id, nine strings, children, image, tags. Any change
     * to one side must be mirrored on the other, or later fields are read from the wrong place.
     */
    protected Category(Parcel in) {
        id = in.readInt();
        title = in.readString();
        metaTitle = in.readString();
        shortTitle = in.readString();
        slug = in.readString();
        fullSlug = in.readString();
        seoTitle = in.readString();
        description = in.readString();
        icon = in.readString();
        link = in.readString();
        // Rebuilds children recursively through this class's own CREATOR. A list written as null
        // comes back null.
        children = in.createTypedArrayList(CREATOR);
        image = in.readString();
        tags = in.createTypedArrayList(Tag.CREATOR);
    }

    public Category(String title, String link){
        this.link = link;
        this.title = title;
    }

    public Category(String title, String fullSlug, String link){
        this.title = title;
        this.fullSlug = fullSlug;
        this.link = link;
    }

    public String getFullSlug() {
        return fullSlug;
    }

    public String getIcon() {
        // Falls back to a fixed icon name when none came from the server, so this getter never
        // returns null.
        return icon == null ? "calendar-daily" : icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;

        // Children compare recursively through Category.equals. Tag defines no equals, so tag
        // lists match only when they hold the same Tag instances.
        if (id != category.id) return false;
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

    @Override
    public int hashCode() {
        // Starts from id and folds in each field with the usual multiply-by-31 step, counting null
        // as 0, over the same fields equals uses. Example: with id 1 and every other field null,
        // the result is 31 to the 12th power, wrapped to int.
        int result = id;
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

    public String getShortTitle() {
        return shortTitle;
    }

    public String getShortTitleSpaced(){
        // No public constructor sets shortTitle, so it is null here unless Gson, the Parcel or
        // setShortTitle supplied it.
        return StringUtil.getStrWithSpace(getShortTitle());
    }

    public List<Category> getChildren() {
        return children;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSpaced(){
        return StringUtil.getStrWithSpace(getTitle());
    }

    /**
     * Title and shortTitle feed equals and hashCode. Changing them on an instance already held in
     * a hash-based collection leaves it filed under its old hash.
     */
    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(metaTitle);
        dest.writeString(shortTitle);
        dest.writeString(slug);
        dest.writeString(fullSlug);
        dest.writeString(seoTitle);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeString(link);
        // writeTypedList records the list size, or a null marker, and then writes each child
        // through its own writeToParcel, so whole subtrees go into the Parcel.
        dest.writeTypedList(children);
        dest.writeString(image);
        dest.writeTypedList(tags);
    }

    /**
     * Required by the Parcelable contract. The Parcel constructor also uses it to rebuild nested
     * children.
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
}
