/*
 * Default methods that post Runnables to one shared main-looper Handler, tagging each post with
 * the implementing object as token. post and postDelayed both end in postAtTime, with negative
 * delays clamped to 0. The token lets removeCallbacks() clear only this object's pending work.
 */
package com.valdato.module_base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 描述：接口中不可以添加 成员变量，但是可以有 静态常量
 *
 */
public interface HandlerAction {
    /**
     * Interface fields are implicitly static final, so every implementer shares this one handler.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    default Handler getHandler() {
        return handler;
    }

    default boolean isInMainThread() {
        return (Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    default boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    // 延迟就是把当前的时间错加上传入的 延迟时间
    default boolean postDelayed(Runnable r, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    default boolean postAtTime(Runnable r, long uptimeMillis) {
        return handler.postAtTime(r, this, uptimeMillis);
    }

    default void removeCallbacks(Runnable r) {
        // Removes pending posts of r whatever token they carry, including those from other
        // implementers.
        handler.removeCallbacks(r);
    }

    default void removeCallbacks() {
        handler.removeCallbacksAndMessages(this);
    }

}
