/*
 * Runs the login screen, which offers two paths into the app: a phone and password login, and a
 * WeChat login started through UmengClient. Each path calls a LoginViewModel method, and the
 * result comes back through its own LiveData, which onSettingUpData observes. On success, both
 * observers save the user fields and tokens through AccountUtils and then route to "/main/main".
 * The WeChat authorization data is stored in loginData, so that a WeChat failure with code 20000
 * can open RegisteredActivity with those ids.
 */
package com.valdato.module_login.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.module_app.manager.InputTextManager
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.ui.WebViewKtActivity
import com.valdato.module_app.widget.dialog.MessageDialog
import com.valdato.module_app.util.AccountUtils
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.extend.startActivityByKt
import com.valdato.module_base.net.entity.Status
import com.valdato.module_base.util.ActivityManager
import com.valdato.module_base.util.NetWorkUtils
import com.valdato.module_base.util.TextSpannable
import com.valdato.module_login.R
import com.valdato.module_login.databinding.ActivityLoginBinding
import com.valdato.module_login.util.AsteriskPasswordTransformationMethod
import com.valdato.module_login.viewmodel.LoginViewModel
import com.valdato.umeng.Platform
import com.valdato.umeng.UmengClient
import com.valdato.umeng.UmengLogin
import me.jessyan.autosize.internal.CustomAdapt
import timber.log.Timber

@Suppress("JoinDeclarationAndAssignment", "IMPLICIT_CAST_TO_ANY")
@Route(path = "/login/login")
class LoginActivity : AppActivity<ActivityLoginBinding, LoginViewModel>(), CustomAdapt {

    /**
     * Holds the data from the last successful WeChat authorization; it stays null until onSucceed
     * runs.
     */
    private var loginData: UmengLogin.LoginData? = null

    // Filled from the intent extras by LoginActivity$$ARouter$$Autowired
    @JvmField
    var showDialog: Boolean = false

    /**
     * The injector overwrites this with getStringExtra, so it becomes null when the intent has no
     * "message" extra, replacing the "" default.
     */
    @JvmField
    var message: String? = ""

    override fun onSettingUpView() {
        super.onSettingUpView()
        // Must run before the showDialog and message checks below; otherwise they would still hold
        // their field defaults.
        ARouter.getInstance().inject(this)

        if (showDialog) {
            showHintDialog(message)
        } else if (!TextUtils.isEmpty(message)) {
            // TextUtils.isEmpty treats null as empty, so the !! can only be reached with a
            // non-null string.
            message!!.showToast()
        }

        setOnClickListener(
            R.id.tv_sign_up,
            R.id.wechat_login,
            R.id.tv_forget_password,
            R.id.btn_login,
            R.id.img_login_switch
        )

        // Pairs each input with a regex string and names btnLogin as the main view. The phone
        // regex asks for eleven leading digits, and the password regex for a run of six to
        // eighteen non-whitespace characters.
        InputTextManager.with(this)
            .addView(
                mapOf(
                    viewBinding.etPhone to "^[0-9]{11}",
                    viewBinding.etPassword to "\\S{6,18}"
                )
            )
            .setMain(viewBinding.btnLogin)
            .setAlpha(true)
            .build()

        TextSpannable.instance()
            .builder {
                activity = this@LoginActivity
                color = R.color.main_color
                fontSize = 11F
                targetView = viewBinding.tvLoginAgreement
                isClick = true
                // Either title in the agreement text is a clickable match, and the matched text is
                // what onClick receives.
                regular = "《用户协议》|《隐私协议》".toRegex()
            }.onClick {
                // Compares the exact matched text, brackets included, to pick which agreement page
                // to open.
                when (it) {
                    "《用户协议》" -> {
                        startActivity(
                            Intent(
                                this@LoginActivity,
                                WebViewKtActivity::class.java
                            ).putExtra("title", "用户协议")
                                .putExtra("url", "https://web.app.example/userAgreement/index.html")
                        )
                    }

                    "《隐私协议》" -> {
                        startActivity(
                            Intent(
                                this@LoginActivity,
                                WebViewKtActivity::class.java
                            ).putExtra("title", "隐私协议")
                                .putExtra("url", "https://web.app.example/privacyPolicy/index.html")
                        )
                    }
                }
            }.toSpannable()

        viewBinding.etPassword.transformationMethod = AsteriskPasswordTransformationMethod()
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        // Registers this activity as the lifecycle owner, so results only arrive while it is
        // active.
        viewModel.userLoginLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showLoadingDialog("")
                }

                Status.SUCCESS -> {
                    // 登录成功
                    dismissLoadingDialog(500L) {
                        val userVO = it.data?.userVO
                        // The password is read from the field when the response arrives, which is
                        // not necessarily the value that was sent with the request.
                        AccountUtils.saveUserInfo(
                            userVO?.id,
                            userVO?.nickName,
                            userVO?.username,
                            viewBinding.etPassword.text.toString()
                        )
                        AccountUtils.saveToken(it.data?.refreshToken, it.data?.accessToken)
                        startActivityByARouter("/main/main", true)
                    }
                }

