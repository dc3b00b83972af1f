/*
 * Receives the WeChat SDK's callback after a payment and passes the intent to the API object from
 * WxPayHelper, which dispatches back to onReq or onResp. A pay response becomes a result message
 * through WxPayHelper, and both callbacks close the activity.
 */
package com.valdato.compass.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telriza.app.wechat.WxPayHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import util.ErrorReporter

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // With no API from the helper nothing is handled and onResp never runs, so the screen
            // closes itself.
            WxPayHelper.getApi()?.handleIntent(intent, this) ?: finish()
        } catch (t: Throwable) {
            ErrorReporter.report(t)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest launch when the activity is reused.
        setIntent(intent)
        try {
            WxPayHelper.getApi()?.handleIntent(intent, this) ?: finish()
        } catch (t: Throwable) {
            // Finishing after reporting avoids leaving an empty screen open.
            ErrorReporter.report(t)
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Type 5 is the WeChat pay response
        if (resp.type == 5) {
            // Zero means success and -2 means the user cancelled; any other code counts as not
            // completed.
            when (resp.errCode) {
                0 -> WxPayHelper.showPayResult("支付完成", true)
                -2 -> WxPayHelper.showPayResult("已取消支付", false)
                else -> WxPayHelper.showPayResult("支付未完成", false)
            }
        }
        // Runs for every response type, not only payments.
        finish()
    }
}
