/*
 * Abstract ViewModel base that runs network requests in viewModelScope: the request runs on
 * Dispatchers.IO, and results, error codes and exceptions go back to callbacks on the main thread.
 * launchNetWork branches on a typed Result's isSuccess, while launchNetWorkNoParsing parses the
 * raw response as JSON and reads its code and message fields. Both pass through handleException,
 * which turns any thrown Throwable into a ResponseThrowable and runs the completion step in
 * finally. With the loading flag set, showLoading fires before the launch and disLoading fires in
 * that completion step, through the SingleLiveEvents held in defUI.
 */
package com.valdato.module_app.extend

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.valdato.module_app.base.BaseViewModel
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.net.HttpCallBack
import com.valdato.module_base.net.entity.Result
import com.valdato.module_base.net.exception.ExceptionHandle
import com.valdato.module_base.net.suspendNet.SingleLiveEvent
import com.valdato.module_base.util.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述:ViewModel基类
 */
abstract class SuspendViewModel : BaseViewModel(), LifecycleObserver {

    /**
     * Created once per ViewModel on first access, and shared by both network methods, so observers
     * of its events see every request that asks for loading.
     */
    val defUI: UIChange by lazy { UIChange() }

    inner class UIChange {
        val showLoading by lazy { SingleLiveEvent<String?>() }
        val disLoading by lazy { SingleLiveEvent<String?>() }
    }

    //启动调度器
    fun launchUI(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch { block() }

    //启动调度器
    fun <T> launchFlow(block: suspend () -> T): Flow<T> = flow {
        // The block runs only when the flow is collected, once per collection, and emits exactly
        // one value.
        emit(block())
    }

    // 网络请求调度
    fun <T> launchNetWork(
        block: suspend CoroutineScope.() -> Result<T>,
        success: (T) -> Unit,
        exception: (ExceptionHandle.ResponseThrowable) -> Unit = { e ->
            if (!e.message.isNullOrEmpty() && !e.message!!.contains("Canceled"))
                HttpCallBack.exceptionToast(e.message!!)
        },
        error: (String, Int) -> Unit = { message, code -> HttpCallBack.errorToast(message) },
        complete: () -> Unit = {},
        isShowLoading: Boolean = false
    ) {
        // Fires synchronously before the coroutine is launched, so observers get it before any
        // callback; the matching disLoading runs in the completion step.
        if (isShowLoading) defUI.showLoading.call()
        launchUI {
            handleException(
                {
                    // An exception thrown by block leaves withContext and reaches
                    // handleException's catch, so neither success nor error runs for it.
                    val response = withContext(Dispatchers.IO) { block() }
                    if (response.isSuccess) {
                        // Unchecked cast. Data may be null from a null data field.
                        success(response.data as T) //响应成功，直接执行业务处理
                    } else {
                        // The error callback runs on the main thread, and success does not run.
                        error(response.message, response.code)
                    }
                },
                { //失败了,进这里
                    // Receives the converted ResponseThrowable; the default handler shows a toast
                    // unless the message is empty or contains "Canceled".
                    exception(it) //返回错误
                },
                {
                    //成功失败都会执行
                    if (isShowLoading) defUI.disLoading.call()
                    //取消加载对话框
                    complete()
                }
            )
        }
    }

    // 网络请求调度
    fun launchNetWorkNoParsing(
        block: suspend CoroutineScope.() -> Any,
        success: (Any?) -> Unit,
        exception: (ExceptionHandle.ResponseThrowable) -> Unit = { it.exMessage?.showToast() },
        onError: (String, Int) -> Unit = { message, _ -> message.showToast() },
        complete: () -> Unit = {},
        isShowDialog: Boolean = false,
        codeKey: String = "code",
        messageKey: String = "message"
    ) {
        if (isShowDialog) defUI.showLoading.call()
        launchUI {
            handleException(
                {
                    val data = withContext(Dispatchers.IO) {
                        val data = block()
                        val response = GsonUtils.fromJsonObject(data)
                        // A code of "200" or "200.0" parses to 200.0, then to 200; a missing key
                        // or a null parse result gives 400; a non-numeric string throws
                        // NumberFormatException, which reaches the exception callback.
                        val code = response?.get(codeKey)?.asString?.toDouble()?.toInt() ?: 400
                        // A missing message key gives an empty message to onError.
                        val message = response?.get(messageKey)?.asString ?: ""
                        // Only exactly 200 counts as success. Any other code calls onError on the
                        // main thread and gives null, so success does not run.
                        if (code != 200) {
                            withContext(Dispatchers.Main) { onError.invoke(message, code) }
                            null
                        } else {
                            data
                        }
                    }
                    // block returns a non-null value, so null here only marks a non-200 code that
                    // onError has already handled.
                    if (data != null) success(data) //响应成功，直接执行业务处理
                },
                { //失败了,进这里
                    exception(it) //返回错误
                },
                {
                    //成功失败都会执行
                    if (isShowDialog) defUI.disLoading.call()
                    //取消加载对话框
                    complete()
                }
            )
        }
    }

    private suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ExceptionHandle.ResponseThrowable) -> Unit,
        complete: () -> Unit = {}
    ) {
        // Supplies the CoroutineScope receiver that block and error expect.
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                // Catches every Throwable, including coroutine cancellation, and converts it
                // before calling the error callback.
                error(ExceptionHandle.handleException(e))
            } finally {
                // Runs after success, an error code or an exception alike, so loading is dismissed
                // and complete runs once per request.
                complete()
            }
        }
    }
}
