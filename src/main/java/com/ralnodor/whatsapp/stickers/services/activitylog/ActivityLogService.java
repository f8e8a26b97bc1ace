/*
 * Defines the logging contract used by screens to record analytics events. Remote-provider methods
 * report immediately to Yandex and Firebase. The group-log methods queue records locally; after
 * initListener has run, sendAllLogs can upload them in a batch.
 */
package com.ralnodor.whatsapp.stickers.services.activitylog;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import org.json.JSONObject;

public interface ActivityLogService {

    String getCurrentFragmentName();

    Integer getSubjectIdBy(String subjectOn);

    /**
     * Must be called before sendAllLogs has anything to send, since it supplies the observed log
     * list.
     */
    void initListener(LifecycleOwner lifecycleOwner);

    void logAppLang(String lang);

    void logMenuClicks(String url, String fragment);

    void logNotificationPermission();

    void logOOKGroupAd(int id, String valueOf);

    void logToFirebase(String event);

    void logToOOKGroup(String eventName, Integer subjectId, String subject, Integer causerId,
                       String causerType, JSONObject properties);

    /**
     * Each overload reports the same event name to every remote provider.
     */
    void logToRemoteProviders(String event_name);

    void logToRemoteProviders(String event_name, String parameter_name, String values);

    void logToRemoteProviders(String event_name, Map<String, Object> mapEvent);

    void logToYandex(String event);

    void logToYandex(String event_name, String parameter_name, String values);

    void logToYandex(String event_name, Map<String, Object> mapEvent);

    void logUserActions(UserLog userLog);

    void sendAllLogs();

    void updateSubjectIdBy(Integer subjectId, String subjectOn);
}
