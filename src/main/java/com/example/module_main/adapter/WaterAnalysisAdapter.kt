/*
 * Binds AnalysisItemBean rows to item_water_analysis, but convert sets no views, so each row shows
 * the layout as inflated.
 */
package com.example.module_main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_main.R
import com.example.module_main.entity.AnalysisItemBean

class WaterAnalysisAdapter: BaseQuickAdapter<AnalysisItemBean, BaseViewHolder>(R.layout.item_water_analysis) {
    override fun convert(holder: BaseViewHolder, item: AnalysisItemBean) {
    }
}
