/*
 * Binds each string to the content view of item_string, one row per entry. The list is first
 * copied into a new mutable list.
 */
package com.valdato.module_app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.module_app.R

/**
 * 一行文字的列表（更新说明）
 */
class StringAdapter(list: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_string, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.content, item)
    }
}
