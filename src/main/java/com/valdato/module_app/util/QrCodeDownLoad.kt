/*
 * Builds the app download link from the server base URL, which must end with a slash.
 */
package com.valdato.module_app.util

import com.valdato.module_app.net.CompassNetWorkApi

/**
 * App 的下载地址（邀请好友、分享图片上的二维码）
 */
class QrCodeDownLoad {

    fun path(): String = CompassNetWorkApi.getBaseUrl() + "download/compass.apk"
}
