/*
 * Enables a main view only while every registered EditText's text fully matches its own pattern.
 * build attaches the manager as a TextWatcher to each EditText and runs the check once, so the
 * main view starts in the right state. After that, every edit re-runs the check in
 * afterTextChanged.
 */
package com.valdato.module_app.manager

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * 输入框联动：每个输入框的内容都符合各自的正则时，主按钮才可点击
 */
class InputTextManager private constructor(
    private val views: Map<EditText, Regex>,
    private val main: View?,
    private val alpha: Boolean
) : TextWatcher {

    class Builder internal constructor() {
        /**
         * A LinkedHashMap keeps the order the views were added; adding the same EditText again
         * replaces its pattern.
         */
        private val views = LinkedHashMap<EditText, Regex>()
        private var main: View? = null
        private var alpha = false

        fun addView(views: Map<EditText, String>): Builder {
            // Each pattern string is compiled here, so an invalid pattern throws at this call.
            views.forEach { (view, regex) -> this.views[view] = Regex(regex) }
            return this
        }

        fun setMain(view: View): Builder {
            main = view
            return this
        }

        /** 不可点击时主按钮半透明 */
        fun setAlpha(alpha: Boolean): Builder {
            this.alpha = alpha
            return this
        }

        fun build(): InputTextManager = InputTextManager(views, main, alpha).apply {
            views.keys.forEach { it.addTextChangedListener(this) }
            notifyChanged()
        }
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun with(activity: Activity): Builder = Builder()
    }

    fun notifyChanged() {
        // matches needs the whole text to fit. With pattern \d{11}, ten digits give false, so the
        // main view is disabled and, if alpha is set, dimmed to 0.5. With no views registered, all
        // returns true.
        val enabled = views.all { (view, regex) -> regex.matches(view.text.toString()) }
        main?.isEnabled = enabled
        if (alpha) main?.alpha = if (enabled) 1f else 0.5f
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = notifyChanged()
}
