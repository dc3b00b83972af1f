/*
 * Wraps three server calls made through a lazily built MainApiService: the version check feeds
 * updateVersionEntity through a network-only resource, while active-status and button-visibility
 * requests run through launchNetWork. The visibility result, or false on failure, goes to
 * superLiveData under the VISIBLE_QI_ANALYZE tag.
 */
package com.example.module_main.viewmodel

import androidx.lifecycle.LiveData
import com.example.module_main.api.MainApiService
import com.example.module_main.livedata.LiveDataTag
import com.valdato.module_app.entity.AppUpdateEntity
import com.valdato.module_app.extend.SuspendViewModel
import com.valdato.module_base.net.NetWorkOnlyResource
import com.valdato.module_base.net.SingleSourceLiveData
import com.valdato.module_base.net.entity.Resource
import com.valdato.module_base.net.entity.Result
import com.valdato.module_base.net.suspendNet.SuperLiveData
import com.valdato.module_base.util.AppInfoUtil
import timber.log.Timber

class MainViewModel : SuspendViewModel() {

    /**
     * Built on first use, so the service is created only when one of the request methods first
     * runs.
     */
    private val mainApiService by lazy {
        initializeService(MainApiService::class.java)
    }

    /**检测更新存储liveData*/
    val updateVersionEntity = SingleSourceLiveData<Resource<AppUpdateEntity>>()

    /**检测更新请求接口*/
    fun updateVersion() {
        updateVersionEntity.setSource(object :
            NetWorkOnlyResource<AppUpdateEntity, Result<AppUpdateEntity>>() {
            // Sends the platform, the current version name and a fixed tag, and hands the
            // request's LiveData to the resource.
            override fun callNet(): LiveData<Result<AppUpdateEntity>> =
                mainApiService.updateVersion("ANDROID", AppInfoUtil.versionName(), "lp")
        }.asLive())
    }

    val superLiveData: SuperLiveData by lazy {
        SuperLiveData()
    }

    fun recordActiveStatus(userId: String) {
        launchNetWork(
            {
                // The response is only logged, and nothing is published to observers.
                mainApiService.recordActiveStatus(userId)
            },
            {
                Timber.d("活跃----->$it")
            }
        )
    }

    /**
     * 是否显示理气分析按钮
     */
    fun visibleQiAnalyze(channel: String, version: String) {
        launchNetWork(
            {
                mainApiService.visibleQiAnalyze(channel, version)
            },
            {
                Timber.d("是否隐藏理气分析按钮----->$it")
                // The returned value is passed on unchanged, under the same tag that the error
                // path sets to false.
                superLiveData.setSuperValue(it, LiveDataTag.VISIBLE_QI_ANALYZE)
            },
            error = { _, _ ->
                // 请求失败时按不显示处理
                superLiveData.setSuperValue(false, LiveDataTag.VISIBLE_QI_ANALYZE)
            }
        )
    }
}
