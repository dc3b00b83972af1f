package com.example.module_main.activity

import android.content.Intent
import android.view.View
import com.example.module_main.R
import com.example.module_main.databinding.ActivityFullScreenCompassBinding
import com.example.module_main.fragment.CompassFragment
import com.example.module_main.fragment.CompassImage
import com.valdato.module_app.base.NormalAppActivity

//全屏指南针dialog
class FullScreenCompassActivity : NormalAppActivity<ActivityFullScreenCompassBinding>() {

    /**
     * Built lazily so that its first access, the replace transaction in onSettingUpData, comes
     * after the intent extras are read; the fragment is therefore synced with the caller's
     * full-screen, mode, image and lock values.
     */
    private val compassFragment: CompassFragment by lazy { (CompassFragment().apply {
        syncFullScreenInfo(isFullScreen, this@FullScreenCompassActivity.modelSelect, this@FullScreenCompassActivity.compassImage, this@FullScreenCompassActivity.lockSelect)
        // When the lock toggles, the action bar, the content background and the status bar turn
        // red if locked and white if not; the last status bar argument is the negated lock flag.
        onLockCallBack = { isSelect ->
            viewBinding.layoutActionBar.actionBar.setBackgroundColor(
                getResourceColorById(if (isSelect) R.color.red_C84D35 else R.color.white)
            )
            viewBinding.layoutContent.setBackgroundColor(
                getResourceColorById(if (isSelect) R.color.red_C84D35 else R.color.white)
            )
            viewBinding.layoutActionBar.ivActionBarBack.setImageResource(
                R.drawable.fanh
            )
            setStatusBarConfig(
                if (isSelect) R.color.red_C84D35 else R.color.white,
                false, !isSelect
            )
        }
    })}

    private var modelSelect: Boolean = false //模式
    private var lockSelect: Boolean = false //锁定 角度
    private var compassImage: Int = CompassImage.DEFAULT.ordinal //角度旋转后图像

    /**
     * Read from the intent; it decides whether the bottom tab with the cancel and save buttons is
     * shown.
     */
    private var isDialogFullScreen: Boolean = false// 判断是否是点击指南针进入的全屏dialog
    /**
     * Set only by the cancel button and passed back to the caller as isCloseDialog.
     */
    private var isCloseDialog: Boolean = false
    /**
     * Decides whether finish returns the fragment's angle-based position or -1.
     */
    private var isSave: Boolean = false
    private var isFullScreen: Boolean = false //判断是否全屏

    override fun onSettingUpView() {
        super.onSettingUpView()
        initTitleBar("")
        setOnClickListener(viewBinding.cancelButton, viewBinding.saveButton)
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        isFullScreen = intent?.getBooleanExtra("isFullScreen", false) ?: false
        modelSelect = intent?.getBooleanExtra("modelSelect", false) ?: false
        lockSelect = intent?.getBooleanExtra("lockSelect", false) ?: false
        compassImage = intent?.getIntExtra("compassImage", 0) ?: 0
        isDialogFullScreen = intent?.getBooleanExtra("isDialogFullScreen", false) ?: false
        viewBinding.layoutBottomTab.visibility = if (isDialogFullScreen) View.VISIBLE else View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.compass_fragment, compassFragment).commit()
    }

    override fun onClick(v: View?) {
        // Cleared first so that only a save click leaves it true when finish runs.
        isSave = false
        when(v?.id) {
            R.id.cancel_button -> {
                isCloseDialog = true
                finish()
            }
            R.id.save_button -> {
                isSave = true
                finish()
            }
        }
    }

    /**
     * Back also goes through finish, so the caller still gets result 100, with a position of -1.
     */
    override fun onBackPressed() {
        isSave = false
        super.onBackPressed()
    }

    /**
     * Every exit reports result code 100 with the fragment's current mode, image, lock and degree.
     * For example, cancel sends isCloseDialog true and a position of -1, while save sends the real
     * position.
     */
    override fun finish() {
        setResult(100,
            Intent().putExtra("modelSelect", compassFragment.modelSelect)
                .putExtra("compassImage", compassFragment.compassImage)
                .putExtra("lockSelect", compassFragment.lockSelect)
                .putExtra("degree", compassFragment.currentOrientation)
                .putExtra("selectPositionByCompassAngle", if (isSave) compassFragment.positionByCompassAngle else -1)
                .putExtra("isCloseDialog", isCloseDialog))
        // The result is set above, before this call closes the activity.
        super.finish()
    }
}
