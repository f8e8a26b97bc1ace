/*
 * Row model for a holiday list. Each row is either a header or an item, fixed at construction by
 * which constructor is called.
 */
package app.model;

import com.ralnodor.whatsapp.stickers.screens.holidays.HolidayItemType;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;

public class HolidayItem {
    private final String id;
    private final HolidayItemType type;
    private String title;
    private String subtitle;
    private int index;
    private int count;
    private String image;

    /**
     * Header rows carry only an id. Title, subtitle and image stay null, and index and count stay
     * 0.
     */
    public HolidayItem(String id) {
        this.id = id;
        type = HolidayItemType.HEADER;
    }

    public HolidayItem(String id, String title, String subtitle, int index, int count, String img) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.count = count;
        type = HolidayItemType.ITEM;
        image = img;
    }

    public String getImageUrl() {
        // Prefixes the image name with StorageUtil.getBigHolidayImgUri(). For image "a.png" the
        // result is that base followed by "a.png". A null image, as on headers, gives null.
        return image != null ? StorageUtil.getBigHolidayImgUri() + image : null;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public HolidayItemType getType() {
        return type;
    }
}
