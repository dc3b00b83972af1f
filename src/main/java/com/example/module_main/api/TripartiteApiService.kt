/*
 * Posts form-encoded qi analysis requests to an external service, one endpoint per area, such as
 * bedroom, financial, kitchen, study and water. Every method takes the same map of form fields and
 * returns Any, so the shape of the result depends on whichever converter the Retrofit instance
 * uses.
 */
package com.example.module_main.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

// 气象分析
interface TripartiteApiService {

    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's own path
     * instead of resolving them from the host root, as the slash-prefixed paths in the other
     * services do.
     */
    @FormUrlEncoded
    @POST("Index/Api/woshi")
    suspend fun getQiAnalysisBedRoomDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

    /**
     * With encoded = true, Retrofit sends keys and values exactly as given and does not URL-encode
     * them, so callers must pass strings that are already encoded.
     */
    @FormUrlEncoded
    @POST("Index/Api/bangongshi")
    suspend fun getQiAnalysisDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

    @FormUrlEncoded
    @POST("Index/Api/caiwei")
    suspend fun getQiAnalysisFinancialDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

    @FormUrlEncoded
    @POST("Index/Api/shenwei")
    suspend fun getQiAnalysisGodheadDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

    @FormUrlEncoded
    @POST("Index/Api/chufang")
    suspend fun getQiAnalysisKitchenDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

    @FormUrlEncoded
    @POST("Index/Api/lailong")
    suspend fun getQiAnalysisLaiLongDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

    /**
     * The method name and the common_one path differ in wording, so search by path when matching
     * this call to the server.
     */
    @FormUrlEncoded
    @POST("Index/Api/common_one")
    suspend fun getQiAnalysisSixBoomDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

    @FormUrlEncoded
    @POST("Index/Api/shufang")
    suspend fun getQiAnalysisStudyDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

    @FormUrlEncoded
    @POST("Index/Api/shuifa")
    suspend fun getQiAnalysisWaterDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

    @FormUrlEncoded
    @POST("Index/Api/shanfa")
    suspend fun getQiAnalysisYaDetail(
        @FieldMap(encoded = true) map: Map<String, String>
    ): Any

}
