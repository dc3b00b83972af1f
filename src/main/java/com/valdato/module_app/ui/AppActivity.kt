/*
 * Base activity on top of BaseActivity that adds a reusable loading dialog, title-bar wiring and
 * status-bar coloring for its subclasses. onCreate gives every screen a white status bar.
 * onSettingUpView links a SuspendViewModel's showLoading and disLoading signals to
 * showLoadingDialog and dismissLoadingDialog. The dialog is built lazily, reused, dismissed
 * through postDelayed callbacks, and released in onDestroy. The title-bar helpers look up fixed
 * view ids, so a subclass layout must contain the action-bar views they use.
 */
package com.valdato.module_app.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import com.valdato.module_app.R
import com.valdato.module_app.base.BaseActivity
import com.valdato.module_app.base.BaseViewModel
import com.valdato.module_app.extend.SuspendViewModel
import com.valdato.module_app.widget.dialog.LoadingDialog
import com.valdato.module_base.action.ToastAction
import com.valdato.module_base.base.BaseDialog

abstract class AppActivity<T : ViewBinding, VM : BaseViewModel> : BaseActivity<T, VM>(), ToastAction {

    /** 加载对话框  */
    private var mLoadingDialog: BaseDialog? = null

    /** 加载对话框显示数量  */
    private var mDialogTotal = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White is passed as a resource id so that isCompatibleLowVersionDevice can swap it for
        // transparent on older devices.
        setStatusBarConfig(R.color.white)
    }

    /**
     * 是否显示弹窗
     */
    private val isShowDialog: Boolean
        get() = mLoadingDialog != null && mLoadingDialog!!.isShowing

    /**
     * 显示加载对话框
     */
    @Synchronized
    fun showLoadingDialog(message: String = "") {
        // The dialog is built only once, so only the first call's message is used; later calls
        // reuse that dialog and ignore their message argument.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.Builder(this@AppActivity).setMessage(message).create()
        }
        // Showing is skipped while the dialog is already visible, so repeated or nested calls
        // never stack a second show.
        if (mLoadingDialog?.isShowing != true) {
            mLoadingDialog?.show()
        }
    }

    /**
     * 隐藏加载对话框
     */
    fun dismissLoadingDialog(delayMillis: Long = 0) {
        // Dismissal always goes through a posted callback, even with a zero delay, so the dialog
        // is still showing when this method returns.
        postDelayed({
            mLoadingDialog?.dismiss()
        }, delayMillis)
    }

    fun dismissLoadingDialog(delayMillis: Long = 0, call: () -> Unit) {
        // Unlike the overload above, nothing is posted when the dialog is not showing or the
        // activity is finishing, so call is then never invoked.
        if (isShowDialog && !isFinishing) {
            postDelayed({
                mLoadingDialog?.dismiss()
                call()
            }, delayMillis)
        }
    }


    fun initTitleBar(title: String) {
        findViewById<ImageView>(R.id.iv_action_bar_back).setOnClickListener {
            finish()
        }
        val tvTitle = findViewById<TextView>(R.id.tv_action_bar_title)
        tvTitle.text = title
    }

    fun initTitleBar(title: String, onClickListener: View.OnClickListener) {
        findViewById<ImageView>(R.id.iv_action_bar_back).setOnClickListener(onClickListener)
        val tvTitle = findViewById<TextView>(R.id.tv_action_bar_title)
        tvTitle.text = title
    }

    fun initTitleBar(title: String, drawableId: Int) {
        findViewById<ImageView>(R.id.iv_action_bar_right).setImageDrawable(getResourceDrawableById(drawableId))
        findViewById<ImageView>(R.id.iv_action_bar_back).setOnClickListener {
            finish()
        }
        val tvTitle = findViewById<TextView>(R.id.tv_action_bar_title)
        tvTitle.text = title
    }

    /**
     * callBack receives 1 for a tap on the right text and 0 for a tap on back; back does not
     * finish the activity unless the callback does.
     */
    fun initTitleRightBar(title: String, rightText: String, callBack: (Int) -> Unit = {}) {
        val tvRight = findViewById<TextView>(R.id.tv_action_bar_right)
        tvRight.text = rightText
        tvRight.setTextColor(resources.getColor(R.color.gray_69))
        tvRight.setOnClickListener {
            callBack(1)
        }
        findViewById<ImageView>(R.id.iv_action_bar_back).setOnClickListener {
            callBack(0)
        }
        val tvTitle = findViewById<TextView>(R.id.tv_action_bar_title)
        tvTitle.text = title
    }

    fun initTitleRightBackBar(title: String, rightText: String, callBack: (Int) -> Unit = {}) {
        val tvRight = findViewById<TextView>(R.id.tv_action_bar_right)
        tvRight.text = rightText
        tvRight.setTextColor(resources.getColor(R.color.gray_69))
        tvRight.setOnClickListener {
            callBack(1)
        }
        val ivBack = findViewById<ImageView>(R.id.iv_action_bar_back)
        ivBack.setOnClickListener {
            callBack(0)
        }
        // This variant also replaces the back icon and recolors the title, which the other
        // title-bar helpers leave as laid out.
        ivBack.setImageResource(R.drawable.fanh)
        val tvTitle = findViewById<TextView>(R.id.tv_action_bar_title)
        tvTitle.text = title
        tvTitle.setTextColor(resources.getColor(R.color.black33))
    }

    /**
     * 设置状态栏配置
     */
    fun setStatusBarConfig(
        @ColorRes colorId: Int,
        isFitWindow: Boolean = true,
        isDarkFont: Boolean = true
    ) {
        statusBarOnly{
            // For example, R.color.white on API 23 becomes transparent, while on API 24 it stays
            // white; any other color is used unchanged.
            colorRes = if (isCompatibleLowVersionDevice(colorId)) {
                R.color.transparent
            } else {
                colorId
            }
            fitWindow = isFitWindow
            light = isDarkFont
        }
    }

    /**
     * 设置状态栏配置
     */
    fun setStatusBarConfig(
        rgba: String,
        isFitWindow: Boolean = true,
        isDarkFont: Boolean = false
    ) {
        statusBarOnly{
            // Color.parseColor expects a form such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else; dark icons default to off here, unlike
            // the resource overload.
            color = Color.parseColor(rgba)
            fitWindow = isFitWindow
            light = isDarkFont
        }
    }

    /**
     * 兼容低版本设备沉浸式状态栏
     */
    private fun isCompatibleLowVersionDevice(@ColorRes colorId: Int): Boolean {
        // Both conditions must hold: the device runs Android 6.0 (API 23) or lower, and the
        // requested color is exactly the white resource.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
                && colorId == R.color.white
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy(); the dialog is dismissed at once, because removeCallbacks()
        // below drops anything posted.
        if (isShowDialog) {
            mLoadingDialog?.dismiss()
        }
        mLoadingDialog = null
        removeCallbacks()
    }

    override fun onSettingUpView() {
        // Other view-model types get no automatic loading-dialog wiring.
        if (viewModel is SuspendViewModel) {
            val mViewModel = viewModel as SuspendViewModel
            // Each emission observed while this activity's lifecycle is active calls
            // showLoadingDialog with the fixed wait message.
            mViewModel.defUI.showLoading.observe(this, Observer {
                showLoadingDialog("请稍后...")
            })

            mViewModel.defUI.disLoading.observe(this, Observer {
                dismissLoadingDialog()
            })
        }

    }
}
