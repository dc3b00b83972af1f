package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for Umeng analytics (served, but its classes fail the JVM verifier and it needs
 * Android native code): the one call the app makes, logged.
 */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    /**
     * Only logs here, whereas Umeng saves its pending analytics data before the process ends.
     */
    public static void onKillProcess(Context context) {
        Log.d("MobclickAgent", "process ends");
    }
}
