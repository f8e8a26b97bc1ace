/*
 * Routes analytics events either to Yandex and Firebase right away or into a local ActivityLogDAO
 * queue for later batch upload. initListener observes the queue, caches the current list in logs,
 * and calls sendAllLogs once its size reaches the configured limit. sendAllLogs hands that cached
 * list to ActivityApiDAO and clears the local store through the callback. logUserActions and
 * logNotificationPermission suppress repeats, the first with an in-memory set and the second with
 * a stored preference value. logOOKGroupAd writes to both paths.
 */
package com.ralnodor.whatsapp.stickers.services.activitylog;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.net.ActivityApiDAO;
import com.ralnodor.whatsapp.stickers.net.models.ConfigDTO;
import com.ralnodor.whatsapp.stickers.persistence.models.ActivityLog;
import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.ActivityLogUtil;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActivityLogServiceImpl implements ActivityLogService {

    private final String OOK_GROUP_LOG = "ookGroupLogMetric";
    private final String YANDEX_LOG = "yandexLogMetric";
    /**
     * Keys of user actions already queued by this instance; entries are only added, so a repeat is
     * skipped for the instance's lifetime.
     */
    private final HashSet<String> userPostcardLogs = new HashSet<>();
    private final String FIREBASE_LOG = "firebaseLogMetric";
    private final Context mContext;
    private final ActivityLogDAO dao;
    private final ActivityApiDAO apiDAO;
    private final RemoteConfigService frcService;
    private static final String PREF_NOTIFICATION_FILE_NAME = "pref_notification";
    private static final String STATE_OF_NOTIFICATION = "state_of_notification";
    /**
     * Latest snapshot from the DAO observer; stays null until initListener's first emission, and
     * sendAllLogs uploads whatever it holds.
     */
    private List<ActivityLog> logs;

    public ActivityLogServiceImpl(
            ActivityLogDAO dao,
            ActivityApiDAO apiDAO,
            Context mContext,
            RemoteConfigService frcService
    ) {
        this.dao = dao;
        this.apiDAO = apiDAO;
        this.mContext = mContext;
        this.frcService = frcService;
    }

    @Override
    public String getCurrentFragmentName() {
        // Keeps the simple class name and strips "Fragment", so "x.y.DetailFragment" becomes
        // "Detail"; a null current fragment yields "-".
        return MainConfigs.getCurrentFragment() != null ? MainConfigs.getCurrentFragment()
                .substring(MainConfigs.getCurrentFragment().lastIndexOf(".") + 1).trim().replace(
                        "Fragment", "") : "-";
    }

    @Override
    public Integer getSubjectIdBy(String subjectOn) {
        return dao.getSubjectIdBy(subjectOn);
    }

    @Override
    public void initListener(LifecycleOwner lifecycleOwner) {
        // Each emission replaces the cached list; with a log limit of 50, the 50th queued row
        // triggers an upload.
        dao.getAll().observe(lifecycleOwner, logs -> {
            ActivityLogServiceImpl.this.logs = logs;

            ConfigDTO configs = ConfigUtil.getConfigData().getConfigs();

            if (logs != null && logs.size() >= configs.getLogLimit()) {
                sendAllLogs();
            }
        });
    }

    @Override
    public void logAppLang(String currentLanguage) {
        logToRemoteProviders(currentLanguage + "_language");
    }

    @Override
    public void logMenuClicks(String url, String fragment) {
        if (url != null && fragment != null) {

            // The event name is the fragment name followed by the URL as returned by
            // StringUtil.replaceSlash with "-".
            logToRemoteProviders(fragment + StringUtil.replaceSlash(url, "-"));
        }
    }

    @Override
    public void logNotificationPermission() {
        if (mContext != null) {
            try {
                String notificationEvent = "";
                if (NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                    notificationEvent = "notificationEnable";
                } else {
                    notificationEvent = "notificationDisabled";

                }
                String notificationEventFromPref = PreferenceUtil.getString(mContext, PREF_NOTIFICATION_FILE_NAME, STATE_OF_NOTIFICATION);
                // Reports only when the state differs from the last stored one; an empty stored
                // value, as on first run, always differs. Any exception is logged rather than
                // thrown.
                if (notificationEventFromPref.equals("") || !notificationEventFromPref.equals(notificationEvent)) {
                    logToRemoteProviders(notificationEvent);
                    PreferenceUtil.setString(mContext, notificationEvent, PREF_NOTIFICATION_FILE_NAME, STATE_OF_NOTIFICATION);
                }
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }

    @Override
    public void logOOKGroupAd(int id, String name) {
        // Maps the current fragment class to the screen name used in the ad event key
        String mainScreenName = "";
        // An unknown or null fragment leaves the prefix empty, so the key starts directly with
        // "ook_ad_bannerAds".
        if (MainConfigs.getCurrentFragment() != null) {
            switch (MainConfigs.getCurrentFragment()) {
                case "com.ralnodor.whatsapp.stickers.screens.author.AuthorFragment":
                case "com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment":
                    mainScreenName = "category";
                    break;
                case "com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment":
                    mainScreenName = "home";
                    break;
                case "com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment":
                    mainScreenName = "stickersDetail";
                    break;
                case "com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment":
                    mainScreenName = "postcard";
                    break;
                case "com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment":
                    mainScreenName = "stickers";
                    break;
                default:
                    break;
            }
        }
        // For DetailFragment and name "top" this gives "postcardook_ad_bannerAdstop".
        String key = mainScreenName + "ook_ad_bannerAds" + name;
        // The ad id goes in as the subject id and the ad name as the causer type.
        logToOOKGroup("custom_ad_logs", id, "customAd", null, name, null);
        logToRemoteProviders(key);
    }

    @Override
    public void logToFirebase(String event) {
        LogUtil.d(FIREBASE_LOG, event);

        // A null event is still written to the debug log but is not reported.
        if (event != null) {
            FirebaseAnalytics   firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent( event, bundle );
        }
    }

    @Override
    public void logToOOKGroup(
            String eventName,
            Integer subjectId,
            String subjectOn,
            Integer causerId,
            String causerOn,
            JSONObject properties
    ) {
        // Only the debug output depends on the env flag; the record is saved regardless.
        if (MainConfigs.getEnvConfig().isOokLogsEnabled()) {
            String json = "";
            if (properties != null) {
                json = properties.toString();
            }
            LogUtil.d(OOK_GROUP_LOG, eventName + ":" + subjectId + ":" + subjectOn + ":" + causerId + ":" + causerOn + ":" + json);
        }

        // A failed save is reported as a single Yandex event instead of being propagated, so
        // logging never interrupts the caller.
        try {
            dao.save(
                    ActivityLogUtil.buildOOKGroupLog(
                            mContext,
                            eventName,
                            subjectId,
                            subjectOn,
                            causerId,
                            causerOn,
                            properties
                    )
            );
        } catch (Exception exception) {
            YandexMetrica.reportEvent("SQLITE_IS_FULL");
        }
    }

    @Override
    public void logToRemoteProviders(String eventName) {
        logToYandex(eventName);
        logToFirebase(eventName);
    }

    @Override
    public void logToRemoteProviders(String event_name, String parameter_name, String values) {
        logToYandex(event_name, parameter_name, values);
        // Firebase receives only the event name; the parameter is sent to Yandex alone.
        logToFirebase(event_name);
    }

    @Override
    public void logToRemoteProviders(String event_name, Map<String, Object> mapEvent) {
        logToYandex(event_name, mapEvent);
        logToFirebase(event_name);
    }

    @Override
    public void logToYandex(String event) {
        LogUtil.d(YANDEX_LOG, event);

        if (event != null) {
            YandexMetrica.reportEvent(event);
        }
    }

    @Override
    public void logToYandex(String eventName, String key, String value) {
        LogUtil.d(YANDEX_LOG, eventName + ":" + key + ":" + value);

        // One-entry attribute map; unlike the single-argument overload, a null event name is not
        // filtered out.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(key, value);
        YandexMetrica.reportEvent(eventName, attributes);
    }

    @Override
    public void logToYandex(String eventName, Map<String, Object> mapEvent) {
        if (MainConfigs.getEnvConfig().isOokLogsEnabled()) {
            LogUtil.d(YANDEX_LOG, eventName + ":" + mapEvent.toString());
        }

        YandexMetrica.reportEvent(eventName, mapEvent);
    }

    @Override
    public void logUserActions(UserLog userLog) {
        // The remote-config switch is checked before deduplication, so disabled actions are not
        // remembered either.
        if(!frcService.allowAction("user_custom_log_enabled")) {
            return;
        }
        // Identical subject and properties strings count as the same action even if the name or
        // causer type differs.
        String key = userLog.getSubject() + userLog.getProperties().toString();

        if (!userPostcardLogs.contains(key)) {
            userPostcardLogs.add(key);
            logToOOKGroup(
                    userLog.getName(),
                    null,
                    userLog.getSubject(),
                    null,
                    userLog.getCauserType(),
                    userLog.getProperties()
            );
        }
    }

    @Override
    public void sendAllLogs() {
        // dao.clear runs only when apiDAO invokes the callback, so rows stay queued unless that
        // happens.
        apiDAO.logListOfActions(logs, () -> dao.clear());
    }

    @Override
    public void updateSubjectIdBy(Integer subjectId, String subjectOn) {
        LogUtil.d(OOK_GROUP_LOG, subjectOn + ":" + subjectId);
        // Assigns subjectId to queued rows matched by subjectOn, so records saved with a null
        // subject id can be filled in later.
        dao.updateSubjectIdBy(subjectId, subjectOn);
    }
}
