package com.example.module_main.activity

import com.example.module_main.R
import com.example.module_main.adapter.WindWaterAnalysisHeadAdapter
import com.example.module_main.entity.AnalysisEnum
import com.valdato.module_app.widget.dialog.SelectDialog
import com.valdato.module_base.base.BaseDialog
import com.valdato.module_base.extend.showToast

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
            val item = adapter.getItem(position)
            when(view.id){
                R.id.sit_location_item_one -> activity.showBottomSelectDialogByHead(4, "选择坐山",
                    activity.sitLocationArr2, position, adapter, true, item.firstPair.first)
                R.id.sit_location_position_one -> activity.showBottomSelectDialogByHead(4, "选择方位",
                    activity.fangWeiArr2, position, adapter, true, item.firstPair.first)
                R.id.sit_location_item_two, R.id.sit_location_position_two -> {
                    // The 分金 list belongs to the chosen 坐山, so it needs that choice first.
                    if (item.firstPair.first < 0) {
                        showToast("请选择${item.name}${if (item.itemType == 0) "坐山" else "方位"}")
                    } else {
                        activity.showBottomSelectDialogByHead(1, "选择分金",
                            activity.generatorHeadViewBottomDialogData(item.firstPair.first), position, adapter, false, item.secondPair.first)
                    }
                }
                R.id.quiet_select_rl -> {
                    val bottomList = activity.generatorBottomDialogDataByItem2(item.firstPair.first)
                    // A first value of zero or below opens the single-character picker; anything
                    // higher opens the riding-line picker.
                    activity.showBottomSelectDialogByItemClick(if(item.firstPair.first<=0) "选择单字" else "选择骑线",
                        bottomList, bottomList.indexOf(item.secondPair.second), object : SelectDialog.OnListener<String>{
                            override fun onSelected(dialog: BaseDialog?, map: HashMap<Int, String>) {
                                for (integer in map.keys) {
                                    item.secondPair = Pair(integer, map.get(integer).toString())
                                }
                                adapter.notifyItemChanged(position)
                            }
                        })
                }
                R.id.sit_location_item_compass, R.id.sit_location_position_compass -> {
                    // HeadEnum.ITEM.value tells the compass dialog which list the position belongs
                    // to.
                    activity.showBottomDialogByClickCompassIcon(position, HeadEnum.ITEM.value)
                }
            }
        }
        return adapter
    }
}
