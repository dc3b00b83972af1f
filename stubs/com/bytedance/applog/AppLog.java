package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Plain stand-in for ByteDance AppLog (an analytics service, not served and not rebuilt): it
 * keeps its configuration and reports nothing. Page events before init() are ignored, as the
 * real SDK does.
 */
public final class AppLog {

    private static InitConfig config;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        Log.d("AppLog", "stand-in started for app " + initConfig.getAppId() + ", channel " + initConfig.getChannel());
    }

    public static void setHeaderInfo(HashMap<String, Object> custom) {
        Log.d("AppLog", "header " + custom);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
