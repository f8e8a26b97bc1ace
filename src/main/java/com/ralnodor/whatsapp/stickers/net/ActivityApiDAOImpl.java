/*
 * Sends activity records to the server through ActivityApi as asynchronous Retrofit calls.
 * logAction posts one body and ignores both the response and any failure. logListOfActions wraps a
 * non-empty list in an ActivityLogListBody and calls the caller's callback only when the server
 * answers with a successful status. An exception thrown while building or enqueuing a call goes to
 * CrashlyticsUtils and does not reach the caller.
 */
package com.ralnodor.whatsapp.stickers.net;

import com.ralnodor.whatsapp.stickers.net.models.activity.ActivityBody;
import com.ralnodor.whatsapp.stickers.net.models.activity.ActivityLogListBody;
import com.ralnodor.whatsapp.stickers.persistence.models.ActivityLog;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityApiDAOImpl implements ActivityApiDAO {
    private final ActivityApi api;

    public ActivityApiDAOImpl(ActivityApi api) {
        this.api = api;
    }

    public void logAction(ActivityBody body) {
        try {
            this.api.logAction(body).enqueue(new Callback<ResponseBody>() {
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            CrashlyticsUtils.logException(e);
        }
    }

    public void logListOfActions(List<ActivityLog> actionsList, final ActivityApiDAOResponse responseCallback) {
        // A null or empty list sends nothing and never calls the callback, so the caller sees the
        // same result as when a send fails.
        if (actionsList != null && actionsList.size() > 0) {
            ActivityLogListBody body = new ActivityLogListBody(actionsList);
            try {
                this.api.logListOfActions(body).enqueue(new Callback<ResponseBody>() {
                    // Retrofit calls onResponse for every completed HTTP exchange; only a
                    // successful status counts as logged.
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            responseCallback.didLogWithSuccess();
                        }
                    }

                    // Network errors stop here, so the callback stays uncalled and the caller gets
                    // no failure signal.
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
                CrashlyticsUtils.logException(e);
            }
        }
    }
}
