/*
 * Wraps a batch of stored ActivityLog records under the "logList" key, so the batch is sent as one
 * JSON object.
 */
package com.ralnodor.whatsapp.stickers.net.models.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.persistence.models.ActivityLog;

import java.util.List;

public class ActivityLogListBody {
    @Expose
    @SerializedName("logList")
    private List<ActivityLog> logList;

    public ActivityLogListBody(List<ActivityLog> logList) {
        this.logList = logList;
    }
}
