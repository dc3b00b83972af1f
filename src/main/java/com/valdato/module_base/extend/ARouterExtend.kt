/*
 * Wraps ARouter navigation for activities, fragments and RecyclerView adapters. Each builds a
 * postcard for the route path, attaches a Bundle when one is given, and navigates. The Activity
 * overloads all funnel into the four-argument version, which can also take a navigation callback
 * and finish the caller.
 */
package com.valdato.module_base.extend

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

fun Activity.startActivityByARouter(
    path: String,
    isFinish: Boolean = false
) = startActivityByARouter(path, null, isFinish, null)

fun Activity.startActivityByARouter(
    path: String,
    navigationCallback: NavigationCallback
) = startActivityByARouter(path, null, false, navigationCallback)

fun Activity.startActivityByARouter(
    path: String,
    isFinish: Boolean = false,
    navigationCallback: NavigationCallback
) = startActivityByARouter(path, null, isFinish, navigationCallback)

fun Activity.startActivityByARouter(
    path: String,
    bundle: Bundle?
) = startActivityByARouter(path, bundle, false, null)

fun Activity.startActivityByARouter(
    path: String,
    bundle: Bundle?,
    isFinish: Boolean = false,
    navigationCallback: NavigationCallback?
) {
    val postcard = ARouter.getInstance().build(path)
    if (bundle != null) {
        postcard.with(bundle)
    }
    if (navigationCallback != null) {
        // Only the callback form passes this activity as the navigation context; the no-argument
        // form passes none.
        postcard.navigation(this, navigationCallback)
    } else {
        postcard.navigation()
    }
    // The caller is finished right after navigation() returns, without checking the callback's
    // outcome.
    if (isFinish) {
        this.finish()
    }
}

fun Fragment.startActivityByARouter(path: String) = startActivityByARouter(path, null)

fun Fragment.startActivityByARouter(path: String, bundle: Bundle?, requestCode: Int = 0) {
    val postcard = ARouter.getInstance().build(path)
    if (bundle != null) {
        postcard.with(bundle)
    }
    // The default requestCode of 0 is still handed to ARouter's request-code overload; activity is
    // null if the fragment is not attached.
    postcard.navigation(activity, requestCode)
}

fun RecyclerView.Adapter<*>.startActivityByARouter(path: String) = startActivityByARouter(path, null)

fun RecyclerView.Adapter<*>.startActivityByARouter(path: String, bundle: Bundle?) {
    val postcard = ARouter.getInstance().build(path)
    if (bundle != null) {
        postcard.with(bundle)
    }
    // An adapter has no Activity to hand over, so navigation is called without a context.
    postcard.navigation()
}
