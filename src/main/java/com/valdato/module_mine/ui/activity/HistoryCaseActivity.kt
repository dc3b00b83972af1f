/*
 * Loads the measurement history page by page into HistoryCaseAdapter. A refresh reloads from page
 * 1, and later pages are appended. pageIndex follows the page number of the last response that
 * carried data, so load-more asks for the page after it. Deleting an item or receiving the
 * edit_case event triggers a full refresh.
 */
package com.valdato.module_mine.ui.activity

import androidx.core.os.bundleOf
import com.valdato.module_app.cons.ARouterPathInfo
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_base.event.EventBundle
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.kt.RecycleViewManager.recycleVerticalLayout
import com.valdato.module_base.net.entity.Status
import com.valdato.module_mine.R
import com.valdato.module_mine.databinding.ActivityHistoryCaseBinding
import com.valdato.module_mine.ui.adapter.HistoryCaseAdapter
import com.valdato.module_mine.viewmodel.MineViewModel

/**
 * 历史案例：分页列表，下拉刷新、上拉加载，删除与查看详情；案例编辑后（edit_case）重新加载
 */
class HistoryCaseActivity : AppActivity<ActivityHistoryCaseBinding, MineViewModel>() {

    private val mAdapter: HistoryCaseAdapter by lazy { HistoryCaseAdapter() }

    /**
     * The 1-based page number of the last loaded response.
     */
    private var pageIndex = 1

    override fun onSettingUpView() {
        super.onSettingUpView()
        initTitleBar("历史案例")
        viewBinding.rcList.recycleVerticalLayout(mAdapter)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                // Deletion only starts the request; the list reloads once deleteHistoryLiveData
                // reports success.
                R.id.right -> viewModel.deleteMeasureHistoryById(item.id)
                // thingsName is "分类-事物"; the detail screen's title is the thing's name.
                R.id.content -> startActivityByARouter(
                    ARouterPathInfo.MainPath.HISTORY_WEB_CASE_ACTIVITY,
                    bundleOf("caseId" to item.id, "title" to item.thingsName?.substringAfter("-"))
                )
            }
        }
        viewBinding.layoutRefresh.setOnRefreshListener {
            pageIndex = 1
            viewModel.getMeasureHistory(pageIndex)
        }.setOnLoadMoreListener {
            // pageIndex is not advanced here; it changes only when the response arrives.
            viewModel.getMeasureHistory(pageIndex + 1)
        }
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        viewModel.measureHistoryLiveData.observe(this) {
            // Loading states are ignored, so the header or footer stays open until a final result
            // arrives.
            if (it.status == Status.LOADING) return@observe
            viewBinding.layoutRefresh.closeHeaderOrFooter()
            // With no data, the header or footer is still closed, but the list is left unchanged.
            val page = it.data ?: return@observe
            pageIndex = page.current
            // Page 1 replaces the list and later pages are appended; a null record list is treated
            // as empty when appending.
            if (page.current <= 1) mAdapter.setList(page.records) else mAdapter.addData(page.records ?: mutableListOf())
            // Load-more stays on while pages remain: current 2 of 3 enables it, and current 3 of 3
            // turns it off.
            viewBinding.layoutRefresh.setEnableLoadMore(page.current < page.pages)
        }
        viewModel.deleteHistoryLiveData.observe(this) {
            if (it.status == Status.SUCCESS) {
                showToast("删除成功")
                viewBinding.layoutRefresh.autoRefresh()
            }
        }
        // The initial load runs through the same refresh path.
        viewBinding.layoutRefresh.autoRefresh()
    }

    override fun onEvent(data: EventBundle<*>) {
        if (data.msg == "edit_case") viewBinding.layoutRefresh.autoRefresh()
    }
}
