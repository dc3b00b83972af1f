/*
 * Holds route path strings, grouped into nested objects by their first path segment, so that every
 * screen and every caller navigating to it share one constant per destination. Each value has the
 * form /group/name, and the nested object a constant sits in matches that group segment, for
 * example LoginPath holds only /login paths.
 */
package com.valdato.module_app.cons

/**
 * The outer class has no members of its own; callers reach the paths through the nested objects,
 * as in ARouterPathInfo.LoginPath.LOGIN_ACTIVITY.
 */
class ARouterPathInfo {

    object SplashPath {
        const val ADV_ACTIVITY = "/splash/adv"
        const val GUIDE_ACTIVITY = "/splash/guide"
    }

    object LoginPath {
        const val LOGIN_ACTIVITY = "/login/login"
        const val REGISTERED_ACTIVITY = "/login/registered"
        const val RETRIEVE_PASSWORD_ACTIVITY = "/login/RetrievePassword"
        const val SETTING_PASSWORD_ACTIVITY = "/login/settingPassword"
        const val WEBVIEW_ACTIVITY = "/login/webView"
    }

    object MainPath {
        const val MAIN_GUIDANCE_ACTIVITY = "/main/guidance"
        const val MEASUREMENT_RESULT_ACTIVITY = "/main/measurement_result"
        const val MAIN_ACTIVITY = "/main/main"
        const val HISTORY_WEB_CASE_ACTIVITY = "/main/historyWebCase"
        const val WIND_WATER_ANALYSIS_ACTIVITY = "/main/windWaterAnalysis"
        const val WIND_WATER_ANALYSIS_TAB_ACTIVITY = "/main/windWaterAnalysisTab"
        const val FULL_SCREEN_COMPASS_ACTIVITY = "/main/FullScreenCompass"
    }

    object MinePath {
        const val MINE_FRAGMENT = "/mine/mine"
        const val SETTING_ACTIVITY = "/mine/setting"
        const val ABOUT_US = "/mine/about_us"
        const val FEED_BACK = "/mine/feed_back"
        const val INVITE_FRIENDS_RECORD = "/mine/invite_friends"
        const val WIND_WATER_TUTORIAL_ACTIVITY = "/mine/wind_water_tutorial"
        const val HISTORY_CASE_ACTIVITY = "/mine/historyCase"
        const val BUY_HISTORY = "/mine/buyHistory"
        const val SENSOR_ACTIVITY = "/mine/sensor"
    }
}
