/*
 * Sends requests through MineApiService and exposes each result as observable data. Nickname
 * update, history paging and history deletion each pass a fresh NetWorkOnlyResource to setSource
 * on their own SingleSourceLiveData. Feedback instead runs as a suspend call through
 * launchNetWork, and its success value is posted to superLiveData under the FREE_BACK tag. The
 * service is created lazily on the first request.
 */
package com.valdato.module_mine.viewmodel

import androidx.lifecycle.LiveData
import com.valdato.module_app.extend.SuspendViewModel
import com.valdato.module_base.net.NetWorkOnlyResource
import com.valdato.module_base.net.SingleSourceLiveData
import com.valdato.module_base.net.entity.Resource
import com.valdato.module_base.net.entity.Result
import com.valdato.module_base.net.suspendNet.SuperLiveData
import com.valdato.module_mine.api.MineApiService
import com.valdato.module_mine.entity.MeasureHistoryBean
import com.valdato.module_mine.utils.LiveDataTag
import timber.log.Timber

class MineViewModel : SuspendViewModel() {

    private val mineApiService: MineApiService by lazy {
        initializeService(MineApiService::class.java)
    }

    //修改昵称
    val updateNicknameLiveData = SingleSourceLiveData<Resource<Void>>()

    /**
     * 删除测算历史
     */
    val deleteHistoryLiveData = SingleSourceLiveData<Resource<Void>>()

    /**
     * 测算历史
     */
    val measureHistoryLiveData = SingleSourceLiveData<Resource<MeasureHistoryBean>>()

    /**
     * Set only by freeBack, with the FREE_BACK tag, so observers can pick out the feedback result.
     */
    val superLiveData: SuperLiveData by lazy {
        SuperLiveData()
    }

    //修改昵称请求网络
    fun updateNickName(userId: String, nickName: String) {
        updateNicknameLiveData.setSource(
            object : NetWorkOnlyResource<Void, Result<Void>>() {
                override fun callNet(): LiveData<Result<Void>> {
                    return mineApiService.updateNickName(userId, nickName)
                }
            }.asLive()
        )
    }

    //意见反馈请求
    fun freeBack(advice:String)
    {
        launchNetWork(
            block = {  mineApiService.freeBack(advice)},
            success = {
                superLiveData.setSuperValue(it,LiveDataTag.FREE_BACK)
                Timber.d("意见反馈----->"+it)
            }
        )
    }

    fun getMeasureHistory(pageIndex: Int) {
        measureHistoryLiveData.setSource(object :
            NetWorkOnlyResource<MeasureHistoryBean, Result<MeasureHistoryBean>>() {
            override fun callNet(): LiveData<Result<MeasureHistoryBean>> {
                // pageIndex comes from the caller, while pageSize is not a parameter here and is
                // read from the enclosing scope.
                return mineApiService.getMeasureHistory(pageIndex, pageSize)
            }
        }.asLive())
    }

    /**
     * 删除测算历史
     */
    fun deleteMeasureHistoryById(id: String){
        deleteHistoryLiveData.setSource(
            object : NetWorkOnlyResource<Void, Result<Void>>() {
                override fun callNet(): LiveData<Result<Void>> {
                    // The id is passed unchanged to the delete endpoint. With a Void payload,
                    // observers learn only the request status.
                    return mineApiService.deleteMeasureHistoryById(id)
                }
            }.asLive()
        )
    }
}
