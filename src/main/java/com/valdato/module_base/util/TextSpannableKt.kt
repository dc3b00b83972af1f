/*
 * Turns each regex match in a TextView's current text into styled and optionally clickable text.
 * textRegularFilter copies the text into a SpannableStringBuilder and passes every match either to
 * textClick, whose one ClickableSpan draws colour, size and bold itself, or to textUnClick, which
 * adds separate colour, size and bold spans. It then sets the result back on the view. The colour
 * is a resource id, resolved against the view's context.
 */
package com.valdato.module_base.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.util.regex.Matcher

/**
 * 将符合正则表达式的文本变为指定颜色、大小、字体的文本，同时也可以实现点击功能
 * @param regular 正则表达式
 * @param fontSize  字体大小
 * @param color 文字颜色
 * @param isBold 是否应用粗体样式
 * @param isClick 是否应用点击事件
 * @param onClick 默认字段点击事件
 */
internal fun <T : TextView> T.textRegularFilter(
    regular: Regex,
    fontSize: Float = 12.0F,
    color: Int,
    isBold: Boolean = false,
    isClick: Boolean = false,
    onClick: (String) -> Unit = {  }
) {
    //消除背景色
    if (isClick) this.highlightColor = Color.TRANSPARENT
    val spannable = SpannableStringBuilder(this.text)
    // 先匹配是否可以匹配
    val matcher = regular.toPattern().matcher(text)
    while (matcher.find()) {
        if (isClick) textClick(matcher, spannable, color, fontSize, isBold, onClick)
        else textUnClick(matcher, spannable, color, fontSize, isBold)
    }
    setText(spannable)
    // Without LinkMovementMethod, touches do not reach the ClickableSpan and onClick never fires.
    if (isClick) movementMethod = LinkMovementMethod.getInstance()
}

private fun <T : TextView> T.textClick(
    matcher: Matcher,
    spannable: SpannableStringBuilder,
    @ColorRes color: Int,
    fontSize: Float,
    isBold: Boolean,
    onClick: (String) -> Unit = {  }
) {
    // Read now, because the matcher moves on to the next match before any click can happen.
    val selectText = matcher.group()
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(p0: View) {
            onClick(selectText)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, color)
            // fontSize is taken as dp and converted to pixels: 12 at a density of 2.0 gives 24 px.
            ds.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                fontSize,
                resources.displayMetrics
            )
            ds.isFakeBoldText = isBold
            // ClickableSpan underlines its text by default, and this turns that off.
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
}

private fun <T : TextView> T.textUnClick(
    matcher: Matcher,
    spannable: SpannableStringBuilder,
    @ColorRes color: Int,
    fontSize: Float,
    isBold: Boolean
) {
    spannable.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                color
            )
        ), //需要置色的color的值
        matcher.start(),
        matcher.end(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannable.setSpan(
        AbsoluteSizeSpan(fontSize.toInt(), true),
        matcher.start(),
        matcher.end(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )

    if (isBold) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            matcher.start(),
            matcher.end(),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
}
