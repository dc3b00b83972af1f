/*
 * Handles the tap on the dongXiang head's add button. It asks for a name in an input dialog and
 * appends a new row to the activity's dongXiangHeadAdapter. Every prompt says 山峰 when locationType
 * equals AnalysisEnum.SHANFA.value and 动象 otherwise.
 */
package com.example.module_main.activity

import android.text.InputFilter
import android.view.View
import com.example.module_main.R
import com.example.module_main.entity.AnalysisEnum
import com.example.module_main.entity.AnalysisItemBean
import com.valdato.module_app.widget.dialog.InputDialog
import com.valdato.module_base.base.BaseDialog
import com.valdato.module_base.extend.showToast

internal class DongXiangHeadClickListener(private val activity: WindWaterAnalysisActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.clearEditTextFocusByRecyclerView()
        activity.showInputDialog("添加${if (activity.locationType == AnalysisEnum.SHANFA.value) "山峰" else "动象"}",
            "请输入${if (activity.locationType == AnalysisEnum.SHANFA.value) "山峰" else "动象"}名称",
            object : InputDialog.OnListener{
                override fun onConfirm(dialog: BaseDialog?, content: String?) {
                    // A null or empty name only shows the toast and adds no row.
                    if (content.isNullOrEmpty()) {
                        showToast("请输入${if (activity.locationType == AnalysisEnum.SHANFA.value) "山峰" else "动象"}名称")
                        return
                    }
                    // This is checked before addData, so an empty list means a first row is
                    // coming; the add row then switches to the top-rounded background.
                    if (activity.dongXiangHeadAdapter.itemCount < 1) activity.dongXiangHeadBinding?.layoutAddStillImage?.setBackgroundResource(R.drawable.corner_dp5_white_bg_top)
                    activity.dongXiangHeadAdapter.addData(AnalysisItemBean(content,"", 0, Pair(0,-1),"dongXiang"))
                }
            },1){
            // Names are capped at five characters and also pass through the activity's emoji
            // filter.
            arrayOf(InputFilter.LengthFilter(5),activity.emojiFilter)
        }
    }
}
