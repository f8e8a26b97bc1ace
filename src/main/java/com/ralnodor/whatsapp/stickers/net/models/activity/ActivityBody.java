/*
 * Gson request body for one activity log entry: the log name, a description, the subject and
 * causer ids and types, and a properties string, each written under a key matching its field name.
 */
package com.ralnodor.whatsapp.stickers.net.models.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityBody {
    @Expose
    @SerializedName("logName")
    private String logName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("subjectId")
    private String subjectId;
    @Expose
    @SerializedName("subjectType")
    private String subjectType;
    @Expose
    @SerializedName("causerId")
    private String causerId;
    @Expose
    @SerializedName("causerType")
    private String causerType;
    @Expose
    @SerializedName("properties")
    private String properties;

    /**
     * causerId and properties are set to empty strings rather than left null, so Gson, which skips
     * null fields by default, still writes both keys.
     */
    public ActivityBody(String logName, String description, String subjectId, String subjectType, String causerType) {
        this.logName = logName;
        this.description = description;
        this.subjectId = subjectId;
        this.subjectType = subjectType;
        this.causerId = "";
        this.causerType = causerType;
        this.properties = "";
    }

    /**
     * Arguments are stored as given, so a null here drops that key from the JSON.
     */
    public ActivityBody(String logName, String description, String subjectId, String subjectType, String causerId, String causerType, String properties) {
        this.logName = logName;
        this.description = description;
        this.subjectId = subjectId;
        this.subjectType = subjectType;
        this.causerId = causerId;
        this.causerType = causerType;
        this.properties = properties;
    }
}
