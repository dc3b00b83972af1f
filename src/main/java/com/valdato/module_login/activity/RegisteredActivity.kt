/*
 * First step of sign-up, or of binding a phone after WeChat login: the user requests an SMS code
 * for a phone number and then submits the code for validation. A successful send starts
 * tvGetSmsCode. A successful validation opens the password screen, passing on the phone, the
 * register scene and the WeChat extras. Both steps go through LoginViewModel and report back
 * through its LiveData.
 */
package com.valdato.module_login.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.valdato.module_app.cons.ARouterPathInfo
import com.valdato.module_app.manager.InputTextManager
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.ui.WebViewKtActivity
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.net.entity.Status
import com.valdato.module_base.util.TextSpannable
import com.valdato.module_login.R
import com.valdato.module_login.databinding.ActivityRegisteredBinding
import com.valdato.module_login.viewmodel.LoginViewModel

/**
 * 注册（或用微信登录后绑定手机号）第一步：手机号与短信验证码，验证通过后去设置密码。
 * extras：wxRegister、wxOpenId、wxUnionId
 */
class RegisteredActivity : AppActivity<ActivityRegisteredBinding, LoginViewModel>() {

    override fun onSettingUpView() {
        super.onSettingUpView()
        // When the wxRegister extra is set, the same screen serves phone binding, so only its
        // heading changes.
        if (getBoolean("wxRegister")) viewBinding.tvRegistered.text = "绑定手机号"
        setOnClickListener(viewBinding.tvGetSmsCode, viewBinding.btnNext)
        // The phone must be 11 digits and the code 6 digits; btnNext is the main view tied to
        // these inputs.
        InputTextManager.with(this)
            .addView(mapOf(viewBinding.etPhone to "^[0-9]{11}", viewBinding.etSmsCode to "^[0-9]{6}"))
            .setMain(viewBinding.btnNext)
            .setAlpha(true)
            .build()
        TextSpannable.instance().builder {
            activity = this@RegisteredActivity
            color = R.color.main_color
            fontSize = 11F
            targetView = viewBinding.tvLoginAgreement
            isClick = true
            regular = "《用户协议》|《隐私协议》".toRegex()
        }.onClick {
            // The click hands back the matched text, which decides which of the two agreement
            // pages opens.
            val isUser = it == "《用户协议》"
            startActivity(
                Intent(this, WebViewKtActivity::class.java)
                    .putExtra("title", if (isUser) "用户协议" else "隐私协议")
                    .putExtra("url", "https://web.app.example/${if (isUser) "userAgreement" else "privacyPolicy"}/index.html")
            )
        }.toSpannable()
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
                // The phone is read from the field again at this point, so any edit made after the
                // code was sent is what gets forwarded.
                startActivityByARouter(
                    ARouterPathInfo.LoginPath.SETTING_PASSWORD_ACTIVITY,
                    bundleOf(
                        "phone" to viewBinding.etPhone.text.toString(),
                        "scene" to SCENE,
                        "wxRegister" to getBoolean("wxRegister"),
                        "wxOpenId" to getBundleString("wxOpenId"),
                        "wxUnionId" to getBundleString("wxUnionId")
                    )
                )
            }
        }
    }

    override fun onClick(view: View) {
        val phone = viewBinding.etPhone.text.toString()
        when (view.id) {
            R.id.tv_get_sms_code -> {
                // matches requires the whole string to fit, so only exactly 11 digits pass; 12
                // digits or a leading plus fail.
                if (!phone.matches(Regex("^[0-9]{11}"))) {
                    showToast("请输入正确的手机号")
                    return
                }
                viewModel.smsSend(phone, SCENE)
            }
            R.id.btn_next -> {
                // The agreement box must be ticked before the code is validated; sending a code
                // does not require it.
                if (!viewBinding.agreementCheckbox.isChecked) {
                    showToast("请同意用户协议和隐私协议")
                    return
                }
                viewModel.smsValidate(phone, SCENE, viewBinding.etSmsCode.text.toString())
            }
        }
    }

    /**
     * SCENE is sent with both SMS calls and handed on to SettingPasswordActivity. There, any value
     * other than the reset scene leads to registration or WeChat binding.
     */
    companion object {
        /** 短信场景：注册与微信绑定 */
        const val SCENE = "register"
    }
}
