/*
 * Handles the choice made in the compass menu for one row. The first entry opens a text dialog for
 * typing degrees, and any other entry opens the compass dialog. Both routes end in the activity's
 * refreshItemByCompassAngle through callbacks that hold this listener and read its itemPosition
 * and djXiang at that time.
 */
package com.example.module_main.activity

import androidx.core.os.bundleOf
import com.example.module_main.dialog.CompassDialog
import com.valdato.module_app.widget.dialog.InputDialog
import com.valdato.module_app.widget.dialog.MenuDialog
import com.valdato.module_base.base.BaseDialog

class ShowBottomDialogByClickCompassIconListener(
    val activity: WindWaterAnalysisActivity, val itemPosition: Int, val djXiang: Int,
    val name: String?
) : MenuDialog.OnListener<Any> {

    override fun onSelected(dialog: BaseDialog?, position: Int, data: Any?) {
        if (position != 0) {
            // Stores which row and djXiang the compass result belongs to before the dialog can
            // report back.
            activity.clickPosition = itemPosition
            activity.djXiang = djXiang
            // A null name becomes the title text "null" through the template.
            val bundle = bundleOf("title" to "$name")
            activity.compassDialog = CompassDialog().apply {
                onIndexCallBack = CompassIndexCallback(this@ShowBottomDialogByClickCompassIconListener)
                onScreenshotsCallBack = CompassScreenshotsCallback(this@ShowBottomDialogByClickCompassIconListener)
            }
            activity.compassDialog?.arguments = bundle
            activity.compassDialog?.show(activity.supportFragmentManager, "CompassDialog")
        } else {
            activity.showInputDialog("填写方位度数", "请输入方位度数", CompassInputListener(this@ShowBottomDialogByClickCompassIconListener), -1)
        }
    }
}
