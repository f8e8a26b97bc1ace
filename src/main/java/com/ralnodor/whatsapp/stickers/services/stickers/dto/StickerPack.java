package com.ralnodor.whatsapp.stickers.services.stickers.dto;

import android.net.Uri;

import app.sticker.model.Sticker2;
import app.sticker.model.StickerPack2;

import com.ralnodor.whatsapp.stickers.services.stickers.utils.ImageUtil;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A pack as kept on the device for WhatsApp: the downloaded tray and sticker files of one API pack.
 * StickerDataArchiver stores it as JSON and StickersContentProvider serves it. The id is the API
 * pack's identifier, the same value the enable intent and the whitelist check send.
 */
public class StickerPack {
    private String identifier;
    private String name;
    private String publisher;
    // The provider's tray file name; openAssetFile answers it with the tray image.
    private String trayImageFile = StickersConst.TRAY_IMG_FIELD;
    private Uri trayImageUri;
    private String androidPlayStoreLink;
    private String publisherEmail;
    private String publisherWebsite;
    private String privacyPolicyWebsite;
    private String licenseAgreementWebsite;
    // Starts empty; the download is complete when it holds as many stickers as the API pack.
    private List<Sticker> stickers = new ArrayList<>();
    // The API pack the files come from, for the stickers' emojis; not stored.
    private transient StickerPack2 source;

    public StickerPack(StickerPack2 pack) {
        identifier = pack.getIdentifier();
        name = pack.getTitle();
        publisher = pack.getPublisher();
        publisherWebsite = pack.getPublisherWebsite();
        privacyPolicyWebsite = pack.getPrivacyPolicyWebsite();
        licenseAgreementWebsite = pack.getLicenseAgreementWebsite();
        source = pack;
    }

    public String getId() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTrayImageFile() {
        return trayImageFile;
    }

    public Uri getTrayImageUri() {
        return trayImageUri;
    }

    public String getAndroidPlayStoreLink() {
        return androidPlayStoreLink;
    }

    public String getPublisherEmail() {
        return publisherEmail;
    }

    public String getPublisherWebsite() {
        return publisherWebsite;
    }

    public String getPrivacyPolicyWebsite() {
        return privacyPolicyWebsite;
    }

    public String getLicenseAgreementWebsite() {
        return licenseAgreementWebsite;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getStickerByFilename(String fileName) {
        for (Sticker sticker : stickers) {
            if (sticker.getImageFileName().equals(fileName)) {
                return sticker;
            }
        }
        return null;
    }

    public void addTryImage(File file) {
        trayImageUri = ImageUtil.getUriFromFile(file);
    }

    /**
     * The file is named "<identifier>-<index>.webp" (ImageUtil.getStickerImgName); the index picks
     * the API sticker whose emojis it carries.
     */
    public void addSticker(File file) {
        String fileName = file.getName();
        Sticker2 sticker = null;
        try {
            int index = Integer.parseInt(fileName.substring(fileName.lastIndexOf('-') + 1, fileName.lastIndexOf('.')));
            sticker = source != null ? source.getSticker(index) : null;
        } catch (RuntimeException ignored) {
        }
        stickers.add(new Sticker(fileName, sticker != null ? sticker.getEmojis() : null, ImageUtil.getUriFromFile(file)));
    }
}
