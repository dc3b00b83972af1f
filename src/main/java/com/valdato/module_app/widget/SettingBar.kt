/*
 * A settings row: the left label takes its text from the layout's android:text and fills the spare
 * width, and the right label shows a value that is set through setRightText and read back through
 * getRightText.
 */
package com.valdato.module_app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 设置项：左边是标题（布局里的 android:text），右边是当前值
 */
class SettingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val leftView = TextView(context)
    private val rightView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        leftView.text = array.getText(0)
        array.recycle()
        leftView.setTextColor(Color.parseColor("#333333"))
        rightView.setTextColor(Color.parseColor("#999999"))
        // A width of 0 with weight 1 makes the label take all leftover width, which pushes the
        // value view against the right edge.
        addView(leftView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setRightText(text: CharSequence?): SettingBar {
        rightView.text = text
        return this
    }

    fun getRightText(): CharSequence = rightView.text
}
