package com.valdato.module_base

import android.app.Activity
import android.widget.Button
import com.valdato.module_base.util.HookClickUtil
import com.valdato.module_base.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilTest {

    @Test
    fun `hooked clicks within 500 ms of an accepted click are dropped`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicks = 0
        val button = Button(activity).apply { setOnClickListener { clicks++ } }
        activity.setContentView(button)
        HookClickUtil.instance.hookAllViews(activity)
        button.performClick()
        button.performClick()
        assertEquals(1, clicks)
        Thread.sleep(520)
        button.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun `blank strings read as empty`() {
        MMKVUtil.getInstance().putString("nick_name", "  ")
        assertEquals("", MMKVUtil.getInstance().getString("nick_name"))
    }
}
