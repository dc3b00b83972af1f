/*
 * Shows the saved phone and nickname from MMKV, lets the user change the nickname through an input
 * dialog, and sends password changes into the reset-password flow. The new nickname is kept in
 * newNickName while the request runs, and it is written to MMKV and to the row only once
 * updateNicknameLiveData reports success.
 */
package com.valdato.module_mine.ui.activity

import android.view.View
import com.valdato.module_app.cons.ARouterPathInfo
import com.valdato.module_app.cons.MMKVCons
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.widget.dialog.InputDialog
import com.valdato.module_base.base.BaseDialog
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.net.entity.Status
import com.valdato.module_base.util.MMKVUtil
import com.valdato.module_mine.R
import com.valdato.module_mine.databinding.MineActivitySettingBinding
import com.valdato.module_mine.viewmodel.MineViewModel

/**
 * 设置：手机号、昵称（/lp/user/reset/nickName）、修改密码（找回密码流程）
 */
class SettingActivity : AppActivity<MineActivitySettingBinding, MineViewModel>() {

    /**
     * The nickname awaiting server confirmation; read by the success observer.
     */
    private var newNickName = ""

    override fun onSettingUpView() {
        super.onSettingUpView()
        initTitleBar("设置")
        val phone = MMKVUtil.getInstance().getString(MMKVCons.PHONE)
        viewBinding.phone.text = phone
        // The phone appears both in the header text and as the right-hand text of the phone row.
        viewBinding.sbSettingPhone.setRightText(phone)
        viewBinding.sbSettingNickname.setRightText(MMKVUtil.getInstance().getString(MMKVCons.NICK_NAME))
        setOnClickListener(viewBinding.sbSettingNickname, viewBinding.sbSettingPassword)
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        viewModel.updateNicknameLiveData.observe(this) {
            if (it.status == Status.SUCCESS) {
                MMKVUtil.getInstance().putString(MMKVCons.NICK_NAME, newNickName)
                viewBinding.sbSettingNickname.setRightText(newNickName)
                showToast("修改成功")
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.sb_setting_nickname -> InputDialog.Builder(this)
                .setTitle("修改昵称")
                .setHint("请输入昵称")
                .setContent(viewBinding.sbSettingNickname.getRightText())
                .setListener(object : InputDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog, content: String) {
                        // Blank or whitespace-only input is rejected with a toast; otherwise the
                        // trimmed text is sent with the stored user id.
                        if (content.isBlank()) {
                            showToast("请输入昵称")
                            return
                        }
                        newNickName = content.trim()
                        viewModel.updateNickName(MMKVUtil.getInstance().getString(MMKVCons.USER_ID), newNickName)
                    }
                })
                .show()
            // Password changes reuse RetrievePasswordActivity, so the user confirms by SMS and
            // then lands in SettingPasswordActivity's reset mode.
            R.id.sb_setting_password -> startActivityByARouter(ARouterPathInfo.LoginPath.RETRIEVE_PASSWORD_ACTIVITY)
        }
    }
}
