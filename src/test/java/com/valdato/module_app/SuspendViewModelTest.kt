/*
 * Checks how SuspendViewModel sends the outcome of a suspend block to callbacks. Both launch
 * methods run the block off the test thread and post the callbacks, so each check drains the main
 * looper in awaitMain until a marker callback has fired. The first test records every callback as
 * text, including whether it ran on the main looper. This checks which callbacks fire, in what
 * order, and on which thread. The second test checks that a thrown exception becomes an
 * ExceptionHandle.ResponseThrowable.
 */
package com.valdato.module_app

import android.os.Looper
import com.valdato.module_app.extend.SuspendViewModel
import com.valdato.module_base.net.entity.Result
import com.valdato.module_base.net.exception.ExceptionHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class SuspendViewModelTest {

    /**
     * An empty subclass is enough to reach the launch methods.
     */
    private class Model : SuspendViewModel()

    /**
     * This polls for at most 5000 ms, idling the main looper on each turn so that posted callbacks
     * run. On timeout it returns quietly, and the assertion that follows then fails.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `an error code reports message and code on the main thread, and success does not run`() {
        val calls = ArrayList<String>()
        val main = Looper.getMainLooper()
        // Code 20000 is not a success, so only error and complete are recorded. The trailing true
        // in the expected text shows that error ran on the main looper.
        Model().launchNetWork<String?>(
            block = { Result(20000, "账号未绑定", "data") },
            success = { calls.add("success:$it") },
            error = { message, code -> calls.add("error:$message:$code:${Looper.myLooper() == main}") },
            exception = { calls.add("exception:${it.cause}") },
            complete = { calls.add("complete") }
        )
        awaitMain { "complete" in calls }
        assertEquals(listOf("error:账号未绑定:20000:true", "complete"), calls)

        calls.clear()
        // Here the code and message come from the map's "code" and "message" entries rather than
        // from a Result. A code of "500" is reported as error and then complete.
        Model().launchNetWorkNoParsing(
            block = { mapOf("code" to "500", "message" to "服务器繁忙") },
            success = { calls.add("success:$it") },
            onError = { message, code -> calls.add("error:$message:$code:${Looper.myLooper() == main}") },
            complete = { calls.add("complete") }
        )
        awaitMain { "complete" in calls }
        assertEquals(listOf("error:服务器繁忙:500:true", "complete"), calls)
    }

    @Test
    fun `a thrown exception reaches the exception callback mapped by ExceptionHandle`() {
        var mapped: ExceptionHandle.ResponseThrowable? = null
        var succeeded = false
        // No complete callback is passed here, so the wait below watches for the exception
        // callback instead.
        Model().launchNetWork<String>(
            block = { throw ConnectException("refused") },
            success = { succeeded = true },
            exception = { mapped = it }
        )
        awaitMain { mapped != null }
        // ExceptionHandle maps a ConnectException to NETWORD_ERROR, and success must not have run.
        assertEquals(ExceptionHandle.ERROR.NETWORD_ERROR, mapped!!.code)
        assertEquals(false, succeeded)
    }
}
