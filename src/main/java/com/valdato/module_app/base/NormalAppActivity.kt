/*
 * Adds one reusable loading dialog, action-bar title wiring and status-bar colouring to the
 * view-binding base activity. The white status bar is set after super.onCreate, which has already
 * run the subclass setup hooks, so any status-bar call made in those hooks is followed by the
 * white default. onDestroy dismisses and drops the dialog and clears pending callbacks.
 */
package com.valdato.module_app.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.viewbinding.ViewBinding
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import com.valdato.module_app.R
import com.valdato.module_app.widget.dialog.LoadingDialog
import com.valdato.module_base.action.ToastAction
import com.valdato.module_base.base.BaseDialog

abstract class NormalAppActivity<out T : ViewBinding> : NormalBaseActivity<T>(), ToastAction {

    private var mLoadingDialog: BaseDialog? = null

    /** 弹框总数 */
    private var mDialogTotal = 0

    private fun isShowDialog(): Boolean {
        return mLoadingDialog?.isShowing == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarConfig(R.color.white)
    }

    @Synchronized
    fun showLoadingDialog(message: String = "") {
        // The dialog is built once and kept, so the message only takes effect on the first call.
        // Later calls reuse the same dialog with its first message, and a dialog that is already
        // showing is not shown again.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.Builder(this)
                .setMessage(message)
                .create()
        }
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog?.show()
        }
    }

    fun dismissLoadingDialog(delayMillis: Long = 0) {
        // The dismiss runs on the activity's handler after the delay and reads the field at that
        // time, so a dismiss still pending at onDestroy is dropped by removeCallbacks there.
        postDelayed({ mLoadingDialog?.dismiss() }, delayMillis)
    }

    /**
     * 初始化标题栏
     */
    fun initTitleBar(title: String) {
        findViewById<ImageView>(R.id.iv_action_bar_back).setOnClickListener { this.finish() }
        findViewById<TextView>(R.id.tv_action_bar_title).text = title
    }

    /**
     * 初始化标题栏
     */
    fun initTitleBar(title: String, drawableId: Int) {
        findViewById<ImageView>(R.id.iv_action_bar_right).setImageDrawable(
            getResourceDrawableById(drawableId)
        )
        findViewById<ImageView>(R.id.iv_action_bar_back).setOnClickListener { this.finish() }
        findViewById<TextView>(R.id.tv_action_bar_title).text = title
    }

    fun setStatusBarConfig(
        @ColorRes colorId: Int,
        isFitWindow: Boolean = true,
        isDarkFont: Boolean = true
    ) {
        statusBarOnly {
            colorRes =
                if (this@NormalAppActivity.isCompatibleLowVersionDevice(colorId)) R.color.transparent else colorId
            fitWindow = isFitWindow
            light = isDarkFont
        }
    }

    fun setStatusBarConfig(
        rgba: String,
        isFitWindow: Boolean = true,
        isDarkFont: Boolean = false
    ) {
        statusBarOnly {
            this.color = Color.parseColor(rgba)
            fitWindow = isFitWindow
            light = isDarkFont
        }
    }

    private fun isCompatibleLowVersionDevice(@ColorRes colorId: Int): Boolean {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && colorId == R.color.white
    }

    override fun onDestroy() {
        super.onDestroy()
        // 未关闭资源的处理: closed at once, as removeCallbacks() below drops anything posted
        if (isShowDialog()) {
            mLoadingDialog?.dismiss()
        }
        mLoadingDialog = null
        // 移除之前发送的所有消息
        removeCallbacks()
    }

}
