/*
 * Runs the app's Retrofit-style services against a local CompassServer. The server is started
 * before each test and stopped after it. Its address is published in the compass.server system
 * property, so the services under test reach it. One service returns LiveData, which await drains
 * through the main looper. The others are suspend calls, which runBlocking drives. The tests check
 * the success data, the error code for a bad argument, and the decoded reply of the analysis
 * service.
 */
package com.valdato.module_app.net

import android.os.Looper
import androidx.lifecycle.LiveData
import com.example.module_main.api.MainApiService
import com.example.module_main.api.TripartiteApiService
import compass.server.CompassServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private lateinit var server: CompassServer

    @Before
    fun start() {
        // Each test starts its own server, so no replies or state are shared between tests.
        server = CompassServer(0).start()
        System.setProperty("compass.server", server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        // The property is cleared so that no later test points at a server that has stopped.
        System.clearProperty("compass.server")
    }

    /**
     * The observer is never removed, and every emission overwrites value. The loop waits up to
     * 5000 ms for the first non-null value. On timeout, value!! throws.
     */
    private fun <T> await(live: LiveData<T>): T {
        var value: T? = null
        live.observeForever { value = it }
        val end = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun `a LiveData service gets the server's data on success`() {
        // Asking with version "1.5.0" gets back 1.6.0, with upgrade 1 and forceUpgrade 0, and a
        // download url on this server.
        val reply = await(CompassNetWorkApi.getService(MainApiService::class.java).updateVersion("ANDROID", "1.5.0", "lp"))
        assertEquals(200, reply.code)
        assertEquals("1.6.0", reply.data!!.version)
        assertEquals(1, reply.data!!.upgrade)
        assertEquals(0, reply.data!!.forceUpgrade)
        assertTrue(reply.data!!.url.startsWith(server.baseUrl()))
    }

    @Test
    fun `a suspend service gets the server's error code and message`() {
        // An empty argument is refused with code 400 in the reply body, not with a thrown
        // exception.
        val reply = runBlocking { CompassNetWorkApi.getService(MainApiService::class.java).recordActiveStatus("") }
        assertEquals(400, reply.code)
    }

    @Test
    fun `the analysis service's wrapped reply is decoded with code 200, an empty field gives 400`() {
        val service = TripartiteNetWorkApi.instant.getService(TripartiteApiService::class.java)
        val fields = mapOf(
            "fangwuzuoxiang" to "子山午向", "banshishifangwei" to "巽", "bangongzhuozuoxiang" to "午山子向",
            "danzi" to "门,卯,室内动象", "nianming" to "1990"
        )
        @Suppress("UNCHECKED_CAST")
        val answer = runBlocking { service.getQiAnalysisDetail(fields) } as Map<String, Any?>
        assertEquals(200.0, answer["code"])
        assertTrue(answer["res"] is Map<*, *>)

        @Suppress("UNCHECKED_CAST")
        val refused = runBlocking { service.getQiAnalysisDetail(fields + ("banshishifangwei" to "")) } as Map<String, Any?>
        assertEquals(400.0, refused["code"])
    }
}
