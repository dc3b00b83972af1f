/*
 * Shows the analysis items for one tab in a three-column grid and opens a detail screen when one
 * is tapped. The fetch happens in lazyLoadData, which asks the view model for the sorted list for
 * tabId. The result comes back through the ANALYSIS_TAB_LIST live data tag, which initViewModel
 * observes to fill the adapter and to switch between the grid and the no-data view.
 */
package com.example.module_main.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.example.module_main.activity.WindWaterAnalysisActivity
import com.example.module_main.adapter.WindWaterAnalysisAdapter
import com.example.module_main.databinding.FragmentWindWaterAnalysisBinding
import com.example.module_main.entity.AnalysisListBean
import com.example.module_main.livedata.LiveDataTag
import com.example.module_main.viewmodel.WindWaterViewModel
import com.valdato.module_app.base.KtBaseFragment
import com.valdato.module_app.util.WindWaterType
import com.valdato.module_app.util.WindWaterUtil
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.extend.startActivityByKt
import com.valdato.module_base.kt.RecycleViewManager

class WindWaterAnalysisFragment :
    KtBaseFragment<WindWaterViewModel, FragmentWindWaterAnalysisBinding>() {
    //用来标识当前的tabid 及名字
    var tabId: String = ""
    /**
     * Set both tab fields before lazyLoadData runs, since tabId is the request key and both are
     * copied into every click bundle.
     */
    var tabName: String = ""

    private val mAdapter by lazy {
        WindWaterAnalysisAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)

                // A null type is checked as an empty string; items classed as OTHER only show a
                // toast and never open the detail screen.
                if (WindWaterUtil.instance.checkWindWaterType(item.type ?: "") == WindWaterType.OTHER) {
                    showToast(WindWaterType.OTHER.value)
                    return@setOnItemClickListener
                }
                val bundle = bundleOf(
                    "locationName" to item.name,
                    "locationType" to item.type,
                    "id" to item.id.toString(),
                    "dynamicCustomFlag" to item.dynamicCustomFlag,
                    "title_icon" to item.pictures,
                    "staticCustomFlag" to item.staticCustomFlag,
                    "TabName" to tabName, "TabId" to tabId
                )
                startActivityByKt(bundle, WindWaterAnalysisActivity::class.java)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        RecycleViewManager.recycleGridLayout(
            mBinding.rcList,
            mAdapter, 3
        )
        initViewModel()
    }

    private fun initViewModel() {
        // For a null result the adapter keeps its old items, but the grid is hidden and the
        // no-data text is shown.
        viewModel.superLiveData.getTag(LiveDataTag.ANALYSIS_TAB_LIST).superObserve(this) { it: List<AnalysisListBean>? ->
            it?.let {
                mAdapter.setList(it)
            }

            mBinding.rcList.isVisible = (!it.isNullOrEmpty())
            mBinding.tvNoData.isVisible = (it.isNullOrEmpty())


        }
    }

    /**
     * The list is requested only here; the response reaches the grid through the observer set up
     * in initView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.getWindWaterAnalyzeSortList(tabId)
    }
}
