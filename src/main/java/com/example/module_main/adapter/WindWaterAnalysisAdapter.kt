/*
 * Shows AnalysisListBean entries as tiles with a picture loaded through GlideUtils and a name.
 * Each tile is sized so that three fit across the screen, keeping a fixed 110:135 shape.
 */
package com.example.module_main.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_main.R
import com.example.module_main.entity.AnalysisListBean
import com.valdato.module_base.util.GlideUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils

class WindWaterAnalysisAdapter :
    BaseQuickAdapter<AnalysisListBean, BaseViewHolder>(R.layout.item_wind_water_analysis) {
    override fun convert(holder: BaseViewHolder, item: AnalysisListBean) {
        // 图标的宽高计算
        val layoutItem = holder.getView<ConstraintLayout>(R.id.layout_item)
        val layoutParams = layoutItem.layoutParams
        // The tile width is the screen width minus 46dp, split three ways with integer division.
        // For example, a 1080 px screen at density 3 gives (1080 - 138) / 3 = 314 px.
        layoutParams.width = (ScreenUtils.getScreenSize(context)[0] - AutoSizeUtils.dp2px(
            context,
            46f
        )) / 3
        // The height keeps the 110:135 ratio and is truncated, so 314 * 135 / 110 = 385.36 gives
        // 385 px.
        layoutParams.height = (layoutParams.width * 135f / 110f).toInt()
        layoutItem.layoutParams = layoutParams
        GlideUtils.load(context, item.pictures, holder.getView<ImageView>(R.id.img_icon))
        holder.setText(R.id.tv_icon_name, item.name)
    }

}
