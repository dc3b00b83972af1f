/*
 * Renders the middle level of the result tree. Each MeasurementChildBean gets a styled title and a
 * nested list of MeasureResultChildTwoAdapter rows. The constructor flag isBigTitleGone selects
 * between two looks. With the flag set, rows have a 10dp top gap, a bold black title, a top line
 * shown only when there are items, and no bottom divider. Without it, rows have no gap, a plain
 * title in the main colour, no top line, and a divider below every row except the last.
 */
package com.example.module_main.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_main.R
import com.example.module_main.entity.MeasurementChildBean
import com.valdato.module_app.widget.XRecycleView
import com.valdato.module_base.kt.RecycleViewManager
import com.valdato.module_base.util.SizeUtils

class MeasureResultChildAdapter(private val isBigTitleGone:Boolean =false): BaseQuickAdapter<MeasurementChildBean, BaseViewHolder>(R.layout.item_meausre_child_result) {
    private var mAdapter: MeasureResultChildTwoAdapter?=null
    var isSixBoom:Boolean = false

    override fun convert(holder: BaseViewHolder, item: MeasurementChildBean) {
        val layoutItem = holder.getView<View>(R.id.layout_item)
        val layoutParams = layoutItem.layoutParams
         // Margins are only adjusted when the parent supplies RecyclerView params; other param
         // types keep their existing margins.
         if (layoutParams is RecyclerView.LayoutParams){
             layoutParams.setMargins(0,SizeUtils.dp2px(if (isBigTitleGone)10f else 0f),0,0)
        }
        layoutItem.layoutParams = layoutParams
        // Adds the trailing phrase unless the title already contains it or isAddText is false; a
        // null isAddText still gets the suffix, after an empty title when there is none.
        val title =if ( item.title?.contains("符合以下诸理") == true ||  item.isAddText== false) item.title else "${item.title ?: ""}，符合以下诸理："
        holder.setText(R.id.tv_title,title)
        holder.setTextColor(R.id.tv_title, context.resources.getColor(if (isBigTitleGone) R.color.black32 else R.color.main_color))
        holder.getView<TextView>(R.id.tv_title).typeface = if (isBigTitleGone) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.setVisible(R.id.view_comment_line_top,if (isBigTitleGone) !item.itemList.isNullOrEmpty() else false)
        // A new grandchild adapter is made for each bind and is set up with this item's list
        // before it is attached to the row's recycler.
        mAdapter = MeasureResultChildTwoAdapter()
        mAdapter?.setList(item.itemList)
        RecycleViewManager.recycleVerticalLayout(holder.getView<XRecycleView>(R.id.rc_list),mAdapter)
        // Hides the divider below the final row, where adapterPosition equals itemCount - 1. For
        // example, index 2 of 3 rows has no divider.
        holder.setGone(R.id.view_comment_line,holder.adapterPosition == itemCount - 1 || isBigTitleGone)
    }
}