                else -> {
                    dismissLoadingDialog(500L) {
                        // Only code 20000 shows the server message; every failure, whatever its
                        // code, is logged below.
                        if (it.code == 20000) {
                            it.message?.let { message -> message.showToast() }
                        }
                    }
                    Timber.tag("login").e("login error")
                }
            }
        }

        viewModel.weChatLoginLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showLoadingDialog("")
                }

                Status.SUCCESS -> {
                    // 微信登录成功
                    dismissLoadingDialog(500L) {
                        val userVO = it.data?.userVO
                        // On the WeChat path, the password saved is whatever currently sits in the
                        // password field, which may be empty.
                        AccountUtils.saveUserInfo(
                            userVO?.id,
                            userVO?.nickName,
                            userVO?.username,
                            viewBinding.etPassword.text.toString()
                        )
                        AccountUtils.saveToken(it.data?.refreshToken, it.data?.accessToken)
                        startActivityByARouter("/main/main", true)
                    }
                }

                else -> {
                    dismissLoadingDialog(500L) {
                        // 以微信账号信息进入注册页
                        if (it.code == 20000) {
                            val bundle = Bundle().apply {
                                putBoolean("wxRegister", true)
                                // loginData is assigned in onSucceed right after the request is
                                // started, so it reflects the latest authorization, or null if
                                // there was none.
                                putString("wxOpenId", loginData?.id)
                                putString("wxUnionId", loginData?.unionId)
                            }
                            startActivityByKt(RegisteredActivity::class.java, bundle)
                        }

                    }
                    Timber.tag("login").e("wechat login error code: ${it.code}")
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_sign_up -> {
                // wxRegister false marks a plain sign-up, as opposed to the WeChat-based
                // registration in the observer above.
                val bundle = Bundle().apply {
                    putBoolean("wxRegister", false)
                }
                startActivityByKt(RegisteredActivity::class.java, bundle)
            }

            R.id.btn_login -> {
                // The agreement checkbox gates the request, so nothing is sent until it is ticked.
                if (!viewBinding.loginCheck.isChecked) {
                    showToast("请同意用户协议和隐私协议")
                    return
                }
                viewModel.login(viewBinding.etPhone.text.toString(), viewBinding.etPassword.text.toString())
            }

            R.id.tv_forget_password -> {
                val bundle = Bundle().apply {
                    putInt("type", 0)
                }
                startActivityByKt(RetrievePasswordActivity::class.java, bundle)
            }

            R.id.wechat_login -> {
                // Checks connectivity before starting the third-party authorization at all.
                if (!NetWorkUtils.isConnected()) {
                    "请检查您的网络连接".showToast()
                    return
                }

                wechatLogin()
            }

            R.id.img_login_switch -> {
                // If this is the only activity the manager counts, finishing it would leave no
                // screen, so the main screen is opened instead of simply closing.
                val manager = ActivityManager.getActivityManager()
                if (manager.activityCount == 1) {
                    startActivityByARouter("/main/main", true)
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Hides the tv_ui_cancel view, so the hint dialog offers only its confirm action.
     */
    private fun showHintDialog(message: String?) {
        MessageDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage(message)
            .autoDismiss()
            .setTextColor(R.id.tv_message_message, getResourceColorById(R.color.black))
            .setVisibility(R.id.tv_ui_cancel, View.GONE)
            .show()
    }

    private fun wechatLogin() {
        UmengClient.login(this, Platform.WECHAT, object : UmengLogin.OnLoginListener {
            override fun onCancel(platform: Platform?) {
                "登录取消".showToast()
            }

            override fun onSucceed(platform: Platform, data: UmengLogin.LoginData) {
                val id = data.id
                val unionId = data.unionId
                // The WeChat id and unionId from the authorization become the arguments of the
                // view-model login.
                viewModel.wechatLogin(id, unionId)
                loginData = data
            }

            override fun onError(platform: Platform?, t: Throwable?) {
                // If t or its message is null, toString() produces the text "null", and that is
                // what the toast shows.
                t?.message.toString().showToast()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The authorization started in wechatLogin may report back through this callback, which is
        // why the result is passed on to UmengClient.
        UmengClient.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * 是否使用宽适配
     */
    override fun isBaseOnWidth(): Boolean {
        // Returning false makes AutoSize scale by screen height, so getSizeInDp is read as the
        // design height.
        return false
    }

    /**
     * 屏幕尺寸
     */
    override fun getSizeInDp(): Float {
        // With a 667 dp design height, a screen 1334 px tall maps each design dp to 1334 / 667 = 2
        // px.
        return 667f
    }
}
