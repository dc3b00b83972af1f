/*
 * Hosts the app's main compass screen: it places the compass fragment, a side drawer with header,
 * menu and footer, and reacts to update checks, login state and the toggle for the analysis
 * feature. Setup runs in order: onSettingUpView builds views and probes the orientation sensor,
 * then onSettingUpData wires the observers and requests version and visibility data. Persistent
 * flags in MMKV (guide seen, login, stored version, update-dialog flag) are shared between
 * launches and decide what is shown. Drawer actions close the drawer first and navigate after
 * delayTime.
 */
package com.example.module_main.activity

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.core.view.GravityCompat
import com.example.module_main.R
import com.example.module_main.adapter.MainDrawerAdapter
import com.example.module_main.databinding.ActivityMainBinding
import com.example.module_main.databinding.ViewMainDrawLayoutFooterBinding
import com.example.module_main.databinding.ViewMainDrawLayoutHeadBinding
import com.example.module_main.dialog.GuideDialogFragment
import com.example.module_main.entity.DrawerBean
import com.example.module_main.fragment.CompassFragment
import com.example.module_main.livedata.LiveDataTag
import com.example.module_main.util.CaseUtils
import com.example.module_main.viewmodel.MainViewModel
import com.valdato.module_app.entity.AppUpdateEntity
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.ui.WebViewKtActivity
import com.valdato.module_app.util.AccountUtils
import com.valdato.module_app.util.SystemUtil
import com.valdato.module_app.widget.dialog.MessageDialog
import com.valdato.module_app.widget.dialog.UpdateDialog
import com.valdato.module_base.extend.getDp
import com.valdato.module_base.extend.setRoundRectBg
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.extend.startActivityByKt
import com.valdato.module_base.kt.RecycleViewManager
import com.valdato.module_base.net.entity.Status
import com.valdato.module_base.util.ActivityManager
import com.valdato.module_base.util.AppInfoUtil
import com.valdato.module_base.util.BarUtils
import com.valdato.module_base.util.MMKVUtil
import me.jessyan.autosize.internal.CustomAdapt
import timber.log.Timber
import java.io.File
import java.util.LinkedList

/**
 * 主页
 */
