/*
 * Shows a four-page image guide in a ViewPager2 with a row of dot indicators beneath it. A page
 * callback repaints the dots and swaps the skip link for the join button on the last page. Either
 * button records that the guide was seen under "show_guide_status" and opens the "/main/main"
 * route.
 */
package com.valdato.module_app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.valdato.module_app.R
import com.valdato.module_app.adapter.GuideAdapter
import com.valdato.module_app.base.NormalAppActivity
import com.valdato.module_app.databinding.ActivityGuideBinding
import com.valdato.module_base.extend.dp
import com.valdato.module_base.extend.setRoundRectBg
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.util.MMKVUtil
import me.jessyan.autosize.internal.CustomAdapt

class GuideActivity : NormalAppActivity<ActivityGuideBinding>(), CustomAdapt, View.OnClickListener {

    private val selectPointDrawable = R.drawable.corner_dp2_main_bg
    private val normalPointDrawable = R.drawable.corner_dp2_main_line
    private val list = listOf(
        R.drawable.guide_1,
        R.drawable.guide_2,
        R.drawable.guide_3,
        R.drawable.guide_4
    )

    override fun onSettingUpView() {
        super.onSettingUpView()
        val adapter = GuideAdapter(list)
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                refreshPoint()
                // With four images only position 3 shows joinBtn; pages 0 to 2 show skipTv
                // instead.
                if (position == list.size - 1) {
                    viewBinding.joinBtn.visibility = View.VISIBLE
                    viewBinding.skipTv.visibility = View.GONE
                } else {
                    viewBinding.joinBtn.visibility = View.GONE
                    viewBinding.skipTv.visibility = View.VISIBLE
                }
            }
        })
        viewBinding.joinBtn.setRoundRectBg(getResourceColorById(R.color.main_color), 10.dp)
        viewBinding.viewPager.adapter = adapter
        // Dots start with no image; each gets one only when refreshPoint runs from onPageSelected.
        addPoint()
        setOnClickListener(viewBinding.joinBtn, viewBinding.skipTv)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.skip_tv -> {
                // Both branches write the same flag and open the same route, so skip and join end
                // the guide identically.
                MMKVUtil.getInstance().putBoolean("show_guide_status", true)
                startActivityByARouter("/main/main", true)
            }
            R.id.join_btn -> {
                MMKVUtil.getInstance().putBoolean("show_guide_status", true)
                startActivityByARouter("/main/main", true)
            }
        }
    }

    private fun refreshPoint() {
        // Assumes child i of pointContainer is the ImageView that addPoint made for page i; with
        // fewer children getChildAt returns null and the cast throws.
        for (i in 0 until list.size) {
            val childAt = viewBinding.pointContainer.getChildAt(i) as ImageView
            if (i == viewBinding.viewPager.currentItem) {
                childAt.setImageResource(selectPointDrawable)
            } else {
                childAt.setImageResource(normalPointDrawable)
            }
        }
    }

    /**
     * 添加点
     */
    private fun addPoint() {
        for (i in 0 until list.size) {
            val view = ImageView(this@GuideActivity)
            // Added before reading layoutParams because a view only gets LinearLayout.LayoutParams
            // from its parent once it is added; read earlier they are null.
            viewBinding.pointContainer.addView(view)
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = 8.dp.toInt()
            layoutParams.rightMargin = 8.dp.toInt()
            // Each dot is 11dp square with 8dp on either side, so it takes 27dp of the row.
            layoutParams.width = 11.dp.toInt()
            layoutParams.height = 11.dp.toInt()
            view.layoutParams = layoutParams
        }
    }

    /**
     * With isBaseOnWidth false, screen adaptation scales this screen against a 667dp design height
     * rather than its width.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }
}
