/*
 * Pull-to-refresh list screen built on the shared ActivityBaseLayoutListBinding layout, with
 * paging state kept here and data loading left to the view model. onSettingUpView wires the title
 * bar, the refresh and load-more listeners, and a multi-state container whose retry repeats the
 * request. onSettingUpData then creates dataList, sets up the RecyclerView and starts an automatic
 * refresh. A refresh clears the list and resets the page, while a load-more advances it. Each
 * disables the other gesture until the subclass calls resetSmartRefresh once its data arrives.
 */
package com.valdato.module_app.base

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.valdato.module_base.R
import com.valdato.module_base.databinding.ActivityBaseLayoutListBinding
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage

abstract class BaseListActivity<T, VM : BaseListViewModel> : BaseActivity<ActivityBaseLayoutListBinding, VM>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in onSettingUpData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataList: ArrayList<T>

    protected lateinit var smartRefreshLayout: SmartRefreshLayout

    protected lateinit var multiStateContainer: MultiStateContainer

    /**
     * One-based: a refresh followed by two load-mores requests page 3.
     */
    var currentPage: Int = 1

    /**
     * Records which gesture is in flight so resetSmartRefresh finishes and re-enables the right
     * one.
     */
    private var isLoadMore: Boolean = false

    override fun onSettingUpView() {
        super.onSettingUpView()
        //初始化ActionBar
        initTitleBar(generateTitle())

        smartRefreshLayout = viewBinding.smartRefreshLayout
        viewBinding.smartRefreshLayout.setOnRefreshListener(this)
        viewBinding.smartRefreshLayout.setOnLoadMoreListener(this)

        //buildMultiStateContainer
        multiStateContainer = MultiStatePage.bindMultiState(smartRefreshLayout) {
            viewModel.requestListData(generateRequestMap())
        }
    }

    private fun initTitleBar(title: String) {
        val imageView = findViewById<ImageView>(R.id.iv_action_bar_back)
        imageView.setOnClickListener {
            finish()
        }
        val textView = findViewById<TextView>(R.id.tv_action_bar_title)
        textView.text = title
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        dataList = ArrayList()

        //构建RecyclerView
        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = generateLayoutManager()
        viewBinding.recyclerView.addItemDecoration(generateItemDecoration())
        recyclerView.adapter = generateAdapter()

        //执行刷新
        smartRefreshLayout.autoRefresh()
    }

    open fun generateLayoutManager() = LinearLayoutManager(this)

    open fun generateItemDecoration() = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Load-more is disabled so a page request cannot overlap a running refresh.
        smartRefreshLayout.setEnableLoadMore(false)
        isLoadMore = false
        dataList.clear()
        currentPage = 1
        viewModel.requestListData(generateRequestMap())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        smartRefreshLayout.setEnableRefresh(false)
        isLoadMore = true
        currentPage += 1
        viewModel.requestListData(generateRequestMap())
    }

    /**
     * After a load-more, refresh is re-enabled and load-more finished; otherwise load-more is
     * re-enabled and the refresh finished.
     */
    protected fun resetSmartRefresh() {
        if (isLoadMore){
            smartRefreshLayout.setEnableRefresh(true)
            smartRefreshLayout.finishLoadMore()
        }else{
            smartRefreshLayout.setEnableLoadMore(true)
            smartRefreshLayout.finishRefresh()
        }
    }

    protected abstract fun generateAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    abstract fun generateTitle():String

    /**
     * Called for every request, so an implementation can read currentPage at that moment.
     */
    abstract fun generateRequestMap(): HashMap<String, Any>


}
