/*
 * Starts screens in two ways: one opens an Activity class with optional extras and can finish the
 * caller, and the other hands a URL to any app that handles ACTION_VIEW.
 */
package com.valdato.module_base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.valdato.module_base.util.toast.ToastUtils

object ActivityUtils {

    fun <T : Activity> startActivityBundle(
        bundle: Bundle?,
        context: Context?,
        jumpActivityClass: Class<T>,
        isFinish: Boolean = false
    ) {
        if (context == null) {
            ToastUtils.show("打开失败")
            return
        }
        val intent = Intent(context, jumpActivityClass)
        // Starting an activity from a non-Activity context, such as the Application, needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        val isActivity = context is Activity
        if (!isActivity)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (bundle != null) {
            intent.putExtras(bundle)

        }
        context.startActivity(intent)
        // The caller is finished only after the new activity has been started, and only when the
        // context is an Activity.
        if (isFinish && context is Activity) {
            context.finish()
        }

    }

    /**
     * 使用系统浏览器打开链接
     */
    fun openUrlWithSystemBrowser(context: Context, url: String?) {
        // A null url returns before any Intent is built.
        val viewIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url ?: return)
        )
        // resolveActivity is null when no app can handle the URI; skipping the call then avoids
        // the ActivityNotFoundException that startActivity would throw.
        if (viewIntent.resolveActivity(context.packageManager) != null) {
            viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(viewIntent)
        }
    }

}
