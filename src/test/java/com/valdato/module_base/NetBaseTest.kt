/*
 * Checks the network base layer in two parts. NetWorkOnlyResource turns a Result from callNet into
 * Resource emissions. ExceptionHandle maps thrown exceptions to codes and messages. load feeds one
 * reply through a resource and returns every Resource it emitted. The tests then check the status
 * sequence and what the last emission carries. The exception test covers HTTP errors, parse
 * errors, connection and timeout errors, a server-reported DataResultException, and anything else.
 */
package com.valdato.module_base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParseException
import com.valdato.module_base.net.NetWorkOnlyResource
import com.valdato.module_base.net.entity.Resource
import com.valdato.module_base.net.entity.Result
import com.valdato.module_base.net.entity.Status
import com.valdato.module_base.net.exception.DataResultException
import com.valdato.module_base.net.exception.ExceptionHandle
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class NetBaseTest {

    // A subclass whose callNet reads its own constructor property, as a named request would.
    private class Request(private val source: LiveData<Result<String>>) :
        NetWorkOnlyResource<String, Result<String>>() {
        override fun callNet(): LiveData<Result<String>> = source
    }

    /**
     * The observer is attached before the reply is set, so the first LOADING emission is recorded.
     * Idling the main looper delivers the emissions that follow.
     */
    private fun load(reply: Result<String>): List<Resource<String>> {
        val source = MutableLiveData<Result<String>>()
        val seen = ArrayList<Resource<String>>()
        val resource = Request(source)
        resource.asLive().observeForever { seen.add(it) }
        source.value = reply
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun `a reply with code 200 ends in SUCCESS with its data`() {
        val seen = load(Result(200, "", "north"))
        // A code of 200 gives exactly two emissions, LOADING and then SUCCESS, and the last one
        // carries the reply's data.
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), seen.map { it.status })
        assertEquals("north", seen.last().data)
    }

    @Test
    fun `any other code ends in ERROR with the server's message and code`() {
        // For any code other than 200, the data in the reply ("ignored") is dropped. The ERROR
        // emission carries the server's message and code, with null data.
        val seen = load(Result(20000, "密码错误", "ignored"))
        assertEquals(Status.ERROR, seen.last().status)
        assertEquals(20000, seen.last().code)
        assertEquals("密码错误", seen.last().message)
        assertNull(seen.last().data)
    }

    @Test
    fun `exceptions map to the client codes and messages`() {
        // An HTTP 404 maps to HTTP_ERROR with the message "NOT_FOUND". The 403 below gives
        // "FORBIDDEN".
        val http = HttpException(Response.error<Any>(404, "".toResponseBody()))
        ExceptionHandle.handleException(http).let {
            assertEquals(ExceptionHandle.ERROR.HTTP_ERROR, it.code); assertEquals("NOT_FOUND", it.exMessage)
        }
        val forbidden = HttpException(Response.error<Any>(403, "".toResponseBody()))
        assertEquals("FORBIDDEN", ExceptionHandle.handleException(forbidden).exMessage)
        assertEquals(ExceptionHandle.ERROR.PARSE_ERROR, ExceptionHandle.handleException(JsonParseException("x")).code)
        ExceptionHandle.handleException(ConnectException()).let {
            assertEquals(ExceptionHandle.ERROR.NETWORD_ERROR, it.code); assertEquals("连接失败", it.exMessage)
        }
        assertEquals(ExceptionHandle.ERROR.TIMEOUT_ERROR, ExceptionHandle.handleException(SocketTimeoutException()).code)
        // A DataResultException keeps the code (4001) and message that it was built with, rather
        // than taking a client code.
        ExceptionHandle.handleException(DataResultException("余额不足", 4001)).let {
            assertEquals(4001, it.code); assertEquals("余额不足", it.exMessage)
        }
        // An exception that matches no case falls through to UNKNOWN and its default message.
        ExceptionHandle.handleException(IllegalStateException()).let {
            assertEquals(ExceptionHandle.ERROR.UNKNOWN, it.code); assertEquals("未知错误", it.exMessage)
        }
    }
}
