/*
 * Unwraps the Base64 content field of each response into a JSON object and copies code and message
 * into it. The response status and headers are kept.
 */
package com.valdato.module_app.net.intercepet

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 解开分析接口的回复：{code, message, content}，content 为结果 JSON 的 Base64。
 * 解出的结果带上外层的 code 与 message 交给调用方
 */
class DecodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        // string() reads the body to its end, so the original body is spent and a new one is built
        // below. A body that is not a JSON object throws.
        val wrapper = JsonParser.parseString(body.string()).asJsonObject
        val content = wrapper.get("content")
        val result = if (content == null || content.isJsonNull) {
            JsonObject()
        } else {
            val json = String(Base64.decode(content.asString, Base64.DEFAULT), Charsets.UTF_8)
            JsonParser.parseString(json).asJsonObject
        }
        // These keys overwrite any code or message inside the decoded result; if the wrapper lacks
        // one, Gson stores JsonNull.
        result.add("code", wrapper.get("code"))
        result.add("message", wrapper.get("message"))
        return response.newBuilder()
            .body(result.toString().toResponseBody("application/json".toMediaType()))
            .build()
    }
}
