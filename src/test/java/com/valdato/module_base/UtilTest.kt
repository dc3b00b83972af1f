package com.valdato.module_base

import android.app.Activity
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import com.valdato.module_base.util.HookClickUtil
import com.valdato.module_base.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    fun `stored values survive a restart and blank strings read as empty`() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val store = MMKVUtil.getInstance()
        store.putBoolean("first_app", true)
        store.putString("nick_name", "  ")
        store.putInt("count", 3)
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertTrue(store.getBoolean("first_app"))
        assertEquals("", store.getString("nick_name"))
        assertEquals(3, store.getInt("count"))
        assertTrue(store.getBoolean("missing", true))
        store.clear(arrayOf("first_app"))
        assertFalse(store.getBoolean("first_app"))
    }
}
