/*
 * Second step after SMS validation: the user enters a password twice, and it is submitted as a
 * reset, a WeChat binding or a new registration, chosen from the extras. Registration and binding
 * both end in loggedIn, which stores the account and tokens, closes the login and sign-up pages
 * and opens the main screen. A reset shows a toast and closes the reset flow; if someone was
 * logged in, it also clears the account and returns to login.
 */
package com.valdato.module_login.activity

import android.view.View
import com.valdato.module_app.cons.MMKVCons
import com.valdato.module_app.manager.InputTextManager
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.util.AccountUtils
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.net.entity.Resource
import com.valdato.module_base.net.entity.Status
import com.valdato.module_base.util.ActivityManager
import com.valdato.module_base.util.MMKVUtil
import com.valdato.module_login.databinding.ActivitySettingPasswordBinding
import com.valdato.module_login.entity.LoginEntity
import com.valdato.module_login.viewmodel.LoginViewModel

/**
 * 设置密码（第二步）：注册、微信绑定手机号，或重置密码。
 * extras：phone、scene（register/reset）、wxRegister、wxOpenId、wxUnionId
 */
class SettingPasswordActivity : AppActivity<ActivitySettingPasswordBinding, LoginViewModel>() {

    /**
     * A missing phone becomes an empty string. isReset holds only for the reset scene, so a
     * missing scene means sign-up.
     */
    private val phone by lazy { getBundleString("phone") ?: "" }
    private val isReset by lazy { getBundleString("scene") == RetrievePasswordActivity.SCENE }

    override fun onSettingUpView() {
        super.onSettingUpView()
        if (isReset) viewBinding.tvRegistered.text = "设置新密码"
        viewBinding.btnLogin.setOnClickListener(this)
        InputTextManager.with(this)
            .addView(mapOf(viewBinding.etPassword to "\\S{6,18}", viewBinding.etNextPassword to "\\S{6,18}"))
            .setMain(viewBinding.btnLogin)
            .setAlpha(true)
            .build()
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        viewModel.userRegister.observe(this) { loggedIn(it) }
        viewModel.weChatBindLiveData.observe(this) { loggedIn(it) }
        viewModel.updatePasswordLiveData.observe(this) {
            if (it.status == Status.SUCCESS) {
                showToast("密码已重置，请重新登录")
                // 已登录时（从设置）重置：与退出登录一样结束登录，回到登录页用新密码登录
                if (MMKVUtil.getInstance().getBoolean(MMKVCons.LOGIN_STATUS)) {
                    AccountUtils.clearAll()
                    ActivityManager.getActivityManager().finishAllActivity()
                    startActivityByARouter("/login/login")
                }
                // This runs whether or not the user was logged in, so the first reset step is
                // closed as well.
                ActivityManager.getActivityManager().finishActivity(RetrievePasswordActivity::class.java)
                finish()
            }
        }
    }

    private fun loggedIn(it: Resource<LoginEntity>) {
        if (it.status != Status.SUCCESS) return
        val userVO = it.data?.userVO
        // The password saved is the one typed on this screen; null user fields are passed on as
        // null.
        AccountUtils.saveUserInfo(userVO?.id, userVO?.nickName, userVO?.username, viewBinding.etPassword.text.toString())
        AccountUtils.saveToken(it.data?.refreshToken, it.data?.accessToken)
        ActivityManager.getActivityManager()
            .finishQuitActivity(LoginActivity::class.java, RegisteredActivity::class.java)
        startActivityByARouter("/main/main", true)
    }

    override fun onClick(view: View) {
        val password = viewBinding.etPassword.text.toString()
        // Both fields must be identical; the pattern check alone does not enforce that.
        if (password != viewBinding.etNextPassword.text.toString()) {
            showToast("两次输入的密码不一致")
            return
        }
        when {
            isReset -> viewModel.updatePassword(phone, password)
            getBoolean("wxRegister") -> viewModel.wechatBind(
                phone, password, getBundleString("wxOpenId") ?: "", getBundleString("wxUnionId") ?: ""
            )
            else -> viewModel.register(phone, password)
        }
    }
}
