/*
 * Hosts a tab strip over a ViewPager where each tab page is a WindWaterAnalysisFragment built from
 * the sort list the view model publishes. Setup requests that list from the view model and then
 * registers the observer for it. Each emission clears and refills the two lazy lists, and then
 * attaches the pager adapter and tab layout. The tab names and the fragments share the same index
 * order, which ties each title to its page.
 */
package com.example.module_main.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.example.module_main.R
import com.example.module_main.databinding.ActivityWindWaterAnalysisTabBinding
import com.example.module_main.entity.AnalysisTabBean
import com.example.module_main.fragment.WindWaterAnalysisFragment
import com.example.module_main.livedata.LiveDataTag
import com.example.module_main.viewmodel.WindWaterViewModel
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_base.adapter.XViewPageAdapter
import java.util.LinkedList

class WindWaterAnalysisTabActivity :AppActivity<ActivityWindWaterAnalysisTabBinding,WindWaterViewModel>() {
    /**
     * Tab titles, index-aligned with tabFgList. The pager adapter is built over these same list
     * instances, so refilling them changes what it serves.
     */
    private val tabList: LinkedList<String> by lazy { LinkedList() }
    private val tabFgList: LinkedList<Fragment> by lazy { LinkedList() }
    /**
     * Lazy, so it is first created inside initVp, after the observer has filled both lists.
     */
    private val mVpAdapter: XViewPageAdapter by lazy { XViewPageAdapter(supportFragmentManager,tabFgList,tabList) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarConfig(R.color.white)
    }

    override fun onSettingUpView() {
        initTitleBar("堪舆分析")
        findViewById< View>(R.id.actionBar).setBackgroundColor(getResourceColorById(R.color.white))
        // Starts the load first; the observer registered just below receives the ANALYSIS_TAB
        // result.
        viewModel.getWindWaterAnalyzeSort()
        initViewModel()
    }

    private fun initViewModel(){
        viewModel.superLiveData.getTag(LiveDataTag.ANALYSIS_TAB).superObserve(this){ it: List<AnalysisTabBean>? ->
            tabList.clear()
            tabFgList.clear()
            it?.forEach {
                val fragment = WindWaterAnalysisFragment()
                fragment.tabId = it.id.toString()
                fragment.tabName = it.name
                tabFgList.add(fragment)
                tabList.add(it.name)
            }
            initVp()
        }
    }

    private fun initVp() {
        viewBinding.viewPage.adapter = mVpAdapter
        // Keeps every page alive off screen. For example, three tabs give a limit of 3, so no
        // fragment is rebuilt when the user swipes.
        viewBinding.viewPage.offscreenPageLimit = mVpAdapter.count
        viewBinding.layoutTab.setupWithViewPager(viewBinding.viewPage)
    }

}
