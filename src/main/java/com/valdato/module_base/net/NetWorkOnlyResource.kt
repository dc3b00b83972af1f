/*
 * Runs one network request per instance and reports its progress as LiveData of Resource: first
 * loading, then error or success. Construction posts init, which sets loading and calls callNet.
 * The first response is handled as follows. A Result with a non-success code becomes an error.
 * Anything else is transformed, passed to saveCall and posted as success. Subclasses supply
 * callNet and may override transformRequestType and saveCall.
 */
package com.valdato.module_base.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.valdato.module_base.action.HandlerAction
import com.valdato.module_base.net.config.HttpConfig
import com.valdato.module_base.net.entity.Resource
import com.valdato.module_base.net.entity.Result
import timber.log.Timber

/**
 *  网络请求，不缓存数据库，【只刷新数据】
 */
abstract class NetWorkOnlyResource<ResultType, RequestType> : HandlerAction {

    /**
     * The single output for the request; asLive exposes it and every state change is written here.
     */
    private val mediatorLiveData = MediatorLiveData<Resource<ResultType>>()

    init {


        // MediatorLiveData value and addSource must run on the main thread, and callNet may read
        // the subclass's own fields, which are set only after this constructor; so init is always
        // posted to the main thread.
        post { init() }
    }

    private fun init() {
        // Observers see loading before the request starts.
        mediatorLiveData.value = Resource.loading(null)

        doNetWork()
    }

    private fun doNetWork() {
        // callNet is called once per instance, from the posted init.
        val apiResponse = callNet()
        // The source is removed on its first emission, so only the first response is handled and
        // later emissions are ignored.
        mediatorLiveData.addSource(apiResponse) { response ->
            mediatorLiveData.removeSource(apiResponse)

//      目前只处理Result这种通用的response，当没有处理时可以继承NetWorkOnlyResource类来处理
            if (response is Result<*>) {
                // Only Result responses are checked; any other RequestType goes straight to the
                // success path. For example, code 404 ends as an error carrying its message and
                // code, with no transform or saveCall.
                if (response.code != HttpConfig.REQUEST_SUCCESS_CODE) {
                    mediatorLiveData.value =
                        Resource.error(response.message, response.code, null as ResultType)
                    return@addSource
                }
            }



            // The transform and save run in a later posted task, and success is delivered with
            // postValue, which may be called from any thread.
            post {
                // A subclass override wins; if it returns null, the default unwraps Result.data.
                var requestDB : ResultType? = transformRequestType(response)

                if (requestDB == null) {
                    requestDB = transformDefault(response)
                }

                // A failing saveCall is only logged, and success is still emitted afterwards.
                try {
                    saveCall(response)
                } catch (e: Exception) {
                    Timber.tag("http").e("saveCallError: %s", e.message)
                }

                // requestDB may still be null; a Result with code 200 and no data gives
                // success(null).
                mediatorLiveData.postValue(Resource.success(requestDB))
            }

        }
    }

    /**
     * For Result(200, "", listOf(1)) this returns listOf(1). A non-Result response, or null data,
     * gives null.
     */
    internal fun transformDefault(response: RequestType): ResultType? {
        return if (response is Result<*>) {
            (response.data ?: return null) as ResultType?
        } else null
    }

    /**
     * 统一处理response规范
     */
    protected open fun transformRequestType(response: RequestType): ResultType? {
        // Returning null makes doNetWork fall back to transformDefault.
        return null
    }

    /**
     * 需要缓存的数据的，请实现
     *
     * @param response
     */
    open fun saveCall(response: RequestType) {

    }

    /**
     * 返回需要进行的网络请求的LiveData
     * @return LiveData
     */
    abstract fun callNet(): LiveData<RequestType>


    /**
     * 对外暴露请求结果的LiveData
     * @return LiveData
     */
    fun asLive(): LiveData<Resource<ResultType>> {
        // Callers observe loading, then either error or success.
        return mediatorLiveData
    }
}
