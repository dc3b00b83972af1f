/*
 * Styles regex matches inside a TextView through one shared, resettable instance. instance()
 * resets it, builder copies the Builder's settings into its own fields, and onClick sets the
 * handler for matched text. toSpannable applies everything via textRegularFilter and then resets
 * again, so each chain of calls starts from defaults.
 */
package com.valdato.module_base.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import android.widget.TextView
import com.valdato.module_base.R
import com.valdato.module_base.extend.showToast

class TextSpannable {
    private var rex: Regex? = null
    private var fontSize: Float = 12.0F
    private var targetView: TextView? = null
    /**
     * The first reBuilder, which instance() always runs before returning, replaces this with
     * R.color.black, so callers never see this initial value.
     */
    private var color: Int = R.color.black33
    private var isBold = false
    private var isClick = false
    private var onClick: (String) -> Unit = {}
    private val build: Builder by lazy { Builder() }
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    class Builder {
        var regular: Regex? = null
        var fontSize: Float = 12.0F
        var targetView: TextView? = null
        var color: Int = R.color.black
        var isBold = false
        var isClick = false
        var activity: FragmentActivity? = null
        var fragment: Fragment? = null
    }

    companion object {
        private val init: TextSpannable by lazy { TextSpannable() }
        val instance: () -> TextSpannable = { init.reBuilder() }
    }

    internal fun reBuilder(): TextSpannable {
        rex = null
        fontSize = 12.0F
        targetView = null
        color = R.color.black
        isBold = false
        isClick = false
        onClick = {}
        activity = null
        fragment = null
        build.targetView = null
        build.activity = null
        build.fragment = null
        return this
    }

    /**
     * The Builder is created once; apart from its view, activity and fragment, which are cleared
     * with the rest, any field not set in this block keeps the value from the previous call.
     */
    fun builder(builder: Builder.() -> Unit = {}): TextSpannable {
        builder(build)
        rex = build.regular
        fontSize = build.fontSize
        color = build.color
        isBold = build.isBold
        isClick = build.isClick
        targetView = build.targetView
        activity = build.activity
        fragment = build.fragment
        return this
    }

    fun onClick(click: (String) -> Unit): TextSpannable {
        this.onClick = click
        return this
    }

    fun toSpannable() {
        // Without a regex or a view, only a toast is shown and the method returns before
        // reBuilder, so the state set so far stays on the instance.
        if (rex == null) {
            showToast("正则表达式为null")
            return
        }

        if (targetView == null) {
            showToast("view为null")
            return
        }

        targetView?.textRegularFilter(rex!!, fontSize, color, isBold, isClick, onClick)
        // The activity's lifecycle is used when an activity was set, and the fragment's otherwise.
        addObserver(activity?.lifecycle ?: fragment?.lifecycle)
        // The spans on the TextView already hold the click handler, so this reset clears only this
        // instance and leaves the styling just applied.
        reBuilder()
    }

    private fun removeObserver(lifecycle: Lifecycle?): TextSpannable {
        return this
    }

    // Lifecycle observation is not used; only returns this instance.
    private fun addObserver(lifecycle: Lifecycle?): TextSpannable {
        return this
    }
}
