/*
 * Key strings shared by the code that writes and the code that reads login state, tokens, user
 * details and dialog or guide flags; renaming one leaves values saved under the old string
 * unreachable.
 */
package com.valdato.module_app.cons

object MMKVCons {
    const val LOGIN_STATUS = "login_status"
    const val USER_ID = "user_id"
    const val PASSWORD = "password"
    const val REFRESH_TOKEN = "refreshToken"
    const val ACCESS_TOKEN = "accessToken"
    const val UPDATE_VERSION = "version"
    const val PHONE = "phone"
    const val NICK_NAME = "nick_name"
    const val SHOW_UPDATE_DIALOG = "show_update_dialog"
    const val SHOW_SENSOR_DIALOG = "showSensorDialog"
    // 是否显示引导页
    const val SHOW_GUIDE_STATUS = "show_guide_status"
    // 是否演示过引导
    const val SHOW_USER_GUIDE_STATUS = "show_user_guide_status"
}
