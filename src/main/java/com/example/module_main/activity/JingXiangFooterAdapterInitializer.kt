/*
 * Builds a WaterAnalysisQuietAdapter whose child clicks do one of three things: delete a row after
 * a confirm dialog, choose the row's second value from a single-character or riding-line list, or
 * open the compass dialog. djXiang defaults to jingXiang. It decides which add row gets its
 * background reset when the list empties, and it is passed on with compass clicks.
 */
package com.example.module_main.activity

import com.example.module_main.R
import com.example.module_main.adapter.WaterAnalysisQuietAdapter
import com.valdato.module_app.widget.dialog.MessageDialog
import com.valdato.module_app.widget.dialog.SelectDialog
import com.valdato.module_base.base.BaseDialog

/**
 * Builds the jingXiang footer adapter, or with dongXiang the dongXiang head adapter; the list id
 * tells the compass dialog which list a row belongs to.
 */
internal class JingXiangFooterAdapterInitializer(
    private val activity: WindWaterAnalysisActivity,
    private val djXiang: Int = WindWaterAnalysisActivity.jingXiang
) : () -> WaterAnalysisQuietAdapter {
    override fun invoke(): WaterAnalysisQuietAdapter {
        // The lambda handed to the constructor opens the activity's tip dialog.
        val quietAdapter = WaterAnalysisQuietAdapter { activity.showTipDialog()}
        quietAdapter.setOnItemChildClickListener { _, view, position ->
            activity.clearEditTextFocusByRecyclerView()
            when(view.id){
                R.id.footer_other_sub ->{
                    val dialog = MessageDialog.Builder(activity)
                        .setMessage("确认是否删除“${quietAdapter.data[position].title}”方位？")
                        .setListener(object : MessageDialog.OnListener{
                            override fun onConfirm(dialog: BaseDialog?) {
                                quietAdapter.remove(position)
                                // With dongXiang the add row is in dongXiangHeadBinding; with any
                                // other value it is in jingXiangFooterBinding.
                                val addLayout = if (djXiang == WindWaterAnalysisActivity.dongXiang) activity.dongXiangHeadBinding?.layoutAddStillImage else activity.jingXiangFooterBinding?.layoutAddStillImage
                                if (quietAdapter.data.size == 0) addLayout?.setBackgroundResource(R.drawable.corner_dp5_white_bg)
                            }
                        })
                    dialog.show()
                }
                R.id.footer_other_sub_item_two -> {
                    val item = quietAdapter.getItem(position)
                    // Unlike the head bean, pair.first holds the list kind and pair.second holds
                    // the selected index. New rows start at Pair(0,-1), so they get the 选择单字 title
                    // and index -1 until item2 matches an entry.
                    val bottomList = activity.generatorBottomDialogDataByItem2(item.pair.first)
                    // preselect the entry matching the current value
                    for ((index, s) in bottomList.withIndex()) {
                        if (item.item2 == s) {
                            // Only the index slot changes; pair.first is kept, so the list kind
                            // stays the same.
                            item.pair = Pair(item.pair.first, index)
                            break
                        }
                    }
                    activity.showBottomSelectDialogByItemClick(if(item.pair.first<=0) "选择单字" else "选择骑线",
                        bottomList,item.pair.second,object : SelectDialog.OnListener<String>{
                            override fun onSelected(dialog: BaseDialog?, map: HashMap<Int, String>) {
                                for (key in map.keys) {
                                    item.item2 = map.get(key).toString()
                                    // The picked text goes to item2 and its key to pair.second,
                                    // keeping pair.first. When there are several keys the last one
                                    // wins.
                                    item.pair = Pair(item.pair.first,key)
                                }
                                // Refreshes every row, since the bean was changed in place.
                                quietAdapter.notifyDataSetChanged()
                            }
                        })
                }
                R.id.sit_location_item_compass -> {
                    // The list id tells the compass dialog which list the row is in.
                    activity.showBottomDialogByClickCompassIcon(position, djXiang)
                }
            }
        }
        return quietAdapter
    }
}
