/*
 * Turns a view or an activity's window into an ARGB_8888 bitmap, loads drawable resources scaled
 * to a square, and renders text into a QR code bitmap through ZXing's QRCodeWriter.
 */
package com.valdato.module_base.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 位图：View 截图、资源缩放、二维码
 */
object BitmapUtil {

    interface OnConvertBitmapListener {
        fun onSuccess(bitmap: Bitmap?)
        fun onFailure()
    }

    /**
     * Delegates to SizeUtils, so it uses the system display density and rounds to the nearest
     * pixel.
     */
    fun dp(value: Int): Int = SizeUtils.dp2px(value.toFloat())

    /** 按 View 自身的尺寸绘制（未布局的 View 先测量布局） */
    fun convertViewToBitmap(view: View): Bitmap {
        // A view that has not been laid out is measured with no constraints, which gives its
        // natural size, and is then laid out at the origin.
        if (view.width == 0 || view.height == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // Each side is at least 1 because createBitmap rejects zero dimensions, so an empty view
        // gives a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** 资源图片缩放成 size x size */
    fun getResourceBitmap(resources: Resources, drawableId: Int, size: Int): Bitmap {
        val source = BitmapFactory.decodeResource(resources, drawableId)
        // Width and height are both forced to size, so a non-square image is stretched; true turns
        // on bilinear filtering.
        return Bitmap.createScaledBitmap(source, size, size, true)
    }

    /** 截取整个页面 */
    fun convertLayoutToBitmap(activity: Activity?, listener: OnConvertBitmapListener) {
        val view = activity?.window?.decorView
        // A null activity, or a decor view that is not yet laid out, reports failure. Otherwise
        // the callback runs synchronously on the caller's thread.
        if (view == null || view.width == 0 || view.height == 0) {
            listener.onFailure()
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        listener.onSuccess(bitmap)
    }

    /**
     * 生成二维码
     * @param errorCorrectionLevel L/M/Q/H
     * @param margin 白边宽度（码元）
     */
    fun createQRCodeBitmap(
        content: String, width: Int, height: Int, characterSet: String,
        errorCorrectionLevel: String, margin: String, colorBlack: Int, colorWhite: Int
    ): Bitmap? {
        if (content.isEmpty() || width <= 0 || height <= 0) return null
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to characterSet,
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.valueOf(errorCorrectionLevel),
                EncodeHintType.MARGIN to margin
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // The fill is row-major: index i maps to column i % width and row i / width. With
            // width 200, i = 450 reads the pixel at (50, 2).
            val pixels = IntArray(width * height) { i ->
                if (matrix.get(i % width, i / width)) colorBlack else colorWhite
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }
}
