/*
 * Models a sticker pack parsed by Gson, with pack metadata, purchase data and its list of Sticker
 * objects, and passes it between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must keep the same field order, and nested stickers go through Sticker's own
 * parcel methods. Helper methods derive the tray image URI and the pack's storage folder from the
 * parsed fields.
 */
package com.ralnodor.whatsapp.stickers.net.models.stickers;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnodor.whatsapp.stickers.util.StorageUtil;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StickersPack implements Parcelable {
    @Expose
    @SerializedName("isFree")
    public Integer free;

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("inAppPurchaseId")
    private String inAppPurchaseId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("publisher")
    private String publisher;
    @Expose
    @SerializedName("trayImageFile")
    private String trayImageFile;
    @Expose
    @SerializedName("publisherWebsite")
    private String publisherWebsite;
    @Expose
    @SerializedName("privacyPolicyWebsite")
    private String privacyPolicyWebsite;
    @Expose
    @SerializedName("licenseAgreementWebsite")
    private String licenseAgreementWebsite;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("isNew")
    private Integer newFlag;

    @Expose
    @SerializedName("stickers")
    private List<Sticker> stickers;
    @Expose
    @SerializedName("identifier")
    private String identifier;

    /**
     * Not read by Gson, so parsed packs keep this default; it is still written to and read from
     * the parcel.
     */
    private String packType = "stickerPack";

    /**
     * Each read mirrors a write in writeToParcel in the same order; swapping two reads would put
     * values into the wrong fields.
     */
    protected StickersPack(Parcel in) {
        free = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        inAppPurchaseId = in.readString();
        title = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
        publisherWebsite = in.readString();
        privacyPolicyWebsite = in.readString();
        licenseAgreementWebsite = in.readString();
        price = in.readString();
        newFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills an existing list, so one is created first; the Sticker class loader lets
        // each element be rebuilt through Sticker.CREATOR.
        stickers = new ArrayList<>();
        in.readList(stickers, Sticker.class.getClassLoader());
        identifier = in.readString();
        packType = in.readString();
    }

    public static final Creator<StickersPack> CREATOR = new Creator<StickersPack>() {
        @Override
        public StickersPack createFromParcel(Parcel in) {
            return new StickersPack(in);
        }

        @Override
        public StickersPack[] newArray(int size) {
            return new StickersPack[size];
        }
    };

    public String getIdentifier() {
        return identifier;
    }

    public String getTrayUri() {
        // Example: trayImageFile "tray.png" gives the sticker image location followed by
        // "tray.webp".
        return StorageUtil.getStickerImgUri() + getTrayWebpName();
    }

    public String getTrayWebpName() {
        return trayImageFile.replace(".png", ".webp");
    }

    public String getInAppPurchaseId() {
        return inAppPurchaseId;
    }

    public boolean isNew() {
        // The Integer is unboxed for the comparison, so a missing isNew value makes this throw;
        // any value other than 1 means false.
        return newFlag == 1;
    }

    public String getLicenseAgreementWebsite() {
        return licenseAgreementWebsite;
    }

    public Integer getId() {
        return id;
    }

    public String getStickersFolder() {
        // Example: id 7 gives "stickers/7"; a null id gives "stickers/null" through string
        // concatenation.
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

    public Sticker getStickerAt(Integer index) {
        // A null index, an empty list or an index at or past the size returns null instead of
        // throwing.
        if (index == null || stickers.isEmpty() || index >= stickers.size()) {
            return null;
        }

        return stickers.get(index);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public StickersPack() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(free);
        parcel.writeValue(id);
        parcel.writeString(inAppPurchaseId);
        parcel.writeString(title);
        parcel.writeString(publisher);
        parcel.writeString(trayImageFile);
        parcel.writeString(publisherWebsite);
        parcel.writeString(privacyPolicyWebsite);
        parcel.writeString(licenseAgreementWebsite);
        parcel.writeString(price);
        parcel.writeValue(newFlag);
        // writeList writes each Sticker through its writeToParcel, matching the readList call in
        // the parcel constructor.
        parcel.writeList(stickers);
        parcel.writeString(identifier);
        parcel.writeString(packType);
    }

    public String getTitle() {
        return title;
    }

    public boolean isFree() {
        // Same unboxing rule as isNew: isFree must be present in the parsed data, and only 1
        // counts as free.
        return free == 1;
    }
}
