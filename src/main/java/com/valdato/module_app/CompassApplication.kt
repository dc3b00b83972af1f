/*
 * Process-wide setup for the app. The companion's init block sets the global SmartRefreshLayout
 * header and footer defaults once, when the class is first loaded. onCreate publishes the
 * instance, then runs the HTTP, activity tracking, multi-state, toast, MMKV and routing
 * initializers in a fixed order. initThreeSDK comes last because it reads the "first_app" flag
 * through MMKV. It stays public so LauncherActivity can start the analytics SDKs later, once the
 * agreement is accepted. Memory callbacks are forwarded to Glide, and onTerminate shuts down Umeng
 * and ARouter.
 */
package com.valdato.module_app

import android.app.Application
import android.widget.Toast
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bytedance.applog.AppLog
import com.bytedance.applog.ILogger
import com.bytedance.applog.InitConfig
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.valdato.module_app.cons.ARouterRoutes
import com.valdato.module_app.net.CompassNetWorkApi
import com.valdato.module_base.action.HandlerAction
import com.valdato.module_base.base.BaseApplication
import com.valdato.module_base.callback.ActivityLifecycle
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.net.HttpCallBack
import com.valdato.module_base.util.ActivityManager
import com.valdato.module_base.util.AppUtil
import com.valdato.module_base.util.MMKVUtil
import com.valdato.module_base.util.toast.ToastBlackStyle
import com.valdato.module_base.util.toast.ToastInterceptor
import com.valdato.module_base.util.toast.ToastUtils
import com.valdato.umeng.UmengClient
import com.zy.multistatepage.MultiStateConfig
import com.zy.multistatepage.MultiStatePage
import timber.log.Timber

class CompassApplication : BaseApplication(), HandlerAction {

    companion object {
        /**
         * This is null until onCreate assigns it, so callers reach it with ?. as LauncherActivity
         * does.
         */
        var instance: CompassApplication? = null
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setEnableOverScrollBounce(false)
                layout.setEnableHeaderTranslationContent(false)
                // Each refresh layout gets a MaterialHeader tinted with main_color. Overscroll
                // bounce is off and content translation is disabled, so the list stays in place
                // while the header draws over it.
                MaterialHeader(context).setColorSchemeResources(com.valdato.module_base.R.color.main_color)
            }
            //设置全局的Footer构建器
            ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载中..."
            // These texts are set on the class before any footer is built by the creator below.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了"

            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> //指定为经典Footer
                layout.setEnableOverScrollBounce(false) //关闭越界回弹
                layout.setEnableAutoLoadMore(true) //是否启用列表惯性滑动到底部时自动加载更多

                // Each layout gets a ClassicsFooter with 15 as its icon size. Auto load-more is
                // enabled, so a fling to the bottom triggers loading.
                ClassicsFooter(context).setDrawableSize(15f)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MultiDex.install(this)
        initHttpConfig()
        ActivityManager.getActivityManager().init(this)
        this.registerActivityLifecycleCallbacks(ActivityLifecycle())
        initMultiState()
        initToast()
        initMMKV()
        initARouter()
        // Runs after initMMKV because the flag check reads MMKV. On a fresh install the flag is
        // false, so neither SDK starts here.
        initThreeSDK()
    }

    fun initThreeSDK() {
        // The default is false, so nothing starts until the agreement dialog has stored
        // "first_app".
        if (!MMKVUtil.getInstance().getBoolean("first_app", false)) return
        initMP()
        initUmeng()
    }


    private fun initMP() {

        val appId = "YOUR_APP_ID"
        val channel = "dytg"
        val config = InitConfig(appId, channel)
        config.uriConfig = 0 //设置上报地址
        // Only the throwable is forwarded to Timber at debug level under its tag; the message
        // argument is ignored.
        val mLogger = ILogger { _, throwable ->
            Timber.tag("字节").d(throwable)
        }
        config.logger = mLogger
        config.isEnablePlay = true
        config.isAbEnable = true
        config.isAutoStart = true
        // AppLog is initialized only after every config field above is set. The header info is
        // applied afterwards.
        AppLog.init(this, config)
        // 设置自定义的用户数据标签
        val customHeader: MutableMap<String, Any> = HashMap()
        customHeader["level"] = 8
        customHeader["gender"] = "female"
        // Passes a new HashMap built from customHeader, not the local map itself.
        AppLog.setHeaderInfo(HashMap(customHeader))
    }

    private fun initUmeng() {
        // Repeats the "first_app" guard, so this also returns early on its own until the agreement
        // is accepted.
        if (!MMKVUtil.getInstance().getBoolean("first_app")) return
        UmengClient.init(this, AppUtil.getChannelName(this))
    }

    /**
     * 初始化MMKV
     */
    private fun initMMKV() {
        val rootDir = MMKV.initialize(this);
        // Logs the MMKV root directory at error level.
        Timber.tag("mmkv").e("rootDir: %s", rootDir)
    }

    /**
     * 初始化路由
     */
    private fun initARouter() {
        ARouter.init(this)
        // The app's routes are registered only after ARouter.init has run.
        ARouterRoutes.register()
    }

    /***
     * 初始化 http 配置
     */
    private fun initHttpConfig() {
        CompassNetWorkApi.init(this)
        // 网络请求错误提示吐司
        HttpCallBack.errorToast = {
            postDelayed({ showToast(it) }, 500)
        }

        HttpCallBack.exceptionToast = {
            postDelayed({
                //如果提示No address associated with hostname，提示用户检查网络连接
                if (it.contains("No address associated with hostname"))
                    showToast("请检查您的网络连接")
                else
                    showToast(it)
            }, 500)
        }

        // Adds -1 and 20000 to HttpCallBack.ignoreCode.
        HttpCallBack.ignoreCode.add(-1)
        HttpCallBack.ignoreCode.add(20000)
    }

    /**
     * 初始化Toast
     */
    private fun initToast() {
        // 设置 Toast 拦截器
        ToastUtils.setToastInterceptor(object : ToastInterceptor() {
            override fun intercept(toast: Toast?, text: CharSequence): Boolean {
                // The parent decides whether the toast is blocked. This override only logs the
                // outcome and returns it unchanged.
                val intercept = super.intercept(toast, text)
                if (intercept) {
                    Timber.tag("Toast").e("%s", "空 Toast")
                } else {
                    Timber.tag("Toast").e("%s", text.toString())
                }

                // 返回父类的拦截结果
                return intercept
            }
        })
        ToastUtils.init(this, ToastBlackStyle(this))
    }

    /**
     * 初始化多状态视图
     */
    private fun initMultiState() {
        // Sets a 300 ms alpha transition and the shared error and empty icons for all multi-state
        // pages.
        MultiStatePage.config(
            MultiStateConfig.Builder()
                .alphaDuration(300)
                .errorIcon(com.valdato.module_base.R.drawable.error)
                .emptyIcon(com.valdato.module_base.R.drawable.empty)
                .build()
        )
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Lets Glide release its memory caches when the system is low on memory.
        Glide.get(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Passes the trim level to Glide so it can shrink its caches to match.
        Glide.get(this).onTrimMemory(level)
    }

    /**
     * A real device does not call onTerminate when it kills the process, so this cleanup runs only
     * in emulated environments.
     */
    override fun onTerminate() {
        super.onTerminate()
        // 友盟的结束方法
        MobclickAgent.onKillProcess(this)
        // 销毁路由
        ARouter.getInstance().destroy()
    }
}
