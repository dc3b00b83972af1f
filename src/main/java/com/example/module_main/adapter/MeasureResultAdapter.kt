/*
 * Renders the top level of a nested result list. Each MeasurementBean gets its own
 * MeasureResultChildAdapter, which in turn nests MeasureResultChildTwoAdapter rows. A missing
 * title turns a card into a plain block. That flag is passed down to the child adapter, which
 * changes how the child rows are styled and spaced.
 */
package com.example.module_main.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_main.R
import com.example.module_main.entity.MeasurementBean
import com.valdato.module_base.kt.RecycleViewManager
import com.valdato.module_base.util.SizeUtils

class MeasureResultAdapter(private val isHistoricalCase: Boolean =false): BaseQuickAdapter<MeasurementBean, BaseViewHolder>(R.layout.item_meausre_result) {
    private var mChildAdapter: MeasureResultChildAdapter?=null
    /**
     * Copied into each new child adapter during convert, so a change only shows after the rows are
     * bound again.
     */
    var isSixBoom:Boolean = false
    /**
     * When true, adds a 16dp margin on the left and right of every card.
     */
    var isPreview= false
    override fun convert(holder: BaseViewHolder, item: MeasurementBean) {
        holder.setText(R.id.item_title,item.title)
        // A null or empty title hides the title and the line, removes the top margin and
        // background, and becomes the child's isBigTitleGone.
        val isMargin = item.title.isNullOrEmpty()
        holder.setGone(R.id.item_title,isMargin)
        holder.setGone(R.id.view_line,isMargin)
        val layoutItem = holder.getView<View>(R.id.layout_item)
        val layoutParams = layoutItem.layoutParams
        when(layoutParams){
            is RecyclerView.LayoutParams->{
                val marginPadding = if (isPreview) SizeUtils.dp2px(16f) else 0
                layoutParams.setMargins(marginPadding,if (isMargin) 0 else SizeUtils.dp2px(10f),marginPadding,0)
            }
        }
        // The params are assigned back so the view lays out again with the changed margins.
        layoutItem.layoutParams = layoutParams
        holder.getView<View>(R.id.layout_item).setBackgroundResource(if (isMargin) 0 else R.drawable.corner_dp5_white_bg)
        // A fresh child adapter is built on every bind, so the field only holds the one for the
        // row bound most recently.
        mChildAdapter = MeasureResultChildAdapter(isMargin)
        mChildAdapter?.setList(item.itemList)
        mChildAdapter?.isSixBoom = isSixBoom
        RecycleViewManager.recycleVerticalLayout(holder.getView(R.id.rc_list),mChildAdapter)

    }
}
