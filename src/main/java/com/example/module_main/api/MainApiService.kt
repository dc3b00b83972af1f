/*
 * Declares the app-level endpoints: the latest-version lookup by os, version and channel,
 * recording that a user is active, and a switch that decides whether qi analysis is shown for a
 * channel and version.
 */
package com.example.module_main.api

import androidx.lifecycle.LiveData
import com.valdato.module_app.entity.AppUpdateEntity
import com.valdato.module_base.net.entity.Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * updateVersion returns LiveData instead of suspending, so it needs a LiveData call adapter
 * registered on the Retrofit instance that builds this service.
 */
interface MainApiService {

    /**
     * APP最新版本 check
     */
    @GET("/lp/app-version/version")
    fun updateVersion(
        @Query("os") os :String,
        @Query("version") version :String,
        @Query("channel") channel :String
    ): LiveData<Result<AppUpdateEntity>>

    /**
     * 记录用户的活跃状态
     */
    @FormUrlEncoded
    @POST("/lp/user/active")
    suspend fun recordActiveStatus(
        @Field("userId") id: String
    ): Result<Any>

    /**
     * 气象分析的开关
     */
    @GET("/lp/app/audit-android")
    suspend fun visibleQiAnalyze(
        @Query("channel") channel :String,
        @Query("version") version :String
    ): Result<Any>


}
