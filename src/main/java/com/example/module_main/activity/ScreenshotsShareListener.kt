/*
 * Shows a toast with the error message when sharing fails, and does nothing on success.
 */
package com.example.module_main.activity

import com.valdato.module_base.extend.showToast
import com.valdato.umeng.Platform
import com.valdato.umeng.UmengShare

class ScreenshotsShareListener : UmengShare.OnShareListener{
    override fun onSucceed(platform: Platform) {
    }

    override fun onError(platform: Platform, t: Throwable?) {
        // A null throwable prints as "null".
        showToast("分享失败：${t?.message}")
    }
}
