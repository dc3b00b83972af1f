/*
 * Drives GuideActivity through Robolectric: its four pages, the dot row, and the two ways out.
 * Both exits store the show_guide_status flag in MMKV and finish the activity. The first test
 * moves to the last page and checks that the skip text gives way to the join button and that the
 * last dot shows the selected drawable. The second test skips from the first page while a loading
 * dialog is up, and checks that destroying the activity dismisses the dialog.
 */
package com.valdato.module_app.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.valdato.module_base.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    @Test
    fun `four pages with a dot each, the last page offers the button that ends the guide`() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val binding = activity.viewBinding
        assertEquals(4, binding.viewPager.adapter!!.itemCount)
        assertEquals(4, binding.pointContainer.childCount)
        assertEquals(View.VISIBLE, binding.skipTv.visibility)
        assertEquals(View.GONE, binding.joinBtn.visibility)
        // This jumps to the last page (index 3 of 4) without scrolling. Idling the looper lets the
        // page-change handling swap skip for join.
        binding.viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.joinBtn.visibility)
        assertEquals(View.GONE, binding.skipTv.visibility)
        // The dot for the current page is drawn from corner_dp2_main_bg.
        val selected = (binding.pointContainer.getChildAt(3) as ImageView).drawable
        assertEquals(shadowOf(selected).createdFromResId, com.valdato.module_app.R.drawable.corner_dp2_main_bg)

        binding.joinBtn.performClick()
        assertTrue(MMKVUtil.getInstance().getBoolean("show_guide_status"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `skip stores the flag and leaves the guide, closing a loading dialog`() {
        val controller = Robolectric.buildActivity(GuideActivity::class.java).setup()
        val activity = controller.get()
        // A loading dialog is opened first, so the teardown below has one to close.
        activity.showLoadingDialog()
        val loading = ShadowDialog.getLatestDialog()
        activity.viewBinding.skipTv.performClick()
        assertTrue(MMKVUtil.getInstance().getBoolean("show_guide_status"))
        assertTrue(activity.isFinishing)
        // The dialog is checked only after destroy. Finishing alone does not take the activity
        // through its teardown.
        controller.pause().stop().destroy()
        assertEquals(false, loading.isShowing)
    }
}
