/*
 * Lists the user actions on postcards as enum constants. Each constant carries a fixed subject id,
 * plus a causer type and JSON properties set through initPostcardLogs. Enum constants are single
 * shared instances, so these two values belong to every user of that constant until the next init
 * call replaces them.
 */
package com.ralnodor.whatsapp.stickers.services.activitylog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public enum UserLog {
    VIEW_POSTCARD("viewPostcard"),
    OPEN_POSTCARD("openPostcard"),
    SHARE_POSTCARD("sharePostcard");

    private final String subjectId;
    /**
     * Stays null until initPostcardLogs sets it.
     */
    private String causerType;
    private JSONObject properties;

    UserLog(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubject() {
        return subjectId;
    }

    public String getCauserType() {
        return causerType;
    }

    public String getName() {
        // Every constant returns the same name, "userLogs", and only the subject id sets them
        // apart.
        return "userLogs";
    }

    public JSONObject getProperties() {
        return properties;
    }

    /**
     * Returns the same constant, so setup and use can be chained, as in
     * VIEW_POSTCARD.initPostcardLogs(type, ids).
     */
    public UserLog initPostcardLogs(String causerType, List<Integer> postcardIds) {
        this.causerType = causerType;
        setPostcardIdsProperty(postcardIds);
        return this;
    }

    public void setPostcardIdsProperty(List<Integer> postcardIds) {
        JSONObject json = new JSONObject();
        try {
            // The list is stored under the key "postcardIds". If put throws, the trace is printed
            // and an empty JSON object is stored.
            json.put("postcardIds", postcardIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        properties = json;
    }
}
