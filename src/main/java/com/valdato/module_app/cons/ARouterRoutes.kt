/*
 * Registers each page route with ARouter by hand from a table of paths and class names. register
 * groups the paths by their first segment and adds one route group per segment, plus ARouter's own
 * group. It then re-runs ARouter's post-init step, so lookups made during init can see these
 * groups.
 */
package com.valdato.module_app.cons

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * 路由表：路径 -> 页面类名。
 * ARouter 平时从 APK 的 dex 里扫描编译生成的路由类；扫描不到时（JVM 上）由启动时按组注册。
 */
object ARouterRoutes {

    /**
     * Keys are ARouterPathInfo path constants. Values are fully qualified activity names resolved
     * with Class.forName in register, so a misspelt or absent class surfaces there as
     * ClassNotFoundException. If a key repeats, only the last entry is kept.
     */
    private val routes = mapOf(
        ARouterPathInfo.SplashPath.GUIDE_ACTIVITY to "com.valdato.module_app.ui.GuideActivity",
        ARouterPathInfo.LoginPath.WEBVIEW_ACTIVITY to "com.valdato.module_app.ui.WebViewNoX5Activity",
        ARouterPathInfo.LoginPath.LOGIN_ACTIVITY to "com.valdato.module_login.activity.LoginActivity",
        ARouterPathInfo.LoginPath.REGISTERED_ACTIVITY to "com.valdato.module_login.activity.RegisteredActivity",
        ARouterPathInfo.LoginPath.RETRIEVE_PASSWORD_ACTIVITY to "com.valdato.module_login.activity.RetrievePasswordActivity",
        ARouterPathInfo.LoginPath.SETTING_PASSWORD_ACTIVITY to "com.valdato.module_login.activity.SettingPasswordActivity",
        ARouterPathInfo.MainPath.MAIN_ACTIVITY to "com.example.module_main.activity.MainActivity",
        ARouterPathInfo.MainPath.FULL_SCREEN_COMPASS_ACTIVITY to "com.example.module_main.activity.FullScreenCompassActivity",
        ARouterPathInfo.MainPath.WIND_WATER_ANALYSIS_TAB_ACTIVITY to "com.example.module_main.activity.WindWaterAnalysisTabActivity",
        ARouterPathInfo.MainPath.WIND_WATER_ANALYSIS_ACTIVITY to "com.example.module_main.activity.WindWaterAnalysisActivity",
        ARouterPathInfo.MainPath.MEASUREMENT_RESULT_ACTIVITY to "com.example.module_main.activity.MeasurementResultActivity",
        ARouterPathInfo.MainPath.HISTORY_WEB_CASE_ACTIVITY to "com.example.module_main.activity.HistoryCaseWebActivity",
        ARouterPathInfo.MinePath.MINE_FRAGMENT to "com.valdato.module_mine.ui.activity.MineMainActivity",
        ARouterPathInfo.MinePath.SETTING_ACTIVITY to "com.valdato.module_mine.ui.activity.SettingActivity",
        ARouterPathInfo.MinePath.ABOUT_US to "com.valdato.module_mine.ui.activity.AboutUsActivity",
        ARouterPathInfo.MinePath.FEED_BACK to "com.valdato.module_mine.ui.activity.FeedBackActivity",
        ARouterPathInfo.MinePath.INVITE_FRIENDS_RECORD to "com.valdato.module_mine.ui.activity.InviteFriendsActivity",
        ARouterPathInfo.MinePath.WIND_WATER_TUTORIAL_ACTIVITY to "com.valdato.module_mine.ui.activity.WindWaterTutorialsActivity",
        ARouterPathInfo.MinePath.HISTORY_CASE_ACTIVITY to "com.valdato.module_mine.ui.activity.HistoryCaseActivity",
        ARouterPathInfo.MinePath.BUY_HISTORY to "com.valdato.module_mine.ui.activity.BuyHistoryActivity",
        ARouterPathInfo.MinePath.SENSOR_ACTIVITY to "com.valdato.module_mine.ui.activity.SensorActivity",
    )

    /** 在 ARouter.init 之后调用：注册 ARouter 自带的服务组和 App 的各个页面组 */
    fun register() {
        val router = ARouter.getInstance()
        // ARouter's own group, with its built-in services, is not part of routes, so it is added
        // directly.
        router.addRouteGroup(`ARouter$$Group$$arouter`())
        // Each path must look like /group/page. Splitting /main/x on "/" gives an empty first
        // element, so index 1 is the group name main; a path with no slash throws
        // IndexOutOfBoundsException. Each group fills the atlas with ACTIVITY RouteMeta entries,
        // passing null parameter types, priority -1 and extra Int.MIN_VALUE.
        routes.entries.groupBy { it.key.split("/")[1] }.forEach { (group, entries) ->
            router.addRouteGroup(IRouteGroup { atlas ->
                entries.forEach { (path, className) ->
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, Class.forName(className), path, group, null, -1, Int.MIN_VALUE)
                }
            })
        }
        // init 末尾按路由取拦截器服务时，上面的组还没注册；注册后再取一次
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }
}
