package com.valdato

import android.os.Looper
import android.widget.TextView
import com.valdato.module_app.util.AccountUtils
import compass.server.CompassServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The stand-in server in-process, with the app's setting pointed at it. */
class StandIn : ExternalResource() {
    lateinit var server: CompassServer

    override fun before() {
        // Port 0 lets the system pick a free port; baseUrl() carries the chosen one.
        server = CompassServer(0).start()
        // The app reads its server address from this property, so it is set before any activity or
        // service is built.
        System.setProperty("compass.server", server.baseUrl())
    }

    override fun after() {
        server.stop()
        // Cleared so a later test without this rule does not reach a stopped server.
        System.clearProperty("compass.server")
    }

    /** A POST straight to the server, as another client would send it. */
    fun post(path: String, headers: Map<String, String> = emptyMap(), json: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post((json ?: "").toRequestBody())
            .apply { headers.forEach { (k, v) -> header(k, v) } }
            .apply { if (json != null) header("Content-Type", "application/json") }
            .build()
        return OkHttpClient().newCall(request).execute().body!!.string()
    }

    /** Registers an account through the SMS steps and returns its access token. */
    fun register(phone: String, password: String): String {
        post("lp/user/sms/send?phone=$phone&scene=register")
        // The SMS code is read back from the server, which records the last code per phone and
        // scene.
        post("lp/user/sms/validate?phone=$phone&scene=register&smsCode=${server.lastSmsCode(phone, "register")}")
        val reply = post("lp/user/register?username=$phone&password=$password&appType=lp")
        // Throws if the reply has no accessToken, which fails the test at registration.
        return Regex("\"accessToken\":\"([^\"]+)\"").find(reply)!!.groupValues[1]
    }

    /** Registers an account and stores it as the app does after a login; returns its access token. */
    fun logIn(phone: String): String {
        // Registers with the same fixed password that the login below uses.
        val token = register(phone, "secret1")
        val reply = post("lp/user/login?username=$phone&password=secret1")
        fun field(name: String) = Regex("\"$name\":\"([^\"]+)\"").find(reply)!!.groupValues[1]
        AccountUtils.saveUserInfo(field("id"), field("nickName"), phone, "secret1")
        AccountUtils.saveToken(field("refreshToken"), token)
        return token
    }
}

/**
 * Runs the main looper, letting its clock move on, until the condition holds (network replies
 * arrive on other threads; the app delays some toasts and dialogs).
 */
fun awaitMain(seconds: Int = 5, condition: () -> Boolean) {
    // For example, the default 5 seconds gives a 5000 ms deadline on the wall clock.
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        // Moving the looper clock 50 ms a round lets delayed posts fire; the condition is checked
        // after each round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // A real sleep, so replies on other threads can arrive before the next round.
        Thread.sleep(10)
    }
    throw AssertionError("condition not met in $seconds s")
}

/** Text of the last toast (the app's toasts carry their text in a custom view). */
fun lastToast(): String? {
    // Runs pending main-thread work first, so a toast that was just posted is the latest one.
    shadowOf(Looper.getMainLooper()).idle()
    return (ShadowToast.getLatestToast()?.view as TextView?)?.text?.toString()
}
