/*
 * Writes and clears the signed-in account and its tokens in MMKV. clearAll removes every key that
 * the two save methods write.
 */
package com.valdato.module_app.util

import com.valdato.module_app.cons.MMKVCons
import com.valdato.module_base.util.MMKVUtil

/**
 * 登录账号的本地存储
 */
object AccountUtils {

    fun saveUserInfo(id: String?, nickName: String?, username: String?, password: String) {
        MMKVUtil.getInstance().apply {
            putBoolean(MMKVCons.LOGIN_STATUS, true)
            // Null values are stored as empty strings, so readers get "" rather than a missing
            // value.
            putString(MMKVCons.USER_ID, id ?: "")
            putString(MMKVCons.NICK_NAME, nickName ?: "")
            putString(MMKVCons.PHONE, username ?: "")
            putString(MMKVCons.PASSWORD, password)
        }
    }

    fun saveToken(refreshToken: String?, accessToken: String?) {
        MMKVUtil.getInstance().putString(MMKVCons.REFRESH_TOKEN, refreshToken ?: "")
        // CompassNetWorkApi skips the token header when this value is empty, so saving a null
        // access token stops the header.
        MMKVUtil.getInstance().putString(MMKVCons.ACCESS_TOKEN, accessToken ?: "")
    }

    /** 退出登录：清除账号与令牌 */
    fun clearAll() {
        MMKVUtil.getInstance().clear(
            arrayOf(
                MMKVCons.LOGIN_STATUS, MMKVCons.USER_ID, MMKVCons.NICK_NAME, MMKVCons.PHONE,
                MMKVCons.PASSWORD, MMKVCons.REFRESH_TOKEN, MMKVCons.ACCESS_TOKEN
            )
        )
    }
}
