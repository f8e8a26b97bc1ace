/*
 * Works out which media file of a postcard to show and where to load it from. The Postcard
 * constructor copies the image path and format flags and picks an extension: androidExt, unless
 * the postcard has a GIF and a static preference picks jpg or gif first. The file name is the
 * URL-encoded image path without its extension, cached after first use, plus that extension. The
 * URI methods prepend a StorageUtil base chosen by media kind. The parcel carries the cached base
 * name along.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralnodor.whatsapp.stickers.util.StorageUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PostcardMedia implements Parcelable {

  /**
   * Static, so every instance shares it. chooseExtension reads it only when the postcard reports a
   * GIF.
   */
  private static boolean preferJpg = false;
  private static boolean preferWebm = false;
  private static boolean preferGif = false;

  private final String imagePath;
  private final String extension;
  private final boolean hasWebm;
  private final boolean hasMp4;
  private final boolean hasJpeg;
  private final boolean hasGif;
  private final String youtubeLink;
  private boolean hasWebp;
  private String cachedBaseName;
  private String posterImage;

  public PostcardMedia(Postcard item) {
    imagePath = item.getImage();

    extension = chooseExtension(item);
    hasMp4 = item.isMp4();
    hasJpeg = item.isJpeg();
    hasGif =item.isGif();
    hasWebm = item.isWebm();
    hasWebp = item.isWebp();
    youtubeLink = item.getYoutubeLink();
    posterImage = item.getPosterImage();
  }

  private String chooseExtension(Postcard item) {
    // jpg wins over gif when both preferences are set. With neither preference, or without a GIF,
    // the server's androidExt is used even if it is null.
    if (Boolean.TRUE.equals(item.isGif())) {
      if (preferJpg) {
        return "jpg";
      }

      if (preferGif) {
        return "gif";
      }
    }
    return item.getAndroidExt();
  }

  public String getGifFileName() {
    return getBaseName() + ".gif";
  }

  public Uri getGifUri(boolean bigPicture) {
    String baseUri = bigPicture ? StorageUtil.getBigPostcardImgUri() : StorageUtil.getThumbsJpgUri();
    String fileUri = baseUri + getGifFileName();
    return Uri.parse(fileUri);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getImageFileName() {
    String fileName;

    if (isVideoOnly()) {
      // A video without a GIF has no jpg of its own, so the server's poster image name is used
      // instead. That name is empty when the server sent none, because Postcard maps null to
      // empty.
      fileName = posterImage;
    } else {
      fileName = getBaseName() + ".jpg";
    }
    return fileName;
  }

  public Uri getJpgUri(boolean bigPicture) {
    String baseUri = bigPicture ? StorageUtil.getBigPostcardImgUri() : StorageUtil.getThumbsJpgUri();
    String fileUri = baseUri + getImageFileName();
    return Uri.parse(fileUri);
  }

  public String getFileName() {
    // Example: base "cards%2Fx" with extension "mp4" gives "cards%2Fx.mp4". Whenever isJpg is true
    // the suffix is ".jpg".
    return getBaseName() + (isJpg() ? ".jpg" : getExtension());
  }

  public String getExtension() {
    String imgExt = "";

    if (StringUtil.isNotNullOrEmpty(imagePath)) {
      // Takes the substring from the last dot, dot included. A path without a dot makes
      // lastIndexOf return -1, and substring then throws.
      imgExt = imagePath.substring(imagePath.lastIndexOf("."));
    }

    // A non-empty chosen extension wins over the one in the path and gets a leading dot.
    if (StringUtil.isNotNullOrEmpty(extension)) {
      return "." + extension;
    }
    return imgExt;

  }

  public String getBaseName() {
    if (cachedBaseName != null) {
      return cachedBaseName;
    }

    if (StringUtil.isNullOrEmpty(imagePath)) {
      return "";
    }

    // Example: "img/card.v1.jpg" gives ".jpg" and then "img/card.v1". replace removes every
    // occurrence of that text, not only the trailing one.
    String crtImgExt = imagePath.substring(imagePath.lastIndexOf('.'));
    String baseName = imagePath.replace(crtImgExt, "");
    String imgFileName = "not-found";
    try {
      // Encoding turns slashes into %2F, so "img/card" becomes "img%2Fcard".
      imgFileName = URLEncoder.encode(baseName, "utf-8");
    } catch (UnsupportedEncodingException e) {
      // keep the fallback name
    }
    // Only results from a non-empty path are cached. An empty path returns "" each time.
    cachedBaseName = imgFileName;
    return imgFileName;
  }

  public Uri getMediaUri() {
    // Images use the big-image base, then webm and mp4 use their own bases. Anything else gets no
    // base, leaving only the file name.
    String baseUri = isImage() ? StorageUtil.getBigPostcardImgUri()
        : isWebm() ? StorageUtil.getWebmUri()
            : isMp4() ? StorageUtil.getMp4Uri() : "";
    String mediaUri = baseUri + getFileName();
    return Uri.parse(mediaUri);
  }

  public String getYoutubeLink() {
    return youtubeLink;
  }

  public boolean isGif() {
    // Uses contains, not equals: any substring of ".gif" matches, including "".
    return ".gif".contains(getExtension());
  }

  public boolean isPlayableVideo() {
    // True only when a GIF exists alongside a webm or mp4 that is also the chosen extension.
    // isVideoOnly is the opposite case, with no GIF.
    if (hasGif && (isWebm() || isMp4())) {
      return true;
    }
    return false;
  }

  public boolean isImage() {
    return isGif() || isJpg();
  }

  public boolean isJpg() {
    // An empty extension also counts as jpg, because ".jpg".contains("") is true.
    return ".jpg".contains(getExtension());
  }

  public boolean isMp4() {
    // Needs both the server flag and the chosen extension to be mp4.
    return hasMp4 && ".mp4".contains(getExtension());
  }

  public boolean isVideoOnly() {
    if (!hasGif && (isMp4() || isWebm())) {
      return true;
    }
    return false;
  }

  public boolean isWebm() {
    return hasWebm && ".webm".contains(getExtension());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match PostcardMedia(Parcel).
    dest.writeString(imagePath);
    dest.writeString(extension);
    // Booleans travel as bytes and are read back as non-zero checks in the same order.
    dest.writeByte(hasWebm ? (byte) 1 : (byte) 0);
    dest.writeByte(hasWebp ? (byte) 1 : (byte) 0);
    dest.writeByte(hasMp4 ? (byte) 1 : (byte) 0);
    dest.writeByte(hasJpeg ? (byte) 1 : (byte) 0);
    dest.writeByte(hasGif ? (byte) 1 : (byte) 0);
    dest.writeString(cachedBaseName);
    dest.writeString(youtubeLink);
    dest.writeString(posterImage);
  }

  protected PostcardMedia(Parcel in) {
    imagePath = in.readString();
    extension = in.readString();
    hasWebm = in.readByte() != 0;
    hasWebp = in.readByte() != 0;
    hasMp4 = in.readByte() != 0;
    hasJpeg = in.readByte() != 0;
    hasGif = in.readByte() != 0;
    cachedBaseName = in.readString();
    youtubeLink = in.readString();
    posterImage = in.readString();
  }

  /**
   * Android uses CREATOR to rebuild PostcardMedia objects and arrays from a Parcel.
   */
  public static final Creator<PostcardMedia> CREATOR = new Creator<PostcardMedia>() {
    @Override
    public PostcardMedia createFromParcel(Parcel in) {
      return new PostcardMedia(in);
    }

    @Override
    public PostcardMedia[] newArray(int size) {
      return new PostcardMedia[size];
    }
  };
}
