/*
 * Reports soft keyboard height changes per window through a global layout listener, and hides the
 * keyboard. At most one listener is kept per window: register first removes the old one, and
 * unregister detaches it from the view tree.
 */
package com.valdato.module_app.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘：高度变化监听、隐藏
 */
object KeyboardUtils {

    interface OnSoftInputChangedListener {
        fun onSoftInputChanged(height: Int)
    }

    private val listeners = HashMap<Window, ViewTreeObserver.OnGlobalLayoutListener>()

    /** 键盘弹出或收起时回调键盘高度（收起为 0） */
    fun registerSoftInputChangedListener(window: Window, listener: OnSoftInputChangedListener) {
        unregisterSoftInputChangedListener(window)
        val decor = window.decorView
        var lastHeight = 0
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            decor.getWindowVisibleDisplayFrame(visible)
            // The keyboard covers the bottom of the window, so its height is the root height minus
            // the visible frame's bottom. For example, 2400 - 1500 gives 900, and negative results
            // become 0.
            val height = (decor.rootView.height - visible.bottom).coerceAtLeast(0)
            // Only changes are reported. Because lastHeight starts at 0, a layout with no keyboard
            // reports nothing.
            if (height != lastHeight) {
                lastHeight = height
                listener.onSoftInputChanged(height)
            }
        }
        decor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        listeners[window] = layoutListener
    }

    fun unregisterSoftInputChangedListener(window: Window) {
        listeners.remove(window)?.let { window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
