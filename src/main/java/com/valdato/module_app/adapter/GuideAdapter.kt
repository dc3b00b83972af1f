/*
 * Shows each guide page as an image from a drawable resource id. toMutableList gives the adapter
 * its own list copy.
 */
package com.valdato.module_app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.module_app.R

/**
 * 引导页图片
 */
class GuideAdapter(images: List<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_guide, images.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.img_guide, item)
    }
}
