/*
 * Renders header rows of a measurement result. Rows alternate between a white and a tinted
 * background according to whether the position is even or odd. Each row shows the bean's name and
 * a value joined from two pair parts, followed by yearUnit.
 */
package com.example.module_main.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_main.R
import com.example.module_main.entity.WindWaterHeadBean

class MeasureHeadAdapter: BaseQuickAdapter<WindWaterHeadBean, BaseViewHolder>(R.layout.item_measure_result_head) {
    override fun convert(holder: BaseViewHolder, item: WindWaterHeadBean) {
        // Even positions (0, 2, …) use the white resource, and odd positions use the parsed hex
        // colour.
        when(holder.layoutPosition % 2){
            0->{
                holder.setBackgroundResource(R.id.layout_item,R.color.white)
                holder.setImageResource(R.id.result_icon,0)
            }
            else->{
                holder.setBackgroundColor(R.id.layout_item,Color.parseColor("#FCF7F5"))
                holder.setImageResource(R.id.result_icon,0)
            }
        }
        holder.setText(R.id.tv_label_one, item.name)
        // Null or empty parts add nothing. For example, a first part "A" with a null second part
        // gives "A".
        val value = "${if (item.firstPair.second.isNullOrEmpty()) "" else item.firstPair.second}${if (item.secondPair.second.isNullOrEmpty()) "" else item.secondPair.second}"
        // When both parts are empty, the fixed placeholder text is shown, and yearUnit is still
        // appended.
        holder.setText(R.id.tv_label_two, "${if (value.isEmpty()) "未知" else value}${item.yearUnit}")
    }
}
