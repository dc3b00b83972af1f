/*
 * Reads the app's label and its channel meta-data, and launches the system installer for an APK
 * shared through a FileProvider.
 */
package com.valdato.module_base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用信息与安装
 */
public final class AppUtil {

    private AppUtil() {
    }

    /** 渠道名：清单 meta-data UMENG_CHANNEL */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Any value type is accepted and turned into text, so a numeric channel comes back
                // as its digits. A missing key, missing meta-data or unknown package all yield an
                // empty string.
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** 调起系统安装器安装 apk，文件经 FileProvider 共享 */
    public static void installApp(File file) {
        Context context = ContextUtil.getContext();
        // The authority is the package name plus .fileprovider and must match a provider declared
        // for the app. A file outside that provider's configured paths makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
