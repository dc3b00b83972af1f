/*
 * String helpers that toast non-empty text, plus Int conversions from dp or sp to pixels using the
 * system display metrics.
 */
package com.valdato.module_base.extend

import android.content.res.Resources
import android.util.TypedValue

import com.valdato.module_base.util.toast.ToastUtils

/**
 * Always returns the receiver unchanged.
 */
fun String.isEmpty(): String {
    return this
}

fun String.showToast(): String {
    when (this.length) {
        // Empty strings skip the toast; the receiver is returned either way so the call can be
        // chained.
        0 -> return this
        else -> ToastUtils.show(this)
    }
    return this
}

fun showToast(text: String) {
    text.showToast()
}

/**
 * dp to px
 */
val Int.dp: Float
    @JvmName("dpValue") get() = getDp()

@JvmName("dpOf")
fun getDp(value: Int): Float = value.getDp()

fun Int.getDp(): Float {
    // Resources.getSystem() supplies the metrics, so no Context is needed; at density 2.0,
    // 10.getDp() returns 20f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
}

/**
 * px to px
 */
fun Int.getPx(): Float {
    // COMPLEX_UNIT_PX leaves the value unchanged, returning it as a Float.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, this.toFloat(), Resources.getSystem().displayMetrics)
}

/**
 * sp to px
 */
fun Int.getSp(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)
}
