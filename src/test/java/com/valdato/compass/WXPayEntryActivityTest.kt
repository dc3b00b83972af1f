package com.valdato.compass

import com.tencent.mm.opensdk.modelpay.PayReq
import com.valdato.compass.wxapi.WXPayEntryActivity
import com.valdato.lastToast
import compass.wechat.WeChatPayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {

    /**
     * Putting the answer back to -1 means that no later test inherits the answer of this one. The
     * first assertion expects the unpaid text without setting an answer.
     */
    @After
    fun unpaid() = WeChatPayStandIn.setAnswer(-1)

    /** Pays through the stand-in and opens the entry screen with the answer that it sends. */
    private fun answer(): String? {
        val app = RuntimeEnvironment.getApplication()
        WeChatPayStandIn.pay(app, PayReq().apply { prepayId = "wx-prepay-1" })
        // This takes the intent that the pay call started off the application's queue, so each
        // call reads only its own intent.
        val intent = shadowOf(app).nextStartedActivity
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
        // The entry screen handles the answer and closes during setup.
        assertTrue(entry.isFinishing)
        return lastToast()
    }

    @Test
    fun `a pay answer shows its result and the pay screen closes`() {
        assertEquals("支付未完成", answer())
        WeChatPayStandIn.setAnswer(-2)
        assertEquals("已取消支付", answer())
        WeChatPayStandIn.setAnswer(0)
        assertEquals("支付完成", answer())
    }
}
