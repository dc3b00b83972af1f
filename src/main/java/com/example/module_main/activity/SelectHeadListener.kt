/*
 * Applies a SelectDialog choice to the header row at a fixed adapter position, writing its first
 * or second pair depending on isFirst, then redraws that row.
 */
package com.example.module_main.activity

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.example.module_main.entity.WindWaterHeadBean
import com.valdato.module_app.widget.dialog.SelectDialog
import com.valdato.module_base.base.BaseDialog

class SelectHeadListener(private val adapter: BaseMultiItemQuickAdapter<*, *>, private val position: Int,
                         private val isFirst: Boolean) : SelectDialog.OnListener<Any> {
    override fun onSelected(dialog: BaseDialog?, map: HashMap<Int, Any>) {
        // Each selected key is applied in turn, so with several keys the last one wins; rows of
        // other item types stay untouched.
        map.keys.forEach {
            val headBean = adapter.getItem(position) as WindWaterHeadBean
            if (headBean.itemType == WindWaterHeadBean.SIT_TO || headBean.itemType == WindWaterHeadBean.POSITION) {
                if (isFirst) {
                    // Changing the first choice resets the dependent second choice
                    if(headBean.firstPair.first != it)headBean.secondPair = -1 to ""
                    // For example, with firstPair at key 3, picking key 5 clears secondPair to
                    // (-1, "") and sets firstPair to 5 with map[5] as its text.
                    headBean.firstPair = it to "${map[it]}"
                } else {
                    headBean.secondPair = it to "${map[it]}"
                }
                adapter.notifyItemChanged(position)
            }
        }
    }
}
