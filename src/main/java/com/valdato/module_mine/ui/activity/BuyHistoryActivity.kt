/*
 * Shows a vertical list of purchase records that can be refreshed and extended, with
 * pull-to-refresh and load-more both feeding getData; the first fill also comes through that path
 * via autoRefresh.
 */
package com.valdato.module_mine.ui.activity

import com.valdato.module_base.kt.RecycleViewManager.recycleVerticalLayout
import com.valdato.module_mine.databinding.ActivityBuyHistoryBinding
import com.valdato.module_mine.ui.adapter.PurchaseRecordAdapter
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_mine.viewmodel.MineViewModel

class BuyHistoryActivity : AppActivity<ActivityBuyHistoryBinding, MineViewModel>() {
    private val mAdapter: PurchaseRecordAdapter by lazy { PurchaseRecordAdapter() }

    override fun onSettingUpView() {
        viewBinding.rcList.recycleVerticalLayout(mAdapter)

        initTitleBar("购买记录")

        viewBinding.layoutRefresh.setOnRefreshListener {
            getData()
        }.setOnLoadMoreListener {
            getData(false)
        }

        // autoRefresh triggers the refresh listener, so the first page arrives through getData()
        // with isRefresh true rather than from a direct call.
        viewBinding.layoutRefresh.autoRefresh()
    }

    /**
     * Both pull-to-refresh and load-more call this; a refresh replaces the list, and it always ends
     * by closing whichever indicator is showing.
     */
    private fun getData(isRefresh: Boolean = true) {
        if (isRefresh) mAdapter.clear()
        // Each call appends ten empty entries, so a refresh leaves ten rows and each load-more
        // adds ten more.
        for (i in 0 until 10) {
            mAdapter.addT("")
        }
        viewBinding.layoutRefresh.closeHeaderOrFooter()
    }
}
