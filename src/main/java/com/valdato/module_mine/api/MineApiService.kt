/*
 * Declares Retrofit endpoints for paged measurement history, history deletion, nickname changes
 * and feedback submission, and sends every argument as a URL query parameter.
 */
package com.valdato.module_mine.api

import androidx.lifecycle.LiveData
import com.valdato.module_base.net.entity.Result
import com.valdato.module_mine.entity.MeasureHistoryBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * freeBack is a suspend function that returns Result directly to coroutine callers, while the
 * other methods return LiveData.
 */
interface MineApiService {

    /**
     * 分页获取历史病例
     */
    @GET("/lp/analyze/list")
    fun getMeasureHistory(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): LiveData<Result<MeasureHistoryBean>>

    /**
     * 删除历史病例
     */
    @POST("/lp/analyze/delete")
    fun deleteMeasureHistoryById(@Query("id") id: String): LiveData<Result<Void>>

    /**
     * 修改用户昵称
     */
    @POST("/lp/user/reset/nickName")
    fun updateNickName(@Query("userId") userId: String,@Query("nickName") nickName: String): LiveData<Result<Void>>

    /**
     * 意见反馈
     */
    @POST("/lp/center/feedback/save")
    suspend fun freeBack(@Query("advice") advice: String): Result<Any>

}
