/*
 * Reserves dividerHeight pixels below every item, the last one included, and paints that gap in
 * the divider colour.
 */
package com.valdato.module_base.widget.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdato.module_base.R

/**
 * 列表分割线：每个条目下方一条 dividerHeight 像素高的线
 */
class CustomDividerItemDecoration(context: Context, private val dividerHeight: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.divider) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom offset is set, which opens the gap that onDraw fills.
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            // Spans the list width inside its horizontal padding, starting at the child's bottom
            // edge. Because it is drawn in onDraw, it sits beneath the item views.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + dividerHeight, paint)
        }
    }
}
