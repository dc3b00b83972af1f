/*
 * First step of resetting a password: the user requests an SMS code for a phone number, validates
 * it, and then the password screen opens in reset mode. It uses the same LoginViewModel calls as
 * sign-up, with the reset scene.
 */
package com.valdato.module_login.activity

import android.view.View
import androidx.core.os.bundleOf
import com.valdato.module_app.cons.ARouterPathInfo
import com.valdato.module_app.manager.InputTextManager
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.net.entity.Status
import com.valdato.module_login.R
import com.valdato.module_login.databinding.ActivityRetrievePasswordBinding
import com.valdato.module_login.viewmodel.LoginViewModel

/**
 * 找回（重置）密码第一步：手机号与短信验证码，验证通过后去设置新密码
 */
class RetrievePasswordActivity : AppActivity<ActivityRetrievePasswordBinding, LoginViewModel>() {

    override fun onSettingUpView() {
        super.onSettingUpView()
        setOnClickListener(viewBinding.tvGetSmsCode, viewBinding.btnNext)
        // Same input rules as sign-up: an 11-digit phone and a 6-digit code, with btnNext as the
        // main view.
        InputTextManager.with(this)
            .addView(mapOf(viewBinding.etPhone to "^[0-9]{11}", viewBinding.etSmsCode to "^[0-9]{6}"))
            .setMain(viewBinding.btnNext)
            .setAlpha(true)
            .build()
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        viewModel.smsSendLiveData.observe(this) {
            if (it.status == Status.SUCCESS) {
                viewBinding.tvGetSmsCode.start()
                showToast("验证码已发送")
            }
        }
        viewModel.smsValidateLiveData.observe(this) {
            if (it.status == Status.SUCCESS) {
                startActivityByARouter(
                    ARouterPathInfo.LoginPath.SETTING_PASSWORD_ACTIVITY,
                    bundleOf("phone" to viewBinding.etPhone.text.toString(), "scene" to SCENE)
                )
            }
        }
    }

    override fun onClick(view: View) {
        val phone = viewBinding.etPhone.text.toString()
        when (view.id) {
            R.id.tv_get_sms_code -> {
                if (!phone.matches(Regex("^[0-9]{11}"))) {
                    showToast("请输入正确的手机号")
                    return
                }
                viewModel.smsSend(phone, SCENE)
            }
            // Unlike sign-up, there is no agreement check here, and the phone is not re-checked
            // before validation.
            R.id.btn_next -> viewModel.smsValidate(phone, SCENE, viewBinding.etSmsCode.text.toString())
        }
    }

    /**
     * Sent with both SMS calls, and compared by SettingPasswordActivity to detect a reset.
     */
    companion object {
        /** 短信场景：重置密码 */
        const val SCENE = "reset"
    }
}
