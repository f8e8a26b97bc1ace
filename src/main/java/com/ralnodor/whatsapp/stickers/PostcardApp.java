package com.ralnodor.whatsapp.stickers;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.ralnodor.whatsapp.stickers.common.di.DaggerAppComponent;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.LangPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.YandexMetricaUtil;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: root of the injection graph, which hands every activity, fragment and dialog
 * its injector, and the place of the start-time setup (screen size, language, analytics, premium
 * helper).
 */
public class PostcardApp extends Application implements HasAndroidInjector {

    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigUtil.setIsTablet(this);
        // A stored choice is the app language from the start: the config, with its texts, is
        // requested in it. With none stored, initLanguage sets up the language it detects.
        if (!LangPreferenceUtil.getAppSettingsLang(this).isEmpty()) TranslatesUtil.setupAppLanguage(this);
        LangPreferenceUtil.initLanguage(this);
        YandexMetricaUtil.initYandexMetrica(this, this);
        PhUtils.initialize(this);
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Name of the process this code runs in; the main process carries the package name.
     */
    public static String getMainProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
