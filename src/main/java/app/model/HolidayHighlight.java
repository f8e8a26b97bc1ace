package app.model;

/**
 * One highlighted holiday with background, image, title and fullSlug. Fields are read-only and
 * stay null when the JSON omits them.
 */
public class HolidayHighlight {
    @annotations.Expose
    @annotations.SerializedName("background")
    private String background;
    @annotations.Expose
    @annotations.SerializedName("fullSlug")
    private String fullSlug;
    @annotations.Expose
    @annotations.SerializedName("image")
    private String image;
    @annotations.Expose
    @annotations.SerializedName("title")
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
