/*
 * Walks the login flows end to end. The StandIn rule supplies a server that holds accounts and the
 * SMS codes it has sent, and it can register or log in an account directly. Each flow fills in
 * screen fields, clicks, and either reads the toast at once or waits in awaitMain for the server
 * reply. Screens open one another through started intents. next() or a captured intent builds the
 * next screen from that intent. Each flow ends by checking the login state kept in MMKV. That
 * state is the login status, phone and access token. The WeChat identity is set through
 * UmengClient and cleared after each test.
 */
package com.valdato.module_login

import android.content.Intent
import com.valdato.StandIn
import com.valdato.awaitMain
import com.valdato.lastToast
import com.valdato.module_app.cons.MMKVCons
import com.valdato.module_base.util.MMKVUtil
import com.valdato.module_login.activity.LoginActivity
import com.valdato.module_login.activity.RegisteredActivity
import com.valdato.module_login.activity.RetrievePasswordActivity
import com.valdato.module_login.activity.SettingPasswordActivity
import com.valdato.umeng.UmengClient
import com.valdato.umeng.UmengLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    @get:Rule
    val standIn = StandIn()

    /**
     * This is a getter, so each read asks MMKVUtil for its instance again.
     */
    private val store get() = MMKVUtil.getInstance()

    /**
     * Only the WeChat test sets an identity. Clearing it after every test keeps the other tests on
     * the cancelled sign-in path.
     */
    @After
    fun signOut() = UmengClient.setSignInIdentity(null)

    /**
     * This does not wait for the server. Callers follow it with awaitMain on a toast or on the
     * activity finishing.
     */
    private fun login(phone: String, password: String, agree: Boolean = true): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.viewBinding.etPhone.setText(phone)
        activity.viewBinding.etPassword.setText(password)
        activity.viewBinding.loginCheck.isChecked = agree
        activity.viewBinding.btnLogin.performClick()
        return activity
    }

    /**
     * This asserts that from started exactly the expected screen, then builds that screen from the
     * same intent, so any extras reach it.
     */
    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun `login is enabled for an 11-digit phone and a 6 to 18 character password, with the agreement`() {
        standIn.register("13800000001", "secret1")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A 10-digit phone keeps login disabled even with a valid 7-character password. The
        // 11-digit number below enables it.
        activity.viewBinding.etPhone.setText("1380000000")
        activity.viewBinding.etPassword.setText("secret1")
        assertFalse(activity.viewBinding.btnLogin.isEnabled)
        activity.viewBinding.etPhone.setText("13800000001")
        assertTrue(activity.viewBinding.btnLogin.isEnabled)
        // The agreement box was never checked, so the click gives only the agreement toast and
        // sends no request.
        activity.viewBinding.btnLogin.performClick()
        assertEquals("请同意用户协议和隐私协议", lastToast())

        // A wrong password gives the server's message as a toast and leaves the login status
        // false.
        login("13800000001", "wrong12")
        awaitMain { lastToast() == "密码错误" }
        assertFalse(store.getBoolean(MMKVCons.LOGIN_STATUS))

        // A successful login finishes the screen and stores the status, the phone and a non-empty
        // token.
        val ok = login("13800000001", "secret1")
        awaitMain { ok.isFinishing }
        assertTrue(store.getBoolean(MMKVCons.LOGIN_STATUS))
        assertEquals("13800000001", store.getString(MMKVCons.PHONE))
        assertTrue(store.getString(MMKVCons.ACCESS_TOKEN).isNotEmpty())
    }

    @Test
    fun `the agreement links open their pages`() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val text = login.viewBinding.tvLoginAgreement
        val spanned = text.text as android.text.Spanned
        // The first clickable span is the user agreement link. It opens WebViewKtActivity with the
        // title and url extra checked below.
        spanned.getSpans(0, spanned.length, android.text.style.ClickableSpan::class.java)[0].onClick(text)
        val page = next(login, com.valdato.module_app.ui.WebViewKtActivity::class.java)
        assertEquals("用户协议", page.viewBinding.title.text.toString())
        assertEquals("https://web.app.example/userAgreement/index.html", page.intent.getStringExtra("url"))
    }

    @Test
    fun `register with an SMS code and a password typed twice logs in`() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.tvSignUp.performClick()
        val register = next(login, RegisteredActivity::class.java)
        register.viewBinding.etPhone.setText("13900000002")
        register.viewBinding.tvGetSmsCode.performClick()
        // The code button is disabled once the request has gone out, which is the sign that a code
        // now exists.
        awaitMain { !register.viewBinding.tvGetSmsCode.isEnabled }
        // The code is read from what the server recorded for this phone under "register".
        register.viewBinding.etSmsCode.setText(standIn.server.lastSmsCode("13900000002", "register"))
        register.viewBinding.agreementCheckbox.isChecked = true
        register.viewBinding.btnNext.performClick()
        var intent: Intent? = null
        // The next screen starts only after the server accepts the code. The also block keeps the
        // intent as soon as one appears.
        awaitMain { shadowOf(register).nextStartedActivity?.also { intent = it } != null }
        val setPassword = Robolectric.buildActivity(SettingPasswordActivity::class.java, intent).setup().get()
        setPassword.viewBinding.etPassword.setText("abcdef1")
        // Passwords that differ give a toast straight away, with no request to wait for.
        setPassword.viewBinding.etNextPassword.setText("abcdef2")
        setPassword.viewBinding.btnLogin.performClick()
        assertEquals("两次输入的密码不一致", lastToast())
        setPassword.viewBinding.etNextPassword.setText("abcdef1")
        setPassword.viewBinding.btnLogin.performClick()
        // Matching passwords finish the registration, which also logs the account in.
        awaitMain { store.getBoolean(MMKVCons.LOGIN_STATUS) }
        assertEquals("13900000002", store.getString(MMKVCons.PHONE))
        assertTrue(setPassword.isFinishing)
    }

    /** The reset steps from the retrieve screen: SMS code, then the new password twice. */
    private fun reset(retrieve: RetrievePasswordActivity, phone: String, password: String): SettingPasswordActivity {
        retrieve.viewBinding.etPhone.setText(phone)
        retrieve.viewBinding.tvGetSmsCode.performClick()
        // This waits on the server's record of a reset code instead of on the button state.
        awaitMain { standIn.server.lastSmsCode(phone, "reset") != null }
        retrieve.viewBinding.etSmsCode.setText(standIn.server.lastSmsCode(phone, "reset"))
        retrieve.viewBinding.btnNext.performClick()
        var intent: Intent? = null
        awaitMain { shadowOf(retrieve).nextStartedActivity?.also { intent = it } != null }
        val setPassword = Robolectric.buildActivity(SettingPasswordActivity::class.java, intent).setup().get()
        setPassword.viewBinding.etPassword.setText(password)
        setPassword.viewBinding.etNextPassword.setText(password)
        setPassword.viewBinding.btnLogin.performClick()
        // The password screen finishes once the server has accepted the new password.
        awaitMain { setPassword.isFinishing }
        return setPassword
    }

    @Test
    fun `a reset password works for login and the old one no longer does`() {
        standIn.register("13700000004", "oldpass")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.tvForgetPassword.performClick()
        reset(next(login, RetrievePasswordActivity::class.java), "13700000004", "newpass")
        // A reset started from the login screen does not log the account in.
        assertFalse(store.getBoolean(MMKVCons.LOGIN_STATUS))

        // The old password is refused after the reset.
        login("13700000004", "oldpass")
        awaitMain { lastToast() == "密码错误" }
        val ok = login("13700000004", "newpass")
        awaitMain { ok.isFinishing }
        assertTrue(store.getBoolean(MMKVCons.LOGIN_STATUS))
    }

    @Test
    fun `a reset from a logged-in account ends that login and opens the login screen`() {
        // The account starts logged in, with the settings screen open.
        standIn.logIn("13700000005")
        val settings = Robolectric.buildActivity(com.valdato.module_mine.ui.activity.SettingActivity::class.java).setup().get()
        reset(Robolectric.buildActivity(RetrievePasswordActivity::class.java).setup().get(), "13700000005", "newpass")
        assertFalse(store.getBoolean(MMKVCons.LOGIN_STATUS))
        // A reset while logged in clears the login, finishes the settings screen and starts
        // LoginActivity from the application.
        assertTrue(settings.isFinishing)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun `WeChat sign-in - an unbound id goes to register and bind, a bound one logs in`() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With no sign-in identity set, a WeChat sign-in counts as cancelled.
        login.viewBinding.wechatLogin.performClick()
        assertEquals("登录取消", lastToast())

        // An openId that no account is bound to leads to registration, with the wxRegister flag
        // and the openId passed as extras.
        UmengClient.setSignInIdentity(UmengLogin.LoginData("open-1", "union-1"))
        login.viewBinding.wechatLogin.performClick()
        var intent: Intent? = null
        awaitMain { shadowOf(login).nextStartedActivity?.also { intent = it } != null }
        assertEquals(RegisteredActivity::class.java.name, intent!!.component!!.className)
        assertTrue(intent!!.getBooleanExtra("wxRegister", false))
        assertEquals("open-1", intent!!.getStringExtra("wxOpenId"))

        val register = Robolectric.buildActivity(RegisteredActivity::class.java, intent).setup().get()
        register.viewBinding.etPhone.setText("13600000005")
        register.viewBinding.tvGetSmsCode.performClick()
        awaitMain { standIn.server.lastSmsCode("13600000005", "register") != null }
        register.viewBinding.etSmsCode.setText(standIn.server.lastSmsCode("13600000005", "register"))
        register.viewBinding.agreementCheckbox.isChecked = true
        register.viewBinding.btnNext.performClick()
        awaitMain { shadowOf(register).nextStartedActivity?.also { intent = it } != null }
        val bind = Robolectric.buildActivity(SettingPasswordActivity::class.java, intent).setup().get()
        bind.viewBinding.etPassword.setText("wxpass1")
        bind.viewBinding.etNextPassword.setText("wxpass1")
        bind.viewBinding.btnLogin.performClick()
        // Setting a password on the registration path binds open-1 to 13600000005 and logs in.
        awaitMain { store.getBoolean(MMKVCons.LOGIN_STATUS) }

        // Only the login status is cleared. The binding on the server stays, so the second WeChat
        // sign-in logs in directly as the bound phone.
        MMKVUtil.getInstance().clear(arrayOf(MMKVCons.LOGIN_STATUS))
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.viewBinding.wechatLogin.performClick()
        awaitMain { again.isFinishing }
        assertTrue(store.getBoolean(MMKVCons.LOGIN_STATUS))
        assertEquals("13600000005", store.getString(MMKVCons.PHONE))
    }
}
