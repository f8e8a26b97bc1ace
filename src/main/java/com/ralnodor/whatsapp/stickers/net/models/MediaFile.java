/*
 * Derives file names, extensions and storage URIs for a postcard's media from a Postcard snapshot
 * taken in the constructor. The constructor copies the image name, format flags and links, and
 * resolveExtension picks the extension. getExtension, getBaseName and the is* checks then combine
 * these values to choose among the big image, thumbnail, webm and mp4 locations that StorageUtil
 * provides. getBaseName caches its URL-encoded result in baseName, which is parceled along with
 * the other fields in a fixed order.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnodor.whatsapp.stickers.util.StorageUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MediaFile implements Parcelable {
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };

    /**
     * Shared by all instances and read only in resolveExtension during construction, so changing
     * them later does not affect MediaFile objects that already exist.
     */
    private static boolean useGifExtension;
    private static boolean useJpgExtension;
    private static boolean useWebpExtension;
    private final String image;
    private final String extension;
    private final boolean webm, mp4, jpeg, gif;
    private final String youtubeLink;
    private String baseName;
    private String posterImage;
    private boolean webp;

    /**
     * baseName is parceled, so a cached encoded name survives the round trip.
     */
    protected MediaFile(Parcel in) {
        this.image = in.readString();
        this.extension = in.readString();
        this.webm = in.readByte() != 0;
        this.webp = in.readByte() != 0;
        this.mp4 = in.readByte() != 0;
        this.jpeg = in.readByte() != 0;
        this.gif = in.readByte() != 0;
        this.baseName = in.readString();
        this.youtubeLink = in.readString();
        this.posterImage = in.readString();
    }

    public MediaFile(Postcard postcard) {
        image = postcard.getImage();
        extension = resolveExtension(postcard);
        mp4 = postcard.isMp4();
        jpeg = postcard.isJpeg();
        gif = postcard.isGif();
        webm = postcard.isWebm();
        webp = postcard.isWebp();
        youtubeLink = postcard.getYoutubeLink();
        posterImage = postcard.getPosterImage();
    }

    // For GIF postcards the static flags may override the server-provided extension
    private String resolveExtension(Postcard postcard) {
        if (Boolean.TRUE.equals(postcard.isGif())) {
            // The jpg flag is checked first, so when both flags are set a GIF postcard gets "jpg";
            // when neither is set, or the postcard is not a GIF, the server's androidExt is used.
            if (useJpgExtension) {
                return "jpg";
            } else if (useGifExtension) {
                return "gif";
            }
        }

        return postcard.getAndroidExt();
    }

    public String getGifFileName() {
        return getBaseName() + ".gif";
    }

    public Uri getGifUri(boolean isHighRes) {
        String gifUriStr = (isHighRes
            ? StorageUtil.getBigPostcardImgUri()
            : StorageUtil.getThumbsJpgUri()) + getGifFileName();
        return Uri.parse(gifUriStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getJpgFileName() {
        // A video-only file uses the poster image name as given, with no base-name encoding or
        // ".jpg" suffix added.
        return isVideoOnly() ? posterImage : getBaseName() + ".jpg";
    }

    public Uri getJpgUri(boolean isHighRes) {
        String gifUriStr = (isHighRes
            ? StorageUtil.getBigPostcardImgUri()
            : StorageUtil.getThumbsJpgUri()) + getJpgFileName();
        return Uri.parse(gifUriStr);
    }

    public String getFileName() {
        // ".jpg" replaces the resolved extension whenever isJpg holds; otherwise the dotted result
        // of getExtension is appended.
        return getBaseName() + (isJpg() ? ".jpg" : getExtension());
    }

    public String getExtension() {
        // The explicit extension takes precedence over the image's own suffix: image "cat.gif"
        // with extension "mp4" gives ".mp4". With neither value present, the result is "".
        String ext = "";

        if (StringUtil.isNotNullOrEmpty(image)) {
            // image must contain a dot here, because lastIndexOf returns -1 otherwise and
            // substring(-1) throws.
            ext = image.substring(image.lastIndexOf("."));
        }

        if (StringUtil.isNotNullOrEmpty(extension)) {
            ext = "." + extension;
        }

        return ext;
    }

    public String getBaseName() {
        // Computed once and cached; a cached value also survives parceling.
        if (baseName != null) return baseName;

        if (StringUtil.isNullOrEmpty(image)) {
            return "";
        }

        String ext = image.substring(image.lastIndexOf('.'));
        // replace removes every occurrence of the extension text, not only the trailing one. For
        // "my card.jpg" the base is "my card", which URLEncoder turns into "my+card".
        String base = image.replace(ext, "");

        try {
            baseName = URLEncoder.encode(base, "utf-8");
        } catch (UnsupportedEncodingException e) {
            baseName = "not-found";
        }

        return baseName;
    }

    public Uri getMediaUri() {
        // Image types are checked first, then webm, then mp4; if none match, the prefix is empty
        // and the URI is the bare file name.
        String mediaUri = isImage()
            ? StorageUtil.getBigPostcardImgUri()
            : isWebm()
                ? StorageUtil.getWebmUri()
                : isMp4() ? StorageUtil.getMp4Uri() : "";
        return Uri.parse(mediaUri + getFileName());
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public boolean isGif() {
        // Because contains is called on the literal, an empty extension also counts as a match, so
        // a file with no extension reports both isGif and isJpg.
        return ".gif".contains(getExtension());
    }

    public boolean isVideoBacked() {
        // The server's gif flag separates a GIF that is backed by a video file (true here) from a
        // plain video (isVideoOnly).
        return gif && (isWebm() || isMp4());
    }

    public boolean isImage() {
        return isGif() || isJpg();
    }

    public boolean isJpg() {
        return ".jpg".contains(getExtension());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.extension);
        // Booleans go out as bytes in the order webm, webp, mp4, jpeg, gif, the same order the
        // Parcel constructor reads them.
        dest.writeByte(this.webm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.webp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mp4 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.jpeg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.gif ? (byte) 1 : (byte) 0);
        dest.writeString(this.baseName);
        dest.writeString(this.youtubeLink);
        dest.writeString(this.posterImage);
    }

    public boolean isMp4() {
        // Requires both the server flag and a resolved ".mp4" extension; a postcard whose hasMp4
        // is true but whose extension is "webm" is not mp4.
        return mp4 && ".mp4".contains(getExtension());
    }

    public boolean isVideoOnly() {
        return !gif && (isMp4() || isWebm());
    }

    public boolean isWebm() {
        return webm && ".webm".contains(getExtension());
    }
}
