package com.valdato.umeng;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 友盟分享与登录的入口。
 * <p>
 * Plain stand-in for the Umeng share and WeChat sign-in services, which are not rebuilt: sharing
 * hands the link or image to the WeChat app through the system share intent (an error when WeChat
 * is not installed); sign-in answers "cancelled", unless a test's own call has set an identity
 * with {@link #setSignInIdentity}.
 */
public final class UmengClient {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Static and shared by every caller. While it is null, login always reports cancel.
     */
    private static UmengLogin.LoginData sSignInIdentity;

    private UmengClient() {
    }

    public static void init(Application application, String channel) {
        Log.d("UmengClient", "stand-in started, channel " + channel);
    }

    /** Test hook of the stand-in: the WeChat account that sign-in answers with (null: cancel). */
    public static void setSignInIdentity(UmengLogin.LoginData identity) {
        sSignInIdentity = identity;
    }

    /**
     * Answers at once on the calling thread. activity is not used.
     */
    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        if (sSignInIdentity == null) {
            listener.onCancel(platform);
        } else {
            listener.onSucceed(platform, sSignInIdentity);
        }
    }

    public static void shareLink(Activity activity, Platform platform, UmengShare.ShareData data,
                                 UmengShare.OnShareListener listener) {
        // The title goes in the subject. Description and URL are joined by a newline, so "Hi" and
        // "u" give "Hi\nu". A null field appears as the text "null".
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, data.getShareTitle())
                .putExtra(Intent.EXTRA_TEXT, data.getShareDescription() + "\n" + data.getShareUrl());
        send(activity, platform, intent, listener);
    }

    public static void shareImg(Activity activity, Platform platform, byte[] image,
                                UmengShare.OnShareListener listener) {
        // The millisecond timestamp keeps successive shares from overwriting one file. Nothing
        // here deletes these files.
        File file = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        } catch (IOException e) {
            // A failed write reports onError and starts no share.
            listener.onError(platform, e);
            return;
        }
        // getUriForFile throws IllegalArgumentException unless a FileProvider with authority
        // "<package>.fileprovider" is declared and covers the cache dir.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        // The read grant lets the receiving app open this private cache file.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(activity, platform, intent, listener);
    }

    private static void send(Activity activity, Platform platform, Intent intent, UmengShare.OnShareListener listener) {
        try {
            // The package check comes first because startActivity on an intent pinned to an absent
            // package throws ActivityNotFoundException.
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, new IllegalStateException("未安装微信"));
            return;
        }
        activity.startActivity(intent.setPackage(WECHAT_PACKAGE));
        // onSucceed only means the intent was started, not that anything was shared.
        listener.onSucceed(platform);
    }

    /** 分享、登录页面的返回结果；替身没有需要回传的结果 */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
