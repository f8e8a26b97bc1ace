/*
 * Decides whether an HTTP result counts as a failure and, if so, opens MainActivity's error page
 * with the status code and isAdd flag, returning true so callers stop normal handling.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.app.Activity;

import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import retrofit2.Response;

public class ResponseUtil {

    public boolean needToShowErrorPage(Response response, Activity activity, boolean isAdd) {
        // Only 400, 404 and 500 count here, so a 401 returns false, as does a null activity.
        if (activity != null && isResponseFailed(response)) {
            showError(activity, response.code(), isAdd);
            return true;
        }
        return false;
    }

    public boolean isFailed(int statusCode, Activity activity, boolean isAdd) {
        // Stricter than the Response check: any code but 200, even 201, returns true, even with a
        // null activity.
        if (statusCode != 200) {
            showError(activity, statusCode, isAdd);
            return true;
        }
        return false;
    }

    private void showError(Activity activity, Integer statusCode, boolean isAdd) {
        if (activity != null) {
            // The activity must be a MainActivity, or this cast throws ClassCastException.
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.goToErrorPage(statusCode, isAdd);
        }
    }

    private boolean isResponseFailed(Response response) {
        return (response.code() == 400 || response.code() == 500 || response.code() == 404);
    }
}
