/*
 * Draws a view into a bitmap, including a scroll container's full content. It can then shrink the
 * bitmap by JPEG quality and save it to the album.
 */
package com.valdato.module_app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.valdato.module_base.util.AppUtil
import com.valdato.module_base.util.ImageUtils
import java.io.ByteArrayOutputStream

/**
 * 整个 View（含滚动区域）截图并保存到相册
 */
object ScreenHostUtils {

    /** 滚动容器按内容的完整高度绘制 */
    fun getBitmapByView(view: View): Bitmap {
        var height = view.height
        // A view 1920 px tall whose first child is 5000 px gives a 5000 px bitmap; the width stays
        // the view's own.
        if (view is ViewGroup && view.childCount > 0 && view.getChildAt(0).height > height) {
            height = view.getChildAt(0).height
        }
        // Sizes are raised to at least 1 because createBitmap throws on zero. The white fill keeps
        // unpainted areas from turning black in JPEG.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /** 质量压缩到 1MB 以内 */
    fun compressImage(image: Bitmap): Bitmap {
        val out = ByteArrayOutputStream()
        var quality = 100
        image.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Quality steps from 100 down to 10, so there are at most ten passes. If even quality 10
        // is over 1 MB, that result is kept.
        while (out.size() > 1024 * 1024 && quality > 10) {
            out.reset()
            quality -= 10
            image.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        val bytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: image
    }

    fun savePic(bitmap: Bitmap, context: Context) {
        ImageUtils.save2Album(bitmap, AppUtil.getAppName(context), Bitmap.CompressFormat.JPEG, 100, false)
    }
}
