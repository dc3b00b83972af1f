/*
 * Parses a degree typed into the input dialog, maps it to a mountain index through
 * CompassDegreeUtil and refreshes the owner's row with it. Empty, non-numeric or out-of-range text
 * only shows a toast.
 */
package com.example.module_main.activity

import com.valdato.module_app.util.CompassDegreeUtil
import com.valdato.module_app.widget.dialog.InputDialog
import com.valdato.module_base.base.BaseDialog
import com.valdato.module_base.extend.showToast

class CompassInputListener(private val owner: ShowBottomDialogByClickCompassIconListener) : InputDialog.OnListener {
    override fun onConfirm(dialog: BaseDialog?, content: String?) {
        if (content.isNullOrEmpty()) {
            showToast("请输入正确的方位度数")
            return
        }
        try {
            val value = content.toFloat()
            // The range is inclusive, so 0 and 360 pass, while 360.5 or -1 throw and end in the
            // same toast.
            if (value !in 0.0..360.0) throw IllegalArgumentException("")
            val index = CompassDegreeUtil.getTwentyFourMountainIndexByDegree(value)
            owner.activity.refreshItemByCompassAngle(index, owner.itemPosition, owner.djXiang, value)
        } catch (e: Exception) {
            showToast("请输入正确的方位度数")
        }
    }
}
