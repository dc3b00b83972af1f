/*
 * Holds one global toast configuration, set by init and setGravity, and shows toasts built by
 * ToastBlackStyle on the main thread. show runs the interceptor on the caller's thread, then posts
 * the work that cancels the previous toast and shows a new one. Until init has run, every show
 * call is silently dropped.
 */
package com.valdato.module_base.util.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 吐司：任意线程调用，主线程显示；新吐司替换正在显示的那个
 */
public final class ToastUtils {

    private static Application sApplication;
    private static ToastBlackStyle sStyle;
    private static ToastInterceptor sInterceptor = new ToastInterceptor();
    private static int sGravity;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application, ToastBlackStyle style) {
        sApplication = application;
        sStyle = style;
        // init resets the offsets and takes gravity from the style, so setGravity must be called
        // after init for its values to stick.
        sGravity = style.getGravity();
        sXOffset = 0;
        sYOffset = 0;
    }

    public static void setToastInterceptor(ToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /** 显示字符串资源 */
    public static void show(int id) {
        if (sApplication != null) {
            show(sApplication.getString(id));
        }
    }

    public static void show(CharSequence text) {
        if (sApplication == null || sInterceptor.intercept(sToast, text)) {
            return;
        }
        HANDLER.post(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            TextView view = sStyle.createView();
            view.setText(text);
            sToast = new Toast(sApplication);
            sToast.setView(view);
            // Text length decides the duration: 21 or more characters show for LENGTH_LONG, 20 or
            // fewer for LENGTH_SHORT.
            sToast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            sToast.setGravity(sGravity, sXOffset, sYOffset);
            sToast.show();
        });
    }
}
