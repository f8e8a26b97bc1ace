/*
 * Sticker pack model that Gson deserializes from its exposed fields and that moves between
 * components as a Parcelable. writeToParcel and the Parcel constructor mirror each other field for
 * field, including the type field that Gson does not fill, so the two must change together. The
 * accessors derive several values: tray image URIs and the sticker path come from the file name
 * and id, the two flags are true only when their integer equals 1, and stickers are found by list
 * position.
 */
package app.sticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.ralnodor.whatsapp.stickers.util.StorageUtil;

import java.util.ArrayList;
import java.util.List;

public class StickerPack2 implements Parcelable {
    @Expose @SerializedName("isFree") public Integer free;
    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("inAppPurchaseId") private String inAppPurchaseId;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("publisher") private String publisher;
    @Expose @SerializedName("trayImageFile") private String trayImageFile;
    @Expose @SerializedName("publisherWebsite") private String publisherWebsite;
    @Expose @SerializedName("privacyPolicyWebsite") private String privacyPolicyWebsite;
    @Expose @SerializedName("licenseAgreementWebsite") private String licenseAgreementWebsite;
    @Expose @SerializedName("price") private String price;
    @Expose @SerializedName("isNew") private Integer newFlag;
    @Expose @SerializedName("stickers") private List<Sticker2> stickers;
    @Expose @SerializedName("identifier") private String identifier;

    /**
     * Not exposed to Gson. It starts as "stickerPack" and changes only when read back from a
     * parcel.
     */
    private String type = "stickerPack";

    public StickerPack2() {}

    protected StickerPack2(Parcel in) {
        this.free = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inAppPurchaseId = in.readString();
        this.title = in.readString();
        this.publisher = in.readString();
        this.trayImageFile = in.readString();
        this.publisherWebsite = in.readString();
        this.privacyPolicyWebsite = in.readString();
        this.licenseAgreementWebsite = in.readString();
        this.price = in.readString();
        this.newFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills an existing list, so an empty one is created first. The Sticker2 class
        // loader lets the parceled sticker elements be recreated.
        this.stickers = new ArrayList<>();
        in.readList(stickers, Sticker2.class.getClassLoader());
        this.identifier = in.readString();
        this.type = in.readString();
    }

    public static final Creator<StickerPack2> CREATOR = new Creator<StickerPack2>() {
        @Override
        public StickerPack2 createFromParcel(Parcel source) {
            return new StickerPack2(source);
        }

        @Override
        public StickerPack2[] newArray(int size) {
            return new StickerPack2[size];
        }
    };

    public String getIdentifier() {
        return identifier;
    }

    public String getTrayImageUri() {
        // Prefixes the StorageUtil sticker base to the webp tray file name.
        return StorageUtil.getStickerImgUri() + getTrayImageFileName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTrayImageFileName() {
        // For example, "tray.png" becomes "tray.webp". Names without ".png" are returned
        // unchanged.
        return trayImageFile.replace(".png", ".webp");
    }

    public String getInAppPurchaseId() {
        return inAppPurchaseId;
    }

    public boolean isNew() {
        // newFlag must be non-null. 1 means new, and any other value means not new.
        return newFlag == 1;
    }

    public String getLicenseAgreementWebsite() {
        return licenseAgreementWebsite;
    }

    public Integer getId() {
        return id;
    }

    public String getStickersPath() {
        // For example, id 7 gives "stickers/7". A null id concatenates as "stickers/null".
        return "stickers/" + id;
    }

    public String getPrivacyPolicyWebsite() {
        return privacyPolicyWebsite;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublisherWebsite() {
        return publisherWebsite;
    }

    /**
     * Treats stickerId as a zero-based list position, not as a sticker's own id. With three
     * stickers, 2 returns the third one and 3 returns null. A null argument or an empty list also
     * gives null. stickers must be non-null and the index non-negative.
     */
    public Sticker2 getSticker(Integer stickerId) {
        if (stickerId != null && !stickers.isEmpty()) {
            if (stickerId < stickers.size()) {
                return stickers.get(stickerId);
            }
        }
        return null;
    }

    public List<Sticker2> getStickers() {
        return stickers;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFree() {
        // free must be non-null, and only 1 counts as free.
        return free == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.free);
        dest.writeValue(this.id);
        dest.writeString(this.inAppPurchaseId);
        dest.writeString(this.title);
        dest.writeString(this.publisher);
        dest.writeString(this.trayImageFile);
        dest.writeString(this.publisherWebsite);
        dest.writeString(this.privacyPolicyWebsite);
        dest.writeString(this.licenseAgreementWebsite);
        dest.writeString(this.price);
        dest.writeValue(this.newFlag);
        // writeList writes each sticker through writeValue, tagging it as a Parcelable so that
        // readList can rebuild it.
        dest.writeList(this.stickers);
        dest.writeString(this.identifier);
        dest.writeString(this.type);
    }
}
