/*
 * Declares the feng shui instrument endpoints in the order a caller walks them. categoryList
 * returns categories, and a category id feeds thingList. An item id from that list feeds unitList
 * for the tab details. Analysis results are sent as a SaveBean request body, through save for a
 * new record and edit for an existing one, and a stored case is read back by id.
 */
package com.example.module_main.api

import androidx.lifecycle.LiveData
import com.example.module_main.entity.AnalysisListBean
import com.example.module_main.entity.AnalysisTabBean
import com.example.module_main.entity.HistoryCaseBean
import com.example.module_main.entity.SaveBean
import com.example.module_main.entity.WindWaterHeadBean
import com.valdato.module_base.net.entity.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// 风水仪
interface WindWaterApiService {

    /**
     * Shares its path with updateVersion in MainApiService but sends no query parameters. Because
     * the payload is typed as Void, only the Result wrapper carries information.
     */
    @GET("/lp/app-version/version")
    fun getDefaultConfig(): LiveData<Result<Void>>

    /**
     * 风水仪获取分类
     */
    @GET("/lp/thing/categoryList")
    suspend fun getWindWaterAnalyzeSort(): Result<MutableList<AnalysisTabBean>>

    /**
     * 风水仪获取分类列表
     */
    @GET("/lp/thing/thingList")
    suspend fun getWindWaterAnalyzeSortList(
        @Query("categoryId") id: String
    ): Result<MutableList<AnalysisListBean>>

    /**
     * 风水仪获取分类选项卡列表
     */
    @GET("/lp/thing/unitList")
    suspend fun getWindWaterAnalyzeSortListDetail(
        @Query("thingsId") id: String
    ): Result<MutableList<WindWaterHeadBean>>

    /**
     * 保存气象分析数据
     */
    @POST("/lp/analyze/save")
    suspend fun qiAnalysisSave(
        @Body bean: SaveBean,
    ): Result<Any>

    /**
     * 更新气象分析数据
     */
    @POST("/lp/analyze/edit")
    suspend fun qiAnalysisEdit(
        @Body bean: SaveBean,
    ): Result<Any>

    /**
     * Returns a single stored case for an id, which is the read-back counterpart of qiAnalysisSave
     * and qiAnalysisEdit.
     */
    @GET("/lp/analyze/info-details")
    suspend fun historyCaseDetails(
        @Query("id") id: String
    ): Result<HistoryCaseBean>


}
