/*
 * Retrofit asks this factory about each service method's return type and gets an adapter only for
 * LiveData, whose type argument becomes the response type. Each call is wrapped in a LiveData that
 * enqueues the request when first activated and posts one outcome. A non-2xx status or an empty
 * body is routed into the failure path, so observers get the -1 Result in those cases too.
 */
package com.valdato.module_base.net

import androidx.lifecycle.LiveData
import com.valdato.module_base.net.config.HttpConfig
import com.valdato.module_base.net.entity.Result
import com.valdato.module_base.net.exception.ExceptionHandle
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 让接口直接返回 LiveData<Result<T>>：第一次被观察时发起请求。
 * 业务错误码弹错误提示（忽略 HttpCallBack.ignoreCode 中的码）；网络异常弹异常提示，并以 code -1 的 Result 返回
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other call adapter factories for return types that
        // are not LiveData.
        if (getRawType(returnType) != LiveData::class.java) return null
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType as ParameterizedType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<R>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<R> = object : LiveData<R>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // compareAndSet lets only the first activation enqueue. Later observers or
                // re-activations get the posted value, and the request is not sent again.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        val body = response.body()
                        if (!response.isSuccessful || body == null) {
                            onFailure(call, HttpException(response))
                            return
                        }
                        // Business error codes are toasted but still posted, so observers must
                        // check the code themselves. A code listed in ignoreCode is posted without
                        // a toast.
                        if (body is Result<*> && body.code != HttpConfig.REQUEST_SUCCESS_CODE
                            && body.code !in HttpCallBack.ignoreCode) {
                            HttpCallBack.errorToast(body.message)
                        }
                        postValue(body)
                    }

                    override fun onFailure(call: Call<R>, t: Throwable) {
                        val error = ExceptionHandle.handleException(t)
                        HttpCallBack.exceptionToast(error.exMessage ?: "")
                        // The -1 Result is cast to R unchecked, so this fits only methods whose
                        // response type is Result.
                        @Suppress("UNCHECKED_CAST")
                        postValue(Result<Any>(-1, error.exMessage ?: "") as R)
                    }
                })
            }
        }
    }
}
