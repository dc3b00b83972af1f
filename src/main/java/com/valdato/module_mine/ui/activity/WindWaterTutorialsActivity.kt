/*
 * Lists tutorial rows with embedded video players in a refreshable list. The adapter is built
 * lazily with a header view, and both pull-to-refresh and load-more feed getData, which adds rows
 * of empty items. A child-detach listener, onBackPressed and onPause work with the shared Jzvd
 * player state. Together they stop playback when the playing row scrolls away or the screen is
 * left, and they let the player handle back presses first.
 */
package com.valdato.module_mine.ui.activity

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.valdato.module_app.ui.AppActivity
import com.valdato.module_base.kt.RecycleViewManager
import com.valdato.module_mine.R
import com.valdato.module_mine.databinding.ActivityWindWaterTutorialsBinding
import com.valdato.module_mine.ui.adapter.WindWaterTutorialsAdapter
import com.valdato.module_mine.viewmodel.MineViewModel

class WindWaterTutorialsActivity : AppActivity<ActivityWindWaterTutorialsBinding, MineViewModel>()  {

    /**
     * Lazy, so the adapter is first built inside onSettingUpView, when the activity can inflate
     * layouts.
     */
    private val mAdapter by lazy { WindWaterTutorialsAdapter().apply { addHeadView(LayoutInflater.from(this@WindWaterTutorialsActivity).inflate(R.layout.view_wind_water_tutorials_head,null)) } }

    override fun onSettingUpView() {
        initTitleBar("教程")
        RecycleViewManager.recycleVerticalLayout(viewBinding.rcList,mAdapter)
        // A refresh replaces the rows, while load-more appends to them.
        viewBinding.layoutRefresh
            .setOnRefreshListener {
                getData()
            }
            .setOnLoadMoreListener {
                getData(false)
            }

        getData()

        viewBinding.rcList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                view.findViewById<Jzvd>(R.id.video_jz)?.let {
                    // Matches the detached row to the globally current player by URL, so detaching
                    // an unrelated row leaves playback alone.
                    if (Jzvd.CURRENT_JZVD != null && (it.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl))) {
                        // A fullscreen player is kept playing so the video survives its row
                        // scrolling off.
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();//非全屏时移出列表即释放
                        }
                    }
                }
            }
        })
    }

    private fun getData(isRefresh: Boolean = true){
        // Each call adds ten placeholder rows. A refresh followed by two load-mores leaves 30
        // items.
        if (isRefresh) mAdapter.clear()
        for (index in 0 until 10){
            mAdapter.addT("")
        }
        // The rows are added synchronously, so whichever indicator started the load can be closed
        // at once.
        viewBinding.layoutRefresh.closeHeaderOrFooter()
    }

    override fun onBackPressed() {
        // When backPress returns true, the player has consumed the press and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing video whenever the screen goes into the background.
        Jzvd.releaseAllVideos()
    }
}
