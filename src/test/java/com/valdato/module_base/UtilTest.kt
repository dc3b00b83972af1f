/*
 * Covers several shared utilities, each test using real Robolectric views where it needs them. The
 * tests check that HookClickUtil throttles clicks, that MMKVUtil reads blank strings as empty, and
 * that BaseAdapter places a footer and handles its clicks (shown through PurchaseRecordAdapter).
 * They also check the fallbacks of GsonUtils and that ActivityUtils ignores a null url.
 */
package com.valdato.module_base

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdato.module_base.kt.BaseAdapter
import com.valdato.module_base.net.entity.Result
import com.valdato.module_base.util.ActivityUtils
import com.valdato.module_base.util.GsonUtils
import com.valdato.module_base.util.HookClickUtil
import com.valdato.module_base.util.MMKVUtil
import com.valdato.module_mine.ui.adapter.PurchaseRecordAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilTest {

    @Test
    fun `hooked clicks within 500 ms of an accepted click are dropped`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicks = 0
        val button = Button(activity).apply { setOnClickListener { clicks++ } }
        activity.setContentView(button)
        // The hook is applied after setContentView, so the button is already in the hierarchy it
        // walks.
        HookClickUtil.instance.hookAllViews(activity)
        button.performClick()
        // The second click comes straight after an accepted one, so it is dropped and the count
        // stays at 1.
        button.performClick()
        assertEquals(1, clicks)
        // 520 ms is past the 500 ms window, so the next click counts.
        Thread.sleep(520)
        button.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun `blank strings read as empty`() {
        // A string of only spaces is stored, but it reads back as "".
        MMKVUtil.getInstance().putString("nick_name", "  ")
        assertEquals("", MMKVUtil.getInstance().getString("nick_name"))
    }

    @Test
    fun `rows added under a footer go before it and the footer calls its own listener`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = PurchaseRecordAdapter()
        val inserted = ArrayList<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart) }
        })
        // The footer is added first. The two list rows are then inserted at position 0 and "c" at
        // position 2, both before the footer, which ends at position 3.
        adapter.addFooterView(View(activity))
        adapter.addAllList(listOf("a", "b"))
        adapter.addT("c")
        assertEquals(listOf(0, 2), inserted)
        var clicked = -1
        adapter.mOnFooterViewClickListener = object : BaseAdapter.OnFooterViewClickListener {
            override fun onHeardClick(position: Int) { clicked = position }
        }
        // The cast gives an adapter typed on the plain ViewHolder, so that create and bind can be
        // called directly.
        @Suppress("UNCHECKED_CAST") val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The view type at position 3 selects the footer holder.
        val footer = rows.onCreateViewHolder(FrameLayout(activity), rows.getItemViewType(3))
        rows.onBindViewHolder(footer, 3)
        footer.itemView.performClick()
        // The footer passes its adapter position (3) to onHeardClick.
        assertEquals(3, clicked)
    }

    @Test
    fun `json reads survive a missing key or an object for a list and keep the asked type`() {
        // Asking for a key that the JSON does not have gives "" instead of throwing.
        assertEquals("", GsonUtils.fromJson("""{"userYear":"1990"}""", "isLaiLongRideLine"))
        // An object where a list is expected gives null.
        assertNull(GsonUtils.fromJsonList("""{"a":1}""", String::class.java))
        // The target type is taken from the declared type of the variable, here Result<String>.
        val result: Result<String>? = GsonUtils.fromJson("""{"code":200,"data":"north"}""")
        assertEquals("north", result?.data)
    }

    @Test
    fun `a null link opens nothing`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With a null url, no activity is started.
        ActivityUtils.openUrlWithSystemBrowser(activity, null)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
