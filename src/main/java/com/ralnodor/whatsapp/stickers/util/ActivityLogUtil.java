/*
 * Builds ActivityLog records by copying the caller's subject and causer fields onto a new log and,
 * when a JSON object is given, adding device and user details to it. That JSON is then stored as a
 * string. The class has no state and a private constructor, so it is used only through its static
 * builder.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.content.Context;
import android.os.Build;

import com.ralnodor.whatsapp.stickers.persistence.models.ActivityLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogUtil {
    private ActivityLogUtil (){}

    public static ActivityLog buildOOKGroupLog(Context context,
                                               String logName,
                                               Integer subjectId,
                                               String subjectType,
                                               Integer causerId,
                                               String causerType,
                                               JSONObject jsonProperties) {
        ActivityLog activityLog = new ActivityLog();
        activityLog.setLogName(logName);
        activityLog.setSubjectId(subjectId);
        activityLog.setSubjectType(subjectType);
        activityLog.setCauserId(causerId);
        activityLog.setCauserType(causerType);

        // With null properties no device details are added, and the log's properties are left
        // unset instead of being set to an empty object.
        if (jsonProperties != null) {
            // These puts change the caller's JSONObject itself, so the caller sees the three extra
            // keys after the call.
            try {
                jsonProperties.put("userId", ConfigUtil.getUID(context));
                jsonProperties.put("androidSdk", Build.VERSION.SDK_INT);

                String yandexProfileID = PreferenceUtil.getString(context,
                        "metricaPrefKey",
                        "metricaUserIdPrefName");
                jsonProperties.put("yandexProfileID", yandexProfileID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activityLog.setProperties(jsonProperties.toString());
        }
        return activityLog;
    }

}
