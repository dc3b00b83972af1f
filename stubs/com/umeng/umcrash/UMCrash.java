package com.umeng.umcrash;

import android.util.Log;

/**
 * Plain stand-in for Umeng's crash report (served, but it needs Android native code): a custom
 * log goes to the device log instead of the crash service.
 */
public final class UMCrash {

    private UMCrash() {
    }

    public static void generateCustomLog(String content, String type) {
        Log.e("UMCrash", type + ": " + content);
    }
}
