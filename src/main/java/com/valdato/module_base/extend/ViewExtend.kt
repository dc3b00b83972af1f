package com.valdato.module_base.extend

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.valdato.module_base.util.ContextUtil
import com.valdato.module_base.util.GlideUtils

/**
 * 加载网络图片
 * @receiver ImageView
 * @param  url String
 * @return ImageView
 */
fun ImageView.showImageByGlide(url: String): ImageView {
  // Loads with the shared Context from ContextUtil rather than this view's Context; returns the
  // view for chaining.
  GlideUtils.load(ContextUtil.getContext(), url, this)
  return this
}

/**
 * View设置圆角背景
 * @receiver View
 * @param color Int
 * @param cornerRadius Float
 */
fun View.setRoundRectBg(
  color: Int,
  cornerRadius: Float = 15f
) {
  // Replaces the whole background each call, so any earlier drawable is discarded.
  background = GradientDrawable().apply {
    setColor(color)
    this.cornerRadius = cornerRadius
  }
}
