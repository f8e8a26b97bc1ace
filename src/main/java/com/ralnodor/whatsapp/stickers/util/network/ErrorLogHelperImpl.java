/*
 * Turns a NetworkState into a JSON object holding the request tag, URL, view, message and
 * error-state flag. It forwards that object, with the state's code and message, to the activity
 * log service under the log name errorLog and the platform "android".
 */
package com.ralnodor.whatsapp.stickers.util.network;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorLogHelperImpl implements ErrorLogHelper {

    private final String logName = "errorLog";
    private final ActivityLogService logService;

    public ErrorLogHelperImpl(ActivityLogService activityLogService) {
        logService = activityLogService;
    }

    @Override
    public void logErrorToOOKGroup(String tag, NetworkState networkState) {
        // A null state is ignored and nothing is logged.
        if (networkState != null) {

            JSONObject params = new JSONObject();

            try {
                params.put("tag", tag);
                params.put("url", networkState.getUri());
                params.put("view", networkState.getView());
                params.put("errorMsg", networkState.getMessage());
                params.put("needToShowErrorState", networkState.needToShowErrState());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            logService.logToOOKGroup(logName, null, "android", networkState.getCode(), networkState.getMessage(), params);
        }
    }
}
