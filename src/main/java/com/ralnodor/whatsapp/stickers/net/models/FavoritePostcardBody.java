/*
 * The request body that setFavoritePostcard posts, naming a postcard together with the user id and
 * app type it is marked for.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoritePostcardBody {
    /**
     * The SerializedName keys are the JSON field names of the request, so renaming the Java fields
     * does not change the payload.
     */
    @SerializedName("postcardId") @Expose private int postcardId;
    @SerializedName("userId") @Expose private String userId;
    @SerializedName("appType") @Expose private String appType;

    public FavoritePostcardBody(int postcardId, String userId, String appType) {
        this.postcardId = postcardId;
        this.userId = userId;
        this.appType = appType;
    }

    public String getAppType() {
        return appType;
    }

    public int getPostcardId() {
        return postcardId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setPostcardId(int postcardId) {
        this.postcardId = postcardId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
