/*
 * Renders the innermost result rows. Each row shows a numbered phrase, a result text, and an icon
 * picked by matching mbjx exactly against three fixed strings.
 */
package com.example.module_main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_main.R
import com.example.module_main.entity.MeasurementContentBean

class MeasureResultChildTwoAdapter: BaseQuickAdapter<MeasurementContentBean, BaseViewHolder>(R.layout.item_meausre_child_two_result) {
    override fun convert(holder: BaseViewHolder, item: MeasurementContentBean) {

        // Numbering starts at 1, so position 0 shows "(1)" followed by two spaces and kjmc.
        holder.setText(R.id.kou_jue,"(${holder.adapterPosition+1})  ${item.kjmc}")
        holder.setText(R.id.duan_yu,item.mbjg)
        // Any value outside the three cases, including null, maps to resource 0, which leaves the
        // image view without a drawable.
        holder.getView<ImageView>(R.id.img_lucky).setImageResource(when(item.mbjx){
            "半吉半凶"->{ R.drawable.icon_ban_ji }
            "吉"->{ R.drawable.good_result }
            "凶"->{ R.drawable.bad_result }
            else -> 0
        })
    }
}
