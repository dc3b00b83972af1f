/*
 * Inflates item_purchase_record for each purchase-record item. The item type is Any, so callers
 * may add any object.
 */
package com.valdato.module_mine.ui.adapter

import com.valdato.module_base.kt.BaseAdapter
import com.valdato.module_mine.R

class PurchaseRecordAdapter: BaseAdapter<Any, BaseAdapter.MyViewHolder>() {

    override fun initContentView(viewType: Int): Int {
        // Every view type maps to this one layout.
        return R.layout.item_purchase_record
    }

    override fun onBaseBindViewHolder(position: Int, bean: Any, viewHolder: MyViewHolder) {
        viewHolder.itemView.apply {

        }
    }
}