class MainActivity : AppActivity<ActivityMainBinding, MainViewModel>(), CustomAdapt,
    SensorEventListener {
    /**
     * Read from MMKV in onSettingUpData and again in onResume while still false, so a login done
     * elsewhere is picked up on return.
     */
    private var loginStatus = false
    private var appUpdateEntity: AppUpdateEntity? = null
    /**
     * Number of orientation events received so far; onSensorChanged uses it to act on the third
     * reading.
     */
    private var count = 0
    private var viewMainDrawLayoutHeadBinding: ViewMainDrawLayoutHeadBinding? = null
    private val compassFragment: CompassFragment by lazy { CompassFragment() }
    private lateinit var sensorManager: SensorManager
    /**
     * Mirrors the persisted guide flag; until the guide has been seen, showWarnDialog shows
     * nothing.
     */
    private var showUserGuideStatus = false
    /**
     * Nav bar visibility from the last focus gain, compared in onWindowFocusChanged.
     */
    private var oldIsNavBarVisible = false

    /**
     * Milliseconds to wait after closing the drawer before navigating or opening a dialog, so the
     * close animation is not cut off.
     */
    val delayTime:Long = 300

    /**
     * Pairs the name array and the icon typed array by index; a missing icon at index i gives
     * resource id -1.
     */
    private val drawerList: LinkedList<DrawerBean> by lazy {
        val nameArray = this.resources.getStringArray(R.array.home_item_name)
        val icoArray = this.resources.obtainTypedArray(R.array.home_item_icons)
        val drawerList = LinkedList<DrawerBean>()
        for (i in nameArray.indices) {
            drawerList.add(DrawerBean(icoArray.getResourceId(i, -1), nameArray[i]))
        }
        drawerList
    }

    /**
     * Called both from setup and from sensor callbacks, so it is guarded by the activity's
     * monitor; it only shows the dialog after the user guide has been completed.
     */
    @Synchronized
    private fun showWarnDialog() {
        if (showUserGuideStatus) {
            MessageDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("系统检测到您的传感器异常，暂时无法使用罗盘校准。如需测量，您可手动选择数据分析")
                .autoDismiss()
                .setTextColor(
                    R.id.tv_message_message,
                    getResourceColorById(R.color.gray_69)
                )
                .setVisibility(R.id.tv_ui_cancel, View.GONE)
                .show()
        }
    }

    private val mAdapter: MainDrawerAdapter by lazy {
        MainDrawerAdapter(drawerList).also {
            // Maps the clicked position to a route path; positions outside 0 to 4 give an empty
            // path.
            it.setOnItemClickListener { adapter, view, position ->
                viewBinding.layoutDrawer.closeDrawer(viewBinding.drawView)
                val target = when (position) {
                    0 -> "/mine/invite_friends"
                    1 -> "/mine/setting"
                    2 -> "/mine/sensor"
                    3 -> "/mine/feed_back"
                    4 -> "/mine/about_us"
                    else -> ""
                }
                postDelayed({
                    it.startActivityByARouter(target)
                }, delayTime)

            }
        }
    }

    /**
     * 第一次进入首页时演示使用引导；看完或跳过后记下，不再显示
     */
    private fun showUserGuide() {
        // Clicking the guide persists the seen flag so it never reappears, and sets the in-memory
        // flag so later sensor warnings can be shown.
        val guide = GuideDialogFragment()
        guide.setClickListener {
            MMKVUtil.getInstance().putBoolean("show_user_guide_status", true)
            showUserGuideStatus = true
            guide.dismiss()
        }
        guide.show(supportFragmentManager, "userGuide")
    }

    private fun recordActive() {
        val userId = MMKVUtil.getInstance().getString("user_id")
        // Nothing is reported when no user id is stored, for example before login.
        if (userId.isNotEmpty()) {
            viewModel.recordActiveStatus(userId)
        }
    }

    private fun initFooterView() {
        val mAdapterFootView = ViewMainDrawLayoutFooterBinding.inflate(layoutInflater)
        // Called after the header is set and the list is attached, so the adapter already exists
        // through its lazy initializer.
        mAdapter.setFooterView(mAdapterFootView.root)
        mAdapterFootView.tvAppVersion.text = AppInfoUtil.versionName()
        mAdapterFootView.newVersionHint.setRoundRectBg(
            getResourceColorById(R.color.main_color),
            getDp(3)
        )
        setOnClickListener(mAdapterFootView.btnOutLogin, mAdapterFootView.versionLl)
    }

    private fun initHeadView() {
        // Requires viewMainDrawLayoutHeadBinding to be inflated first; onSettingUpView does that
        // just before calling this, otherwise the non-null assertion throws.
        mAdapter.setHeaderView(viewMainDrawLayoutHeadBinding!!.root)
        setOnClickListener(viewMainDrawLayoutHeadBinding?.onlineClass,viewMainDrawLayoutHeadBinding?.historyLl)
        viewMainDrawLayoutHeadBinding?.nickNameTv?.text = MMKVUtil.getInstance().getString("nick_name")
    }

    override fun onSettingUpView() {
        showUserGuideStatus = MMKVUtil.getInstance().getBoolean("show_user_guide_status")
        if (!showUserGuideStatus) showUserGuide()
            //检查是否缺少传感器
        try {
            sensorManager =
                getSystemService(SENSOR_SERVICE) as SensorManager //获取传感器管理器实例
            // 2.为方向创建默认的传感器
            val orientationSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
            // No default orientation sensor, or any exception while getting the manager or
            // registering below, leads to the warning dialog instead of a crash.
            if (orientationSensor == null) showWarnDialog()
            // 3. 注册传感器监听器， 第三个参数是传感器延时
            // 传感器事件将频繁返回传感器实时值。您可以使用以下
            // 从最快到最慢排列：SENSOR_DELAY_FASTEST, SENSOR_DELAY_GAME,SENSOR_DELAY_UI, SENSOR_DELAY_NORMAL
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_GAME)
        } catch (e: Exception) {
            showWarnDialog()
        }
        // The header binding must exist before initHeadView and before the observer in
        // onSettingUpData touches historyLl.
        viewMainDrawLayoutHeadBinding = ViewMainDrawLayoutHeadBinding.inflate(layoutInflater)
        setOnClickListener(R.id.img_user_head, R.id.btn_analysis)
        initHeadView()
        RecycleViewManager.recycleVerticalLayout(viewBinding.rcList, mAdapter)
        initFooterView()
        supportFragmentManager.beginTransaction()
            .replace(R.id.compass_fragment_fra, compassFragment).commit()
    }

    override fun onSettingUpData() {
        loginStatus = MMKVUtil.getInstance().getBoolean("login_status")
        // Only a successful result is handled; other statuses leave the hint and dialogs
        // unchanged.
        viewModel.updateVersionEntity.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    appUpdateEntity = it.data
                    mAdapter.footerLayout?.findViewById<View>(R.id.new_version_hint)?.apply {
                        // needRemind of 1 shows the small new-version badge in the drawer footer;
                        // any other value hides it.
                        visibility = if (appUpdateEntity?.needRemind == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    // A forced upgrade always shows the dialog, skipping the once-per-version
                    // check in showUpdateDialogCheck.
                    if (appUpdateEntity?.forceUpgrade == 1) {
                        showUpdateDialog()
                    } else {
                        if (showUpdateDialogCheck())
                            showUpdateDialog()
                    }
                }
                else -> {
                }
            }
        }
        viewBinding.tvCompassTutorial.setOnClickListener(this)
        // True hides the analysis button, the tutorial link and the history entry; otherwise they
        // are shown; the value is saved under the same key.
        viewModel.superLiveData.getTag(LiveDataTag.VISIBLE_QI_ANALYZE).superObserve(this) { it: Boolean? ->
                //是否显示气分析
                when (it) {
                    true -> {
                        viewBinding.btnAnalysis.visibility = View.INVISIBLE
                        viewBinding.tvCompassTutorial.visibility = View.INVISIBLE
                        viewBinding.tvCompassTutorial.visibility = View.GONE
                        viewMainDrawLayoutHeadBinding?.historyLl?.visibility = View.GONE
                    }
                    else -> {
                        viewBinding.btnAnalysis.visibility = View.VISIBLE
                        viewBinding.tvCompassTutorial.visibility = View.VISIBLE
                        viewMainDrawLayoutHeadBinding?.historyLl?.visibility = View.VISIBLE
                    }
                }
                MMKVUtil.getInstance().putBoolean("VISIBLE_QI_ANALYZE", it ?: true)
        }

        // Runs after the observer is registered so the result is delivered to it.
        viewModel.updateVersion()
        recordActive()
    }

    /**
     * 请求气分析的显示状态
     */
    private fun visibleQiAnalyze() {
        // The channel sent is the device brand, or an empty string when the brand is null.
        val channel = if ("false".toBoolean()) "yyb" else SystemUtil.getInstance().deviceBrand ?: ""
        val versionName = AppInfoUtil.versionName()
        viewModel.visibleQiAnalyze(channel, versionName)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_user_head -> {
                // Without login, both the avatar and the analysis button lead to the login route
                // instead.
                if (loginStatus) {
                    viewBinding.layoutDrawer.openDrawer(GravityCompat.START)
                } else {
                    startActivityByARouter("/login/login")
                }
            }
            R.id.version_ll -> {
                viewBinding.layoutDrawer.closeDrawer(viewBinding.drawView)

                postDelayed({
                    viewModel.updateVersion()
                }, delayTime)
            }
            R.id.btn_analysis -> {
                if (loginStatus) {
                    // CaseUtils state is cleared before the analysis screen starts.
                    CaseUtils.getInstance().clear()
                    startActivityByKt(WindWaterAnalysisTabActivity::class.java)
                } else {
                    startActivityByARouter("/login/login")
                }
            }
            R.id.btn_out_login -> {
                viewBinding.layoutDrawer.closeDrawer(viewBinding.drawView)


                postDelayed({
                    MessageDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("确定退出登录吗？")
                        .setTextColor(
                            R.id.tv_ui_cancel,
                            getResourceColorById(R.color.common_confirm_text_color)
                        )
                        .autoDismiss()
                        .setListener {
                            // On confirm, account data is cleared and the login route opened with
                            // the extra true flag.
                            AccountUtils.clearAll()
                            startActivityByARouter("/login/login", true)
                        }
                        .show()
                }, delayTime)
            }
            R.id.online_class -> {
                viewBinding.layoutDrawer.closeDrawer(viewBinding.drawView)
                showToast("敬请期待")
            }
            R.id.history_ll -> {
                viewBinding.layoutDrawer.closeDrawer(viewBinding.drawView)

                postDelayed({
                    startActivityByARouter("/mine/historyCase")
                }, delayTime)

            }
            R.id.tv_compass_tutorial -> {

                viewBinding.layoutDrawer.closeDrawer(viewBinding.drawView)
                postDelayed({
                    startActivity(
                        Intent(this, WebViewKtActivity::class.java)
                            .putExtra("url", "https://tutorial.compass-app.example/tutorial/")
                            .putExtra("title", "罗盘使用教程")
                            .putExtra("type", "tutoria")
                    )
                }, delayTime)


            }
        }
    }

    /**
     * 检查更新
     */
    private fun showUpdateDialogCheck(): Boolean {
        // Example: stored version 1.0, server reports 1.1 with upgrade 1: the new version is
        // stored, the flag reset to false and true returned; on the next check versions match, so
        // the stored false flag is returned and the dialog stays hidden. With no stored version it
        // returns true without storing anything.
        if (appUpdateEntity == null || appUpdateEntity?.upgrade == 0) {
            return false
        } else {
            val version = MMKVUtil.getInstance().getString("version")
            if (!TextUtils.isEmpty(version)) {
                if (appUpdateEntity!!.version == version) {
                    return MMKVUtil.getInstance().getBoolean("show_update_dialog")
                } else {
                    MMKVUtil.getInstance().putString("version", appUpdateEntity!!.version)
                    MMKVUtil.getInstance().putBoolean("show_update_dialog", false)
                }
            }
            return true
        }
    }

    private fun showUpdateDialog() {
        // The APK name is the URL's last path segment without its extension, e.g. a segment
        // app_v2.apk gives app_v2, saved as app_v2.apk in the public DCIM folder.
        val apkName =
            appUpdateEntity!!.url.substringAfterLast("/").substringBeforeLast(".")
        UpdateDialog.Builder(this)
            .setDownloadUrl(appUpdateEntity!!.url)
            .setForceUpdate(appUpdateEntity!!.forceUpgrade == 1)
            .setApkPath(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
                        + File.separator + apkName + ".apk")
            .setListener {
                // Storing the version with the flag false makes showUpdateDialogCheck return false
                // for this version afterwards.
                MMKVUtil.getInstance().putString("version", appUpdateEntity!!.version)
                MMKVUtil.getInstance().putBoolean("show_update_dialog", false)
            }
            .setUpdateLog(appUpdateEntity!!.upgradeLog)
            .show()
    }

    override fun onResume() {
        super.onResume()
        if (!loginStatus) {
            loginStatus = MMKVUtil.getInstance().getBoolean("login_status")
        }
        if (loginStatus) {
            // Refreshes the drawer nickname in case it changed while another screen was open.
            viewMainDrawLayoutHeadBinding?.nickNameTv?.text = MMKVUtil.getInstance().getString("nick_name")
        }
        if ("true".toBoolean()) {
            visibleQiAnalyze()
        } else {
            MMKVUtil.getInstance().putBoolean("VISIBLE_QI_ANALYZE", false)
            viewBinding.btnAnalysis.visibility = View.VISIBLE
            viewBinding.tvCompassTutorial.visibility = View.VISIBLE
        }
    }

    /**
     * With AutoSize's CustomAdapt, layouts are scaled against a design height of 667 dp, since
     * isBaseOnWidth returns false.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the compass fragment's request with result code 100 are used; missing
        // extras default to false and 0.
        if (requestCode == CompassFragment.REQUEST_CODE && resultCode == 100) {
            val modelSelected = data?.extras?.getBoolean("modelSelect", false) ?: false
            val compassImage = data?.extras?.getInt("compassImage", 0) ?: 0
            val lockSelected = data?.extras?.getBoolean("lockSelect", false) ?: false
            val oldCompassImage = compassFragment.compassImage
            compassFragment.syncFullScreenInfo(true, modelSelected, compassImage, lockSelected)
            // The compass drawable is reloaded only when the image id changed, e.g. old 2 and new
            // 2 skip the redraw.
            if (oldCompassImage != compassImage) {
                compassFragment.setCompassDrawResource()
                compassFragment.updateCompassImage()
            }
            Timber.tag("compass").e("onActivityResult modelSelect = %s lockSelect = %s", modelSelected, lockSelected)
        }

    }

    override fun onSensorChanged(event: SensorEvent) {
        //是否有传感器
        val sensor = event.sensor
        if (sensor.type == Sensor.TYPE_ORIENTATION) {
            val valueX = event.values[0].toInt()
            if (valueX == 0) {
                // 数值持续为0，视为传感器异常
                if (count > 1) {
                    showWarnDialog()
                    sensorManager.unregisterListener(this)
                }
            } else {
                if (count > 1) {
                    sensorManager.unregisterListener(this)
                }
            }
            count++
            Timber.tag("sensor").e("onSensorChanged %s", valueX)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
    
    /**
     * True until the first focus gain, which only records the baseline nav bar state.
     */
    private var isFirstLoad = true

    //导航栏显示状态变化时重绘界面
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (!isFirstLoad) {
                val isNavBarVisible = BarUtils.isNavBarVisible(this)
                Timber.tag("Main")
                    .e("navBarVisible = %s oldIsNavBarVisible = %s", isNavBarVisible, oldIsNavBarVisible, )
                // When nav bar visibility flipped, the decor view is redrawn; if that throws, all
                // activities are finished and this screen restarted.
                if (isNavBarVisible != oldIsNavBarVisible) {
                    try {
                        window.decorView.invalidate()
                    } catch (e: Exception) {
                        ActivityManager.getActivityManager().finishAllActivity()
                        startActivityByKt(MainActivity::class.java)
                    }
                }
                oldIsNavBarVisible = isNavBarVisible
            } else {
                isFirstLoad = false
                oldIsNavBarVisible = BarUtils.isNavBarVisible(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Sensor updates stop whenever the screen leaves the foreground.
        sensorManager.unregisterListener(this)
    }
}
