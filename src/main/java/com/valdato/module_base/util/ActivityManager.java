/*
 * Keeps a process-wide list of live activities plus the current top one, fed by addActivity,
 * setTopActivity and removeActivity, and finishes activities in bulk or by exact class. When the
 * top activity is removed, the last one still listed becomes top, or null if none remain.
 */
package com.valdato.module_base.util;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：Activity 栈管理，页面由 ActivityLifecycle 登记
 */
public final class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mTopActivity;

    private ActivityManager() {
    }

    public static ActivityManager getActivityManager() {
        return sInstance;
    }

    public void init(Application application) {
        // The Application argument is not used; calling init drops every registered activity and
        // the top reference.
        mActivities.clear();
        mTopActivity = null;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
        mTopActivity = activity;
    }

    public void setTopActivity(Activity activity) {
        mTopActivity = activity;
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
        if (mTopActivity == activity) {
            // Falls back to the most recently added survivor: with [A, B, C] and C on top,
            // removing C makes B top.
            mTopActivity = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }

    public Activity topActivity() {
        return mTopActivity;
    }

    public int getActivityCount() {
        return mActivities.size();
    }

    /** 关闭所有页面 */
    public void finishAllActivity() {
        // Loops over a snapshot, so the list may change during the loop without breaking
        // iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /** 关闭给定的几类页面 */
    public void finishQuitActivity(Class<?>... classes) {
        List<Class<?>> quit = Arrays.asList(classes);
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Matches the exact runtime class, so subclasses of a listed class are not finished;
            // passing no classes finishes nothing.
            if (quit.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /** 关闭给定类的页面 */
    public void finishActivity(Class<?> clazz) {
        finishQuitActivity(clazz);
    }
}
