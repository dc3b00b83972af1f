/*
 * Creates the head list adapter over activity.headList and sends each row's child-view clicks back
 * to the activity. Tapping a row's edit field records its position and, through the
 * isAddPlaceholderView flag, adds the placeholder footer to mAdapter only once. The sub button
 * deletes a row after a confirm dialog. The picker clicks change the row's firstPair or secondPair
 * and refresh the adapter. The compass icons pass the row on as a head item.
 */
package com.example.module_main.activity

import com.example.module_main.R
import com.example.module_main.adapter.WindWaterAnalysisHeadAdapter
import com.example.module_main.entity.AnalysisEnum
import com.example.module_main.entity.WindWaterHeadBean
import com.valdato.module_app.widget.dialog.MessageDialog
import com.valdato.module_app.widget.dialog.SelectDialog
import com.valdato.module_base.base.BaseDialog
import com.valdato.module_base.extend.showToast

/**
 * Builds the head adapter over the activity's headList, wiring edit, delete, the 单字/骑线,
 * 坐山/方位 and 分金 pickers and compass clicks back into the activity.
 */
internal class HeadAdapterInitializer(private val activity: WindWaterAnalysisActivity) :
    () -> WindWaterAnalysisHeadAdapter{
    override fun invoke(): WindWaterAnalysisHeadAdapter {
        // The boolean argument is true only when locationType equals AnalysisEnum.LAILONG.value,
        // and the trailing lambda opens the tip dialog.
        val adapter = WindWaterAnalysisHeadAdapter(activity.headList,object : WindWaterAnalysisHeadAdapter.IEditClickListener{
            override fun clickEditEdit(position: Int) {
                activity.clickEditTextPosition = position
                // The flag stops repeated edit taps from adding the same placeholder footer again.
                if (!activity.isAddPlaceholderView) {
                    activity.mAdapter.addFooterView(activity.placeholderView)
                    activity.isAddPlaceholderView = true
                }
            }
        }, activity.locationType == AnalysisEnum.LAILONG.value
        ){
            activity.showTipDialog()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            activity.clearEditTextFocusByRecyclerView()
            when(view.id){
                R.id.footer_other_sub ->{
                    val dialog = MessageDialog.Builder(activity)
                        .setMessage("确认是否删除“${adapter.data[position].name}”方位？")
                        .setListener(object : MessageDialog.OnListener{
                            override fun onConfirm(dialog: BaseDialog?) {
                                adapter.remove(position)
                                // The add row goes back to the fully rounded background only once
                                // the last row is gone, undoing the top-rounded background set
                                // when a first row is added.
                                if (adapter.data.size == 0) activity.jingXiangFooterBinding?.layoutAddStillImage?.setBackgroundResource(R.drawable.corner_dp5_white_bg)
                            }
                        })
                    dialog.show()
                }
                R.id.quiet_select_rl -> {
                    val item = adapter.getItem(position)
                    // The entries are built from firstPair.first, so the same value decides both
                    // this list and the dialog title below.
                    val bottomList = activity.generatorBottomDialogDataByItem2(item.firstPair.first)
                    // preselect the entry matching the current value
                    for ((index, s) in bottomList.withIndex()) {
                        if (item.secondPair.second == s) {
                            // In secondPair the first slot is the index in bottomList and the
                            // second is the chosen text. For example, if the text equals entry 3,
                            // secondPair becomes (3, text) and the dialog opens on that entry.
                            // With no match the old index stays.
                            item.secondPair = Pair(index, item.secondPair.second)
                            break
                        }
                    }
                    // A firstPair.first of zero or below opens the single-character picker;
                    // anything higher opens the riding-line picker.
                    activity.showBottomSelectDialogByItemClick(if(item.firstPair.first<=0) "选择单字" else "选择骑线",
                        bottomList,item.secondPair.first,object : SelectDialog.OnListener<String>{
                            override fun onSelected(dialog: BaseDialog?, map: HashMap<Int, String>) {
                                for (key in map.keys) {
                                    // Each selected entry overwrites secondPair with its index and
                                    // text, so when there are several keys the last one iterated
                                    // wins.
                                    item.secondPair = Pair(key, map.get(key).toString())
                                }
                                // The bean was changed in place, so the whole list is redrawn to
                                // show the new text.
                                adapter.notifyDataSetChanged()
                            }
                        })
                }
                // The row's current firstPair.first goes in as the selection for the 坐山 list; the
                // 方位 branch below does the same with fangWeiArr2.
                R.id.sit_location_item_one -> activity.showBottomSelectDialogByHead(4, "选择坐山",
                    activity.sitLocationArr2, position, adapter, true, adapter.getItem(position).firstPair.first)
                R.id.sit_location_position_one -> activity.showBottomSelectDialogByHead(4, "选择方位",
                    activity.fangWeiArr2, position, adapter, true, adapter.getItem(position).firstPair.first)
                R.id.sit_location_item_two, R.id.sit_location_position_two -> {
                    val item = adapter.getItem(position)
                    // The 分金 list belongs to the chosen 坐山, so it needs that choice first.
                    if (item.firstPair.first < 0) {
                        // The toast names the row and asks for 坐山 when itemType is
                        // WindWaterHeadBean.SIT_TO, and for 方位 otherwise.
                        showToast("请选择${item.name}${if (item.itemType == WindWaterHeadBean.SIT_TO) "坐山" else "方位"}")
                    } else {
                        // The 分金 entries are built from the chosen firstPair.first, and
                        // secondPair.first is passed in as the current selection.
                        activity.showBottomSelectDialogByHead(1, "选择分金",
                            activity.generatorHeadViewBottomDialogData(item.firstPair.first), position, adapter, false, item.secondPair.first)
                    }
                }
                R.id.sit_location_item_compass, R.id.sit_location_position_compass -> {
                    // HeadEnum.ITEM.value marks the row as a head row, while the footer adapters
                    // pass their own list id instead.
                    activity.showBottomDialogByClickCompassIcon(position, HeadEnum.ITEM.value)
                }
            }
        }
        return adapter
    }
}
