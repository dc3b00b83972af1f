/*
 * Tests LauncherActivity's first-launch consent and its timed hand-off to GuideActivity. The
 * consent dialog is found by its "userAgreement" tag. Accepting stores "first_app" as true, and a
 * later launch reads that flag to skip the dialog. Declining finishes without storing it. idle()
 * advances the main looper's clock by the given milliseconds, so the delayed start can be timed on
 * both sides of its delay.
 */
package com.valdato.compass

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valdato.module_app.ui.GuideActivity
import com.valdato.module_app.ui.WebViewNoX5Activity
import com.valdato.module_base.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /**
     * Null when the launch added no consent dialog.
     */
    private fun consent(activity: LauncherActivity) =
        activity.supportFragmentManager.findFragmentByTag("userAgreement") as DialogFragment?

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun `first launch asks for consent and its links open the agreements`() {
        val activity = launch()
        val text = consent(activity)!!.dialog!!.findViewById<TextView>(R.id.profile_tv_dialog_group_notice_content)
        val spanned = text.text as Spanned
        // Collects every ClickableSpan in the notice and compares the text each one covers.
        val links = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
        assertEquals(listOf("《用户协议》", "《隐私协议》"),
            links.map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() })
        // Calls the span's onClick directly, as a tap on that text would.
        links[1].onClick(text)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewNoX5Activity::class.java.name, opened.component!!.className)
        assertEquals("https://agreements.example/privacyPolicy/index.html", opened.getStringExtra("url"))
    }

    @Test
    fun `agreeing stores the choice and opens the guide after 1500 ms`() {
        val activity = launch()
        consent(activity)!!.dialog!!.findViewById<TextView>(R.id.tv_in).performClick()
        assertTrue(MMKVUtil.getInstance().getBoolean("first_app"))
        // 1400 ms is short of the 1500 ms delay, so nothing has started yet. The next 200 ms
        // brings the total to 1600 ms, past the delay.
        idle(1400)
        assertNull(shadowOf(activity).nextStartedActivity)
        idle(200)
        assertEquals(GuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The launcher finishes once it has started the guide.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `declining closes the app`() {
        val activity = launch()
        consent(activity)!!.dialog!!.findViewById<TextView>(R.id.tv_out).performClick()
        assertTrue(activity.isFinishing)
        // Declining leaves first_app unset, so it reads back as false.
        assertFalse(MMKVUtil.getInstance().getBoolean("first_app"))
    }

    @Test
    fun `a later launch skips the consent`() {
        val first = launch()
        consent(first)!!.dialog!!.findViewById<TextView>(R.id.tv_in).performClick()
        // A second activity in the same test sees the stored choice.
        val later = launch()
        assertNull(consent(later))
        // 1600 ms covers the same 1500 ms hand-off delay.
        idle(1600)
        assertEquals(GuideActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
    }
}
