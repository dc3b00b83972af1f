/*
 * Keeps one IWXAPI for payment callbacks and shows each payment outcome to the user.
 */
package com.telriza.app.wechat

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.util.ContextUtil
import timber.log.Timber

/**
 * 微信支付：微信把支付结果回调给 WXPayEntryActivity，由这里的 IWXAPI 解析，结果以提示显示
 */
object WxPayHelper {

    private var api: IWXAPI? = null

    fun getApi(): IWXAPI? {
        if (api == null) {
            // Created on the first call with the application context, a null app id and signature
            // checking off; later calls reuse it.
            api = WXAPIFactory.createWXAPI(ContextUtil.getContext(), null, false)
        }
        return api
    }

    fun showPayResult(message: String, success: Boolean) {
        Timber.i("微信支付结果：$message，success=$success")
        showToast(message)
    }
}
