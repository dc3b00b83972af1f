/*
 * Shared constants: the response code counted as success, and web page links.
 */
package com.valdato.module_base.net.config

object HttpConfig {
    /**
     * Compared with Result.code to decide success.
     */
    const val REQUEST_SUCCESS_CODE = 200

    //隐私政策
    const val AGREEMENT_URL = "https://app.example/privacyPolicy/index.html"

    //用户协议
    const val USER_AGREEMENT_URL = "https://app.example/userAgreement/index.html"


}
