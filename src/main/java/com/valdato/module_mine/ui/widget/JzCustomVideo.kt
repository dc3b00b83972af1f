/*
 * Draws a JzvdStd player with all of its children clipped to a rounded rectangle. setVideoRadius
 * stores the corner radii and asks for a redraw, and dispatchDraw rebuilds the clip from the
 * current size on every frame.
 */
package com.valdato.module_mine.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * 教程视频播放器：在 JzvdStd 上按角裁出圆角
 */
class JzCustomVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JzvdStd(context, attrs) {

    /**
     * Each corner takes two entries, an x radius then a y radius, in the order Path.addRoundRect
     * reads them. The radii are all zero until setVideoRadius runs, so the view is clipped as a
     * plain rectangle.
     */
    private val radii = FloatArray(8)
    private val clipPath = Path()

    /**
     * radius 大于 0 时四个角都用它，否则分别取左上、右上、右下、左下
     */
    fun setVideoRadius(radius: Int, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) {
        val corners = if (radius > 0) intArrayOf(radius, radius, radius, radius)
        else intArrayOf(topLeft, topRight, bottomRight, bottomLeft)
        // Corner i fills entries 2i and 2i+1 with the same value, so each corner is circular;
        // bottom-left (i = 3) fills entries 6 and 7.
        corners.forEachIndexed { i, r -> radii[i * 2] = r.toFloat(); radii[i * 2 + 1] = r.toFloat() }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        clipPath.reset()
        clipPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
