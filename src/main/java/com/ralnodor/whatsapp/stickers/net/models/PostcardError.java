package com.ralnodor.whatsapp.stickers.net.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a response's "errors" list, or an error made on the device: no connection, or a
 * message to show.
 */
public class PostcardError {

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    private boolean noConnection;

    public PostcardError(boolean noConnection) {
        this.noConnection = noConnection;
    }

    public PostcardError(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isNoConnection() {
        return noConnection;
    }
}
