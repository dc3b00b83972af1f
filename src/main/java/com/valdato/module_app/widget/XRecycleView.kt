/*
 * A RecyclerView that measures itself at the full height of its content, for nesting inside
 * another scrolling container.
 */
package com.valdato.module_app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 嵌在列表或滚动布局里的 RecyclerView：按全部内容的高度测量，不自己滚动
 */
class XRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The top two bits of a MeasureSpec store the mode, so Int.MAX_VALUE shr 2 is the largest
        // size it can hold, which makes this AT_MOST height effectively unbounded.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
