package com.example.module_main.activity

import com.example.module_main.R
import com.example.module_main.adapter.WindWaterAnalysisHeadAdapter
import com.example.module_main.entity.AnalysisEnum
import com.valdato.module_app.widget.dialog.MessageDialog
import com.valdato.module_app.widget.dialog.SelectDialog
import com.valdato.module_base.base.BaseDialog

/**
 * Builds the head adapter over the activity's headList, wiring edit, delete, picker and compass
 * clicks back into the activity.
 */
internal class HeadAdapterInitializer(private val activity: WindWaterAnalysisActivity) :
    () -> WindWaterAnalysisHeadAdapter{
    override fun invoke(): WindWaterAnalysisHeadAdapter {
        val adapter = WindWaterAnalysisHeadAdapter(activity.headList,object : WindWaterAnalysisHeadAdapter.IEditClickListener{
            override fun clickEditEdit(position: Int) {
                activity.clickEditTextPosition = position
                // The placeholder footer is added at most once; the flag stops repeated edit taps
                // from stacking footers on mAdapter.
                if (!activity.isAddPlaceholderView) {
                    activity.mAdapter.addFooterView(activity.placeholderView)
                    activity.isAddPlaceholderView = true
                }
            }
        }, activity.locationType == AnalysisEnum.LAILONG.value
        ){
            activity.showTipDialog()
        }
        // Each child click clears edit focus first, so an open edit does not keep focus while a
        // dialog is shown.
        adapter.setOnItemChildClickListener { _, view, position ->
            activity.clearEditTextFocusByRecyclerView()
            when(view.id){
                R.id.footer_other_sub ->{
                    val dialog = MessageDialog.Builder(activity)
                        .setMessage("确认是否删除“${adapter.data[position].title}”方位？")
                        .setListener(object : MessageDialog.OnListener{
                            override fun onConfirm(dialog: BaseDialog?) {
                                // Removes by the position captured at click time, not at confirm
                                // time.
                                adapter.remove(position)
                                // Once the head list is empty, layoutAddStillImage on the
                                // jingXiang footer binding gets the fully rounded background
                                // again.
                                if (adapter.data.size == 0) activity.jingXiangFooterBinding?.layoutAddStillImage?.setBackgroundResource(R.drawable.corner_dp5_white_bg)
                            }
                        })
                    dialog.show()
                }
                R.id.footer_other_sub_item_two -> {
                    val item = adapter.getItem(position)
                    val bottomList = activity.generatorBottomDialogDataByItem2(item.pair.first)
                    // preselect the entry matching the current value
                    for ((index, s) in bottomList.withIndex()) {
                        if (item.item2 == s) {
                            item.pair = Pair(item.pair.first, index)
                            break
                        }
                    }
                    // A pair.first of zero or below opens the single-character picker; anything
                    // higher opens the riding-line picker.
                    activity.showBottomSelectDialogByItemClick(if(item.pair.first<=0) "选择单字" else "选择骑线",
                        bottomList,item.pair.second,object : SelectDialog.OnListener<String>{
                            override fun onSelected(dialog: BaseDialog?, map: HashMap<Int, String>) {
                                // If the map holds several keys, the last one iterated wins.
                                for (integer in map.keys) {
                                    item.item2 = map.get(integer).toString()
                                    item.pair = Pair(item.pair.first,integer)
                                }
                                adapter.notifyDataSetChanged()
                            }
                        })
                }
                R.id.sit_location_item_compass -> {
                    // HeadEnum.ITEM.value tells the compass dialog which list the position belongs
                    // to.
                    activity.showBottomDialogByClickCompassIcon(position, HeadEnum.ITEM.value)
                }
            }
        }
        return adapter
    }
}
