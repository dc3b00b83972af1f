/*
 * Shows measurement-history records in a paged list, filling each row with the record's name,
 * measure time and things name. Taps on the right and content views go to the child-click
 * listener.
 */
package com.valdato.module_mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.module_mine.R
import com.valdato.module_mine.entity.MeasureHistoryBean

class HistoryCaseAdapter : BaseQuickAdapter<MeasureHistoryBean.RecordsBean, BaseViewHolder>(R.layout.item_history_case),
    LoadMoreModule {

    init {
        // Each id registered here fires the child-click listener.
        addChildClickViewIds(R.id.right)
        addChildClickViewIds(R.id.content)
    }

    override fun convert(holder: BaseViewHolder, item: MeasureHistoryBean.RecordsBean) {
        holder.setText(R.id.tv_case_name, item.name)
            .setText(R.id.add_time, item.measureTime)
            .setText(R.id.tv_towards, item.thingsName)
    }

}
