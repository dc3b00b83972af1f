/*
 * Builds a list of tutorial sections, and each section holds its own vertical nested list of
 * videos from WindWaterTutorialsChildAdapter.
 */
package com.valdato.module_mine.ui.adapter

import com.valdato.module_app.widget.XRecycleView
import com.valdato.module_base.kt.BaseAdapter
import com.valdato.module_base.kt.RecycleViewManager
import com.valdato.module_mine.R

class WindWaterTutorialsAdapter: BaseAdapter<String, BaseAdapter.MyViewHolder>() {

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_wind_water_tutorials
    }

    override fun onBaseBindViewHolder(position: Int, bean: String, viewHolder: MyViewHolder) {
        viewHolder.itemView.apply {
            // Every bind creates a new child adapter with three empty-string items, so each
            // section shows three video rows whatever its bean is.
            RecycleViewManager.recycleVerticalLayout(findViewById<XRecycleView>(R.id.rc_list),
                WindWaterTutorialsChildAdapter().apply {
                addT("")
                addT("")
                addT("")
            })
        }
    }
}
