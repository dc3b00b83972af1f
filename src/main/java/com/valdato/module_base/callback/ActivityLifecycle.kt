/*
 * Lifecycle callbacks that keep the module's own ActivityManager (not the platform class) in step
 * with activities. Each created activity is added, each resumed one becomes the top activity, and
 * each destroyed one is removed, with create and destroy logged under the ActivityLifecycle tag.
 * They take effect only once registered on the Application.
 */
package com.valdato.module_base.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.valdato.module_base.util.ActivityManager
import timber.log.Timber

/**
 * 描述：Activity 生命周期监听，把打开的页面交给 ActivityManager 记录
 */
class ActivityLifecycle : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.tag("ActivityLifecycle").d("onCreated %s", activity.javaClass.simpleName)
        ActivityManager.getActivityManager().addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        ActivityManager.getActivityManager().setTopActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        Timber.tag("ActivityLifecycle").d("onDestroyed %s", activity.javaClass.simpleName)
        ActivityManager.getActivityManager().removeActivity(activity)
    }
}
