/*
 * Drives a paged list screen: pull-to-refresh and load-more on a SmartRefreshLayout reset or
 * advance currentPage, then ask the subclass's ViewModel for data using the subclass's request
 * map. onSettingUpView must run before onSettingUpData, because onSettingUpData uses its views.
 * onSettingUpData builds the list, adapter and ViewModel, then starts the first refresh. While one
 * gesture's request is pending the other is disabled until the subclass calls resetSmartRefresh.
 */
package com.valdato.module_app.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.valdato.module_base.R
import com.valdato.module_base.base.LazyFragment
import com.valdato.module_base.widget.recycler.CustomDividerItemDecoration
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage
import com.zy.multistatepage.OnRetryEventListener
import java.util.HashMap

/**
 * 列表页面类型Fragment基类：在此处实现页面的列表刷新和加载更多功能
 */
abstract class BaseListFragment<T, VM : BaseListViewModel> : LazyFragment(), OnRefreshListener, OnLoadMoreListener {

	/**
	 * 负责请求列表数据的ViewModel
	 */
	lateinit var viewModel: VM

	/**
	 * 界面类型 SmartRefreshLayout 容器
	 */
	lateinit var smartRefreshLayout: SmartRefreshLayout

	/**
	 * 一系列容器
	 */
	lateinit var recyclerView: RecyclerView
	lateinit var multiStateContainer: MultiStateContainer

	/**
	 * 网络请求数据源：list，mutableList
	 */
	lateinit var dataList: ArrayList<T>

	/**
	 * 当前点击的页面状态是 刷新还是加载更多类型
	 */
	private var isLoadMore: Boolean = false

	/**
	 * API请求错误时是否显示错误状态
	 */
	var isShowErrorState = false

	/**
	 * 页码参数
	 */
	var currentPage = 1
	var pageSize = 15

	override fun getContentViewId(): Int {
		return R.layout.base_layout_fragment_list
	}

	override fun onSettingUpView(view: View) {
		smartRefreshLayout = view.findViewById(R.id.smart_refresh_layout)
		smartRefreshLayout.setOnRefreshListener(this)
		smartRefreshLayout.setOnLoadMoreListener(this)
		// The cast assumes the default SimpleItemAnimator; turning off change animations stops
		// updated rows from flashing.
		recyclerView = view.findViewById(R.id.recycler_view)
		(recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
		// Retry resends the current request map without changing currentPage or isLoadMore, so it
		// repeats the last requested page.
		multiStateContainer = MultiStatePage.bindMultiState(smartRefreshLayout, object: OnRetryEventListener {
			override fun onRetryEvent(container: MultiStateContainer) {
				val requestMap = generateRequestMap()
				viewModel.requestListData(requestMap)
			}
		})
	}

	override fun onSettingUpData() {
		dataList = ArrayList()
		recyclerView.layoutManager = generateLayoutManager()
		if (isShowLineItemDecoration()) {
			recyclerView.addItemDecoration(generateItemDecoration())
		}
		recyclerView.adapter = generateAdapter()
		// Must come before autoRefresh, which ends in onRefresh calling viewModel.
		viewModel = generateViewModel()
		smartRefreshLayout.autoRefresh()
	}

	/**
	 * 若要自定义 Fragment 的 布局“LayoutManager”，则重写此方法即可
	 */
	open fun generateLayoutManager(): LinearLayoutManager {
		return LinearLayoutManager(requireActivity())
	}

	open fun isShowLineItemDecoration(): Boolean {
		return false
	}

	/**
	 * 若要自定义 Fragment 的 RecyclerView - ItemDecoration，则重写此方法即可
	 */
	open fun generateItemDecoration(): RecyclerView.ItemDecoration {
		return CustomDividerItemDecoration(
				requireActivity(),
				1)
	}

	/**
	 * 刷新方法：跳转到某个页面时默认调用的是（OnSettingUpData）方法体内的 autoRefresh 方法来触发刷新操作
	 */
	override fun onRefresh(refreshLayout: RefreshLayout) {
		// Load more stays off until resetSmartRefresh runs, so no page request overlaps the
		// refresh.
		smartRefreshLayout.setEnableLoadMore(false)
		isLoadMore = false
		// Old items are dropped before the request is sent, so they are gone even if it fails.
		dataList.clear()
		currentPage = 1
		val requestMap = generateRequestMap()
		viewModel.requestListData(requestMap)
	}

	/**
	 * 加载更多
	 */
	override fun onLoadMore(refreshLayout: RefreshLayout) {
		smartRefreshLayout.setEnableRefresh(false)
		isLoadMore = true
		// After a refresh at page 1, the first load more requests page 2; the map is built after
		// this increment.
		currentPage += 1
		val requestMap = generateRequestMap()
		viewModel.requestListData(requestMap)
	}

	/**
	 * 重新设置“SmartRefreshLayout”组件的状态
	 */
	protected fun resetSmartRefresh() {
		// Re-enables the gesture that onRefresh or onLoadMore turned off and stops its animation;
		// call it after every response, success or failure, or that gesture stays disabled.
		if (isLoadMore) {
			smartRefreshLayout.setEnableRefresh(true)
			smartRefreshLayout.finishLoadMore()
		} else {
			smartRefreshLayout.setEnableLoadMore(true)
			smartRefreshLayout.finishRefresh()
		}
	}

	protected abstract fun generateAdapter(): BaseQuickAdapter<T,BaseViewHolder>

	abstract fun generateViewModel(): VM

	/**
	 * Called on each refresh, load more and retry, after currentPage has been set.
	 */
	abstract fun generateRequestMap(): HashMap<String,Any>

}
