/*
 * Runs each request on WindWaterApiService through launchNetWork and posts its result into one
 * shared SuperLiveData. Each method uses its own LiveDataTag, except that save and edit share one
 * tag, so an observer of superLiveData must check the tag to know which request a value came from.
 * The methods keep no state of their own apart from the lazy service and that shared holder.
 */
package com.example.module_main.viewmodel

import com.example.module_main.api.WindWaterApiService
import com.example.module_main.entity.SaveBean
import com.example.module_main.livedata.LiveDataTag
import com.valdato.module_app.extend.SuspendViewModel
import com.valdato.module_base.net.suspendNet.SuperLiveData
import com.valdato.module_base.util.GsonUtils
import timber.log.Timber

class WindWaterViewModel : SuspendViewModel() {
    /**
     * Created lazily, so initializeService runs only when the first request method is called.
     */
    private val windWaterApiService by lazy {
        initializeService(WindWaterApiService::class.java)
    }

    /**
     * Every method below writes into this single holder, each call with a fixed tag.
     */
    val superLiveData : SuperLiveData by lazy { SuperLiveData() }

    /**
     * 风水分析分类
     */
    fun getWindWaterAnalyzeSort() {
        launchNetWork(
            {
                windWaterApiService.getWindWaterAnalyzeSort()
            }, {
                superLiveData.setSuperValue(it, LiveDataTag.ANALYSIS_TAB)
                Timber.d("风水分析分类----->${it}")
            }
        )
    }

    /**
     * 风水分析分类列表
     */
    fun getWindWaterAnalyzeSortList(id: String) {
        launchNetWork(
            {
                windWaterApiService.getWindWaterAnalyzeSortList(id)
            }, {
                superLiveData.setSuperValue(it, LiveDataTag.ANALYSIS_TAB_LIST)
                Timber.d("风水分析分类列表----->${it}")
            }
        )
    }

    /**
     * 风水分析分类列表详情
     */
    fun getWindWaterAnalyzeSortListDetail(id: String) {
        launchNetWork(
            {
                windWaterApiService.getWindWaterAnalyzeSortListDetail(id)
            }, {
                superLiveData.setSuperValue(it, LiveDataTag.ANALYSIS_TAB_LIST_DETAIL)
                Timber.d("风水分析分类列表详情----->${it}")
            }
        )
    }

    /**
     * 保存或编辑理气分析
     */
    fun qiAnalysisSave(bean: SaveBean, isEdit: Boolean = false) {
        launchNetWork(
            {
                // isEdit defaults to false, so a call without it goes to qiAnalysisSave. Passing
                // true sends the same bean to qiAnalysisEdit.
                if (isEdit) {
                    windWaterApiService.qiAnalysisEdit(bean)
                } else {
                    windWaterApiService.qiAnalysisSave(bean)
                }
            }, {
                // Both branches post under QI_ANALYSIS_SAVE, so the tag alone does not show
                // whether the result came from a save or an edit.
                superLiveData.setSuperValue(it, LiveDataTag.QI_ANALYSIS_SAVE)
                Timber.d("理气分析${if (isEdit) "编辑" else "保存"}----->${it.toString()}")
            },
            isShowLoading = true
        )
    }

    /**
     * 历史案例详情
     */
    fun historyCaseDetails(id: String) {
        launchNetWork(
            {
                windWaterApiService.historyCaseDetails(id)
            }, {
                superLiveData.setSuperValue(it, LiveDataTag.HistoryCaseDetails)
                // Unlike the other methods, this one logs the result as JSON through GsonUtils
                // rather than through string interpolation.
                Timber.d("历史案例详情----->${GsonUtils.toJson(it)}")
            }
        )
    }
}
