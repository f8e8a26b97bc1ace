/*
 * Gson model of one holiday listed under a date: title, image, background and fullSlug strings.
 * Each is read as-is with no default, so any key missing from the JSON leaves its getter returning
 * null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HolidayHighlight {
    @Expose
    @SerializedName("background")
    private String background;
    @Expose
    @SerializedName("fullSlug")
    private String fullSlug;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("title")
    private String title;

    public String getBackground() {
        return background;
    }

    public String getFullSlug() {
        return fullSlug;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
