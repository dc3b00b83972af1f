/*
 * Fills each navigation drawer row from a DrawerBean, with its icon resource in the image view and
 * its name in the text view.
 */
package com.example.module_main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_main.R
import com.example.module_main.entity.DrawerBean

class MainDrawerAdapter(list: MutableList<DrawerBean>): BaseQuickAdapter<DrawerBean, BaseViewHolder>(R.layout.item_main_drawer,list) {
    override fun convert(holder: BaseViewHolder, item: DrawerBean) {
        holder.setImageResource(R.id.img_icon,item.icon)
        holder.setText(R.id.tv_content,item.name)
    }
}
