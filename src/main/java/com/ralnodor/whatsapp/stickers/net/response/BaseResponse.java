package com.ralnodor.whatsapp.stickers.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.net.models.PostcardError;

import java.util.List;

/**
 * The envelope of every content API answer: {"data": ..., "errors": [...]}. NetworkUtil casts
 * every body to this class, so each response class extends it.
 */
public class BaseResponse<T> {

    @SerializedName("data")
    @Expose
    private T data;

    @SerializedName("errors")
    @Expose
    private List<PostcardError> errors;

    public T getData() {
        return data;
    }

    public List<PostcardError> getErrors() {
        return errors;
    }

    /**
     * True when the server sent at least one error.
     */
    public boolean isFailed() {
        return errors != null && !errors.isEmpty();
    }
}
