/*
 * Answers whether the navigation bar background view is showing in an activity, and how tall the
 * framework says the navigation bar is, in pixels.
 */
package com.valdato.module_base.util

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/**
 * 导航栏
 */
object BarUtils {

    /** 系统绘制的导航栏背景是否可见 */
    fun isNavBarVisible(activity: Activity): Boolean {
        val decorView = activity.window.decorView as ViewGroup
        for (i in 0 until decorView.childCount) {
            val child = decorView.getChildAt(i)
            // Only direct children of the decor view are checked; if none carries the navigation
            // bar background id, the result is false.
            if (child.id != View.NO_ID && child.id == android.R.id.navigationBarBackground) {
                return child.visibility == View.VISIBLE
            }
        }
        return false
    }

    fun getNavBarHeight(): Int {
        val res = Resources.getSystem()
        // Looks up the framework dimension by name, so a height is returned even when the bar is
        // hidden; the result is 0 when the resource is absent.
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id != 0) res.getDimensionPixelSize(id) else 0
    }
}
