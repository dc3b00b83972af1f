/*
 * A Retrofit suspend call that fetches the comment list for an id and returns the body as Any.
 */
package com.valdato.module_base.net.suspendNet

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Description: suspend 响应请求
 */
interface SuspendApiService {

    @GET("wenda/comments/{id}/json")
    suspend fun getCommentList(
        @Path("id") id: String
    ): Any

}
