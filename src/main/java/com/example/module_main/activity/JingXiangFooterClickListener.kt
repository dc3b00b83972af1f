/*
 * Handles the tap on the jingXiang footer's add button. It shows an input dialog titled 添加静象 and
 * turns a non-empty name into a new row at the end of jingXiangFooterAdapter.
 */
package com.example.module_main.activity

import android.text.InputFilter
import android.view.View
import com.example.module_main.R
import com.example.module_main.entity.AnalysisItemBean
import com.valdato.module_app.widget.dialog.InputDialog
import com.valdato.module_base.base.BaseDialog
import com.valdato.module_base.extend.showToast

internal class JingXiangFooterClickListener(private val activity: WindWaterAnalysisActivity) :
    View.OnClickListener{
    override fun onClick(p0: View?) {
        activity.clearEditTextFocusByRecyclerView()
        activity.showInputDialog("添加静象","请输入静象名称",
            object : InputDialog.OnListener{
                override fun onConfirm(dialog: BaseDialog?, content: String?) {
                    // A null or empty name only shows the toast and adds no row.
                    if (content.isNullOrEmpty()) {
                        showToast("请输入静象名称")
                        return
                    }
                    // This is tested before adding, so an empty list means this is the first row
                    // and the add row switches to the top-rounded background.
                    if (activity.jingXiangFooterAdapter.itemCount < 1) activity.jingXiangFooterBinding?.layoutAddStillImage?.setBackgroundResource(R.drawable.corner_dp5_white_bg_top)
                    // Rows made here carry 1 and the tag jingXiang, while dongXiang rows carry 0;
                    // both start at Pair(0,-1).
                    activity.jingXiangFooterAdapter.addData(AnalysisItemBean(content,"", 1, Pair(0,-1),"jingXiang"))
                }
            },1){
            // Names are capped at five characters and pass through the activity's emoji filter.
            arrayOf(InputFilter.LengthFilter(5),activity.emojiFilter)
        }
    }
}
