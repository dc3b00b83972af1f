/*
 * Drives a compass screen. A CompassView reports each heading through a listener, and the fragment
 * turns that angle into text for the facing direction and for the opposite one, using string-array
 * resources indexed by CompassDegreeUtil. Toolbar clicks toggle manual/auto rotation, the lock,
 * the compass face, the full-screen page and screenshot sharing. That state is kept in
 * modelSelect, lockSelect, compassImage and screenModeSelect. onSettingUpView must run first to
 * bind views and the listener, and syncModelAndLock posts to the view so the mode and lock are
 * applied after layout.
 */
package com.example.module_main.fragment

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.example.module_main.R
import com.example.module_main.activity.MainActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.valdato.module_app.manager.ThreadPoolManager
import com.valdato.module_app.util.CompassDegreeUtil
import com.valdato.module_app.widget.GifDialogFragment
import com.valdato.module_app.widget.compass.CompassView
import com.valdato.module_base.base.LazyFragment
import com.valdato.module_base.callback.INormalClickListener
import com.valdato.module_base.extend.getDp
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.extend.startActivityByARouter
import com.valdato.module_base.util.ActivityManager
import com.valdato.module_base.util.BitmapUtil
import com.valdato.module_base.util.ContextUtil
import com.valdato.module_base.util.ImageUtils
import com.valdato.module_base.util.MMKVUtil
import com.valdato.umeng.Platform
import com.valdato.umeng.UmengShare
import com.example.module_main.dialog.ScreenshotShareDialogFragment
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

//指南针
class CompassFragment : LazyFragment(), View.OnClickListener {
    /**
     * The lateinit views are assigned only in onSettingUpView, so switchManual, setLock,
     * switchFullScreen or a click handler run before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var compassModelImg: ImageView //模式（手动/自动）
    private lateinit var screenModelImg: ImageView //屏幕（全屏/还原）
    private lateinit var lockControllerImg: ImageView //锁（锁定/解锁）图标
    private lateinit var screenModelTv: TextView //全屏 or 还原
    /**
     * Created lazily by showHint on first need and then reused, so later hints show the same
     * instance.
     */
    private var gifDialogFragment: GifDialogFragment? = null
    private var imgChangeCompassMode: View? = null //切换罗盘
    private var tvChangeCompassMode: View? = null
    private var imgScreenshots: View? = null
    private var tvScreenshots: View? = null
    private var layoutContent: LinearLayout? = null
    private var layoutBottomTab: LinearLayout? = null
    private var layoutBottomLock: LinearLayout? = null
    private var compassSubDesTv: TextView? = null
    private var compassMainDesTv: TextView? = null
    private var bottomCompassMainDesTv: TextView? = null
    private var bottomCompassSubDesTv: TextView? = null
    /**
     * Gate for screenshots(): set true when a capture starts and cleared on failure, on an
     * exception, or when the share dialog's click listener fires; while true, further taps return
     * at once.
     */
    private var isShow = false
    /**
     * In finger-rotation mode this holds tempOrientation minus the reported angle;
     * saveOrientationChange copies it into tempOrientation.
     */
    private var lastOrientation = 0f //最后一次方向
    /**
     * Updated from every sensor-driven change and used as the baseline that finger rotation
     * subtracts from.
     */
    private var tempOrientation = 0f //临时得到的方向值
    /**
     * Loaded from the MMKV key "showSensorDialog"; once true, showHint does nothing.
     */
    private var isShowGifDialog = false //是否显示动图坐标系统提示
    /**
     * Written on each orientation change after normalisation, so a negative input ends up in
     * 0..360 and a positive input keeps its value.
     */
    var currentOrientation = 0f // 获得当前指向的方向角度值 【正北0-360递增】
        private set
    private var screenshotsListener: INormalClickListener? = null
    /**
     * true means manual; syncModelAndLock passes it to openRotate(Boolean).
     */
    var modelSelect = true //罗盘模式（手动/自动）：默认选择手动
    /**
     * When false, the full-screen button finishes the top activity, and onSettingUpView restores
     * the default scale after 100 ms; when true, the button opens the full-screen page.
     */
    private var screenModeSelect = true //屏幕模式（全屏/还原）：默认选择全屏
    var lockSelect = false //锁模式(锁定/解锁）: 默认解锁
    /**
     * Holds a CompassImage ordinal, not the enum; the face, the subtitle and the drawable id are
     * all chosen by comparing against ordinals.
     */
    var compassImage = CompassImage.DEFAULT.ordinal
    /**
     * Kept in step with compassImage by setCompassDrawResource and switchCompassImage.
     */
    var compassImageDrawableId = R.drawable.luop //罗盘资源ID
    /**
     * Receives the new lock value from the lock button and from setLock.
     */
    var onLockCallBack: ((Boolean) -> Unit)? = null // 自动 --> 锁定 回调
    private var compassView: CompassView? = null
    /**
     * Set on every orientation change to the index that CompassDegreeUtil returns for the current
     * angle.
     */
    var positionByCompassAngle = 0 //根据罗盘得到的角度返回所在的地支二十四山索引：方便调取位置的名字
        private set

    //二十四山 指南针二十四山对应资源名
    private val twentyFourMountainByZSArray: Array<String> by lazy {
        // The twenty-four-mountain arrays are read on first access from the listener and share one
        // index, so each must have an entry for every index getTwentyFourMountainIndexByDegree can
        // return.
        resources.getStringArray(R.array.twenty_four_mountain_by_zs)
    }

    //二十四山 指南针二十四山丙申之类
    private val twentyFourMountainByJXArray: Array<String> by lazy {
        resources.getStringArray(R.array.twenty_four_mountain_by_jx)
    }

    //二十四山 分金
    private val twentyFourMountainSundayDegreeByArray: Array<String> by lazy {
        resources.getStringArray(R.array.twenty_four_mountain_by_sunday_degree)
    }

    //八八六十四卦 所在卦
    private val gyfjByGuaArray: Array<String> by lazy {
        // gyfj_gua is indexed by gyfjIndex / 6, while the two yao arrays use the full index, so
        // gyfj_gua needs one entry per six yao entries.
        resources.getStringArray(R.array.gyfj_gua)
    }

    //八八六十四卦 所在八八数-几几
    private val gyfjByGY1Array: Array<String> by lazy {
        resources.getStringArray(R.array.gyfj_gua_yao1)
    }

    //八八六十四卦 所在八八数-几爻
    private val gyfjByGY2Array: Array<String> by lazy {
        resources.getStringArray(R.array.gyfj_gua_yao2)
    }

    //旋转小数格式化
    var decimalFormat = DecimalFormat(".00", DecimalFormatSymbols(Locale.ROOT))

    //截屏回调
    fun setScreenshotsListener(listener: INormalClickListener) {
        // Set this before onSettingUpView. addMyFrame then gets true, and the screenshot button
        // calls this listener instead of screenshots().
        this.screenshotsListener = listener
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_compass
    }

    override fun onSettingUpView(view: View) {
        //是否显示动图坐标系统（提示镜像问题）
        isShowGifDialog = MMKVUtil.getInstance().getBoolean("showSensorDialog")
        // 初始化文
        compassMainDesTv = view.findViewById(R.id.compass_main_des)
        compassSubDesTv = view.findViewById(R.id.compass_sub_des)
        bottomCompassMainDesTv = view.findViewById(R.id.bottom_compass_main_des)
        bottomCompassSubDesTv = view.findViewById(R.id.bottom_compass_sub_des)
        layoutBottomLock = view.findViewById(R.id.layout_bottom_lock)
        layoutBottomTab = view.findViewById(R.id.layout_bottom_tab)
        imgChangeCompassMode = view.findViewById(R.id.img_change_compass_mode)
        tvChangeCompassMode = view.findViewById(R.id.tv_change_compass_mode)
        layoutContent = view.findViewById(R.id.layout_content)
        compassView = view.findViewById(R.id.compass_view)
        imgScreenshots = view.findViewById(R.id.img_screenshots)
        tvScreenshots = view.findViewById(R.id.tv_screenshots)

        //锁住布局
        lockControllerImg = view.findViewById(R.id.lock_img)
        lockControllerImg.setOnClickListener(this)

        // Captured by the listener. showHint re-reads the key, so a guide finished later lets a
        // later hint show.
        var showUserGuideStatus = MMKVUtil.getInstance().getBoolean("show_user_guide_status")// 初始值
        compassView?.setLister(object : CompassView.CompassLister {
            override fun onOrientationChange(orientation: Float, isFingersRotate: Boolean) {
                var fixedOrientation = orientation
                //是否手单转动 : 固定角度获得
                if (isFingersRotate) {
                    // isFingersRotate=true 以前距离度数转动到现在距离度数， 中间旋转多少度
                    lastOrientation = tempOrientation - fixedOrientation
                    // Only values above 360 are reduced here; large negative values are reduced in
                    // the negative branch below.
                    if (lastOrientation > 360) {
                        //手指逆时针滑动的角度，经过了全屏一圈: lastOrientation已经大于360度了。
                        lastOrientation %= 360
                    }
                    //流畅动画
                    fixedOrientation = decimalFormat.format(lastOrientation).toFloat()
                } else {
                    //指南针转动时,当前距离度数
                    tempOrientation = fixedOrientation
                }

                // Example: -400 % 360 is -40, and adding 360 gives 320; for -90, only the addition
                // applies, giving 270.
                if (fixedOrientation < 0) {
                    //逆时针走负数，显示出来数据不用：所以重新计算
                    if (fixedOrientation < -360) {
                        fixedOrientation %= 360
                    }
                    fixedOrientation += 360
                }

                //改变当前角度值
                this@CompassFragment.currentOrientation = fixedOrientation

                //根据方向角度设置所在二十山内容作用：设置所在二十四所在的名字
                val position = CompassDegreeUtil.getTwentyFourMountainIndexByDegree(fixedOrientation)
                positionByCompassAngle = position

                CompassDegreeUtil.getGYFJIndexByDegree(fixedOrientation)

                //二十四山正神方向（如：正寅、正卯）
                val zsDesStr = twentyFourMountainByZSArray[position].substring(0, 1)
                //二十四山方间向（如：艮寅、甲寅）
                var jxDesStr = twentyFourMountainByJXArray[position]
                //纵向方向字符只允许存在2个以内
                if (jxDesStr.length !in 0..2) {
                    jxDesStr = jxDesStr.substring(0, 2)
                }
                // The text joins the direction, the trimmed entry, the fen-jin entry and "分金",
                // then the angle to one decimal; e.g. 123.456 prints as 123.5°.
                compassMainDesTv?.let { tv ->
                    val jxDescription = String.format(
                        "%s%s%s%s %.1f°",
                        zsDesStr + "向",
                        jxDesStr,
                        twentyFourMountainSundayDegreeByArray[position],
                        "分金",
                        fixedOrientation
                    )
                    tv.text = jxDescription
                }

                // Any ordinal other than the three named ones, including DEFAULT, shows 简易罗盘;
                // switchCompassImage repeats this mapping.
                compassSubDesTv?.let { tv ->
                    tv.text =
                        if (compassImage == CompassImage.COMPREHENSIVE.ordinal)
                            "综合罗盘"
                        else if (compassImage == CompassImage.TERNARY.ordinal)
                            "三元罗盘"
                        else if (compassImage == CompassImage.SANHE.ordinal)
                            "三合罗盘"
                        else
                            "简易罗盘"
                }


                //背面方向的角度（与当前方向相差180度）
                val reverseOrientation =
                    if (fixedOrientation > 180)
                        // Example: 200 gives 20 and 90 gives 270; exactly 180 is not above 180, so
                        // it gives 360.
                        fixedOrientation - 180
                    else fixedOrientation + 180

                //根据方向角度设置所在二十四山内容作用：设置所在二十四所在的名字
                val bottomPosition =
                    CompassDegreeUtil.getTwentyFourMountainIndexByDegree(reverseOrientation)
                // Drives the hexagram line: e.g. index 13 takes gua entry 2 (13 / 6) and yao
                // entries 13.
                val bottomGyfjPosition =
                    CompassDegreeUtil.getGYFJIndexByDegree(reverseOrientation)
                //二十四山正神方向（如：正寅、正卯）
                val bottomZsDesStr = twentyFourMountainByZSArray[bottomPosition].substring(0, 2)
                //二十四山方间向（如：艮寅、甲寅）
                var bottomJxDesStr = twentyFourMountainByJXArray[bottomPosition]
                //纵向方向字符只允许存在2个以内
                if (bottomJxDesStr.length !in 0..2) {
                    bottomJxDesStr = bottomJxDesStr.substring(0, 2)
                }
                bottomCompassMainDesTv?.let { tv ->
                    val jxDescription = String.format(
                        "%s%s%s%s %.1f°",
                        bottomZsDesStr,
                        bottomJxDesStr,
                        twentyFourMountainSundayDegreeByArray[bottomPosition],
                        "分金",
                        reverseOrientation

                    )
                    tv.text = jxDescription
                }

                bottomCompassSubDesTv?.let { tv ->
                    tv.text = String.format(
                        "%s%s%s爻",
                        gyfjByGuaArray[bottomGyfjPosition / 6],
                        gyfjByGY1Array[bottomGyfjPosition],
                        gyfjByGY2Array[bottomGyfjPosition]
                    )
                }

            }

            // Makes the last finger offset the baseline that the next finger-driven
            // onOrientationChange subtracts from.
            override fun saveOrientationChange() {
                tempOrientation = lastOrientation
            }

            // If the user guide has not yet been shown, this re-reads its status and resets the
            // flag so a later call can try again. Otherwise it persists "showSensorDialog", so
            // later fragments skip the hint via onSettingUpView.
            override fun showHint() {
                //动图提示
                if (!isShowGifDialog) {
                    isShowGifDialog = true
                    if (!showUserGuideStatus) {
                        showUserGuideStatus =
                            MMKVUtil.getInstance().getBoolean("show_user_guide_status")
                        isShowGifDialog = false
                        return
                    }
                    MMKVUtil.getInstance().putBoolean("showSensorDialog", true)
                    if (gifDialogFragment == null)
                        gifDialogFragment =
                            GifDialogFragment.getInstance("当前磁场异常，请按照如图所示校准磁场")
                    // Removes an already added instance first, because showing a DialogFragment
                    // that is still added throws IllegalStateException.
                    if (gifDialogFragment?.isAdded!!) {
                        childFragmentManager.beginTransaction().remove(gifDialogFragment!!)
                            .commit()
                    }
                    // Not cancelable, so it closes only through its own controls.
                    gifDialogFragment?.setCancelable(false)
                    gifDialogFragment?.show(childFragmentManager, "gifDialogFragment")
                }

            }
        })

        //截屏
        view.findViewById<LinearLayout>(R.id.screenshots).setOnClickListener(this)
        //切换罗盘
        view.findViewById<LinearLayout>(R.id.change_model_ll).setOnClickListener(this)
        //自动/手动切换
        view.findViewById<LinearLayout>(R.id.compass_model_ll).setOnClickListener(this)
        compassModelImg = view.findViewById(R.id.compass_model)
        //重置位置
        view.findViewById<LinearLayout>(R.id.compass_center_ll).setOnClickListener(this)
        //全屏切换
        view.findViewById<LinearLayout>(R.id.screen_model_ll).setOnClickListener(this)
        screenModelImg = view.findViewById(R.id.screen_model_img)
        screenModelTv = view.findViewById(R.id.screen_model_tv)
        // The order matters: switchFullScreen sets the icon, the label and the text sizes;
        // setCompassDrawResource then maps compassImage (possibly set by syncFullScreenInfo) to an
        // id before setCompassImageUI builds the face from it.
        switchFullScreen()
        setCompassDrawResource()
        setCompassImageUI(compassImageDrawableId)
        //非全屏模式下延迟恢复默认缩放
        if (!screenModeSelect) {
            // Posted 100 ms later so the compass has been laid out before its scale is reset.
            postDelayed(Runnable { setDefaultScale() }, 100)
        }
        // 全屏界面的罗盘按打开时传来的模式与锁定显示
        syncModelAndLock()
    }

    /**
     *  设置罗盘图标ID
     */
    fun setCompassDrawResource() {
        // An unrecognised ordinal keeps the previous drawable id.
        compassImageDrawableId = if (compassImage == CompassImage.DEFAULT.ordinal) {
            R.drawable.luop
        } else if (compassImage == CompassImage.COMPREHENSIVE.ordinal) {
            R.drawable.compass_comprehensive
        } else if (compassImage == CompassImage.TERNARY.ordinal) {
            R.drawable.compass_ternary
        } else if (compassImage == CompassImage.SANHE.ordinal) {
            R.drawable.compass_sanwa
        } else {
            compassImageDrawableId
        }
    }

    /**
     *  更新罗盘转盘
     */
    fun updateCompassImage() {
        // Decodes at 320 dp and swaps only the bitmap, whereas setCompassImageUI removes the
        // children and adds a new frame.
        val bg =
            BitmapUtil.getResourceBitmap(resources, compassImageDrawableId, getDp(320).toInt())
        compassView?.setCompassBitmap(bg)
    }

    /**
     * 切换全屏模式
     */
    private fun switchFullScreen() {
        // When screenModeSelect is true this shows full_screen and "全屏" with the smaller text
        // sizes; when false it shows revers_screen, "还原" and the larger sizes.
        selectorImg(screenModelImg, R.drawable.revers_screen, R.drawable.full_screen, screenModeSelect)
        selectorText(screenModelTv, "全屏", "还原", screenModeSelect)
    }

    private fun setCompassImageUI(bg: Int) {
        val bitmapCompass = BitmapUtil.getResourceBitmap(resources, bg, getDp(320).toInt())
        compassView?.removeAllViews()
        // The second argument is true only when an outside screenshot listener is set.
        compassView?.addMyFrame(bitmapCompass, screenshotsListener != null)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.lock_img -> {
                // Flips the lock, redraws the icon, then tells the view and the callback the new
                // value.
                lockSelect = !lockSelect
                switchLockControllerImg()
                compassView?.setCompassLock(lockSelect)
                onLockCallBack?.invoke(lockSelect)
            }

            R.id.compass_model_ll -> {
                modelSelect = !modelSelect
                switchManual()
                compassView?.openRotate()
                // The display is switched back on only while unlocked.
                if (!lockSelect) {
                    compassView?.isScreenShow(true)
                }
            }

            R.id.compass_center_ll -> compassView?.center()
            R.id.screenshots -> { //保存到相册
                val xxPermissions = XXPermissions.with(this)
                // On API 28 and above this requests MANAGE_EXTERNAL_STORAGE by name; below that it
                // requests the storage group.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    xxPermissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                } else {
                    xxPermissions.permission(Permission.Group.STORAGE)
                }
                xxPermissions.request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // Acts only when every requested permission is granted; a partial grant
                        // does nothing.
                        if (all) {
                            if (screenshotsListener == null) {
                                screenshots()
                            } else {
                                screenshotsListener?.click()
                            }
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // A permanent denial sends the user to the permission settings page
                        // through XXPermissions with the application context.
                        if (never) {
                            showToast("被永久拒绝授权，请手动授予存储权限")
                            XXPermissions.startPermissionActivity(
                                ContextUtil.getContext(),
                                permissions
                            )
                        } else {
                            showToast("获取存储权限失败")
                        }
                    }
                })
            }

            R.id.screen_model_ll -> {
                // Finishes whichever activity ActivityManager reports on top.
                if (!screenModeSelect) { //当前是正常模式：点击即还原
                    ActivityManager.getActivityManager().topActivity().finish()
                    return
                }

                //当前是正常全屏模式。点击页全屏
                switchFullScreen()
                // The keys carry the current state to the full-screen page; isDialogFullScreen is
                // true when the host context is not MainActivity.
                val bundle =
                    bundleOf(
                        "isFullScreen" to !screenModeSelect, //是否全屏模式
                        "modelSelect" to modelSelect, //是否手动模式
                        "compassImage" to compassImage,
                        "lockSelect" to lockSelect,
                        //区分是在是弹框全屏 还是 跳转activity
                        "isDialogFullScreen" to (context !is MainActivity)
                    )
                startActivityByARouter(
                    "/main/FullScreenCompass",
                    bundle,
                    REQUEST_CODE
                )
            }

            R.id.change_model_ll -> {
                switchCompassImage()
                updateCompassImage()
                // setLock runs switchLockControllerImg while lockSelect is still true, so after
                // the field flips, the icon is redrawn to show the unlocked state.
                if (lockSelect) { //锁定状态下切换了，会修改锁为 解锁
                    setLock(!lockSelect)
                    this.lockSelect = !this.lockSelect
                    switchLockControllerImg()
                }
            }
        }
    }

    //切换锁定模式
    private fun switchLockControllerImg() {
        // lockSelect true shows the lock drawable, and false shows unlock.
        selectorImg(lockControllerImg, R.drawable.unlock, R.drawable.lock, lockSelect)
    }

    //切换自动与手动模式的图标
    fun switchManual() {
        // modelSelect true (manual) shows auto_controller, and false shows manual_controller.
        selectorImg(compassModelImg, R.drawable.manual_controller, R.drawable.auto_controller, modelSelect)
    }

    //切换罗盘：依次循环 简易 -> 三元 -> 三合 -> 简易
    private fun switchCompassImage() {
        // COMPREHENSIVE also moves to TERNARY, so this method never selects it; it is reached only
        // by assigning compassImage or through syncFullScreenInfo.
        if (compassImage == CompassImage.DEFAULT.ordinal) {
            compassImageDrawableId = R.drawable.compass_ternary
            compassImage = CompassImage.TERNARY.ordinal
        } else if (compassImage == CompassImage.COMPREHENSIVE.ordinal) {
            compassImageDrawableId = R.drawable.compass_ternary
            compassImage = CompassImage.TERNARY.ordinal
        } else if (compassImage == CompassImage.TERNARY.ordinal) {
            compassImageDrawableId = R.drawable.compass_sanwa
            compassImage = CompassImage.SANHE.ordinal
        } else if (compassImage == CompassImage.SANHE.ordinal) {
            compassImageDrawableId = R.drawable.luop
            compassImage =  CompassImage.DEFAULT.ordinal
        }
        // The subtitle is updated at once instead of waiting for the next orientation change.
        compassSubDesTv?.let { tv ->
            tv.text =
                if (compassImage == CompassImage.COMPREHENSIVE.ordinal)
                    "综合罗盘"
                else if (compassImage == CompassImage.TERNARY.ordinal)
                    "三元罗盘"
                else if (compassImage == CompassImage.SANHE.ordinal)
                    "三合罗盘"
                else
                    "简易罗盘"
        }
    }

    /**
     * 截图
     */
    @Synchronized
    private fun screenshots() {
        // @Synchronized plus isShow make a second tap return while a capture is still pending.
        if (isShow) {
            return
        }
        isShow = true
        // The capture runs on the pool thread, so toasts from this block are posted back with
        // post.
        ThreadPoolManager.getInstance().execute {
            try {
                BitmapUtil.convertLayoutToBitmap(activity, object : BitmapUtil.OnConvertBitmapListener {
                    override fun onSuccess(bm: Bitmap?) {
                        val baos = ByteArrayOutputStream()
                        // Android ignores the quality argument for PNG; the bytes are passed to
                        // the share dialog.
                        bm?.compress(Bitmap.CompressFormat.PNG, 60, baos)
                        val dialogFragment =
                            ScreenshotShareDialogFragment.getInstance(baos.toByteArray())
                        dialogFragment.setOnShareListener(object : UmengShare.OnShareListener {
                            override fun onSucceed(platform: Platform) {}
                            override fun onError(platform: Platform, t: Throwable?) {
                                showToast("分享失败：${t?.message}")
                            }
                        })
                        // The flag is reset only when this listener fires, so until then the
                        // screenshot button does nothing.
                        dialogFragment.setNormalClickListener(object : INormalClickListener {
                            override fun click() {
                                isShow = false
                            }
                        })
                        dialogFragment.isCancelable = false
                        dialogFragment.show(childFragmentManager, "screenshotShareDialogFragment")
                        // Also writes the bitmap to the album under the app-name folder; a null
                        // file shows the "点击过快" toast.
                        val file = ImageUtils.save2Album(bm, getResourceStringById(R.string.app_name_main), Bitmap.CompressFormat.PNG, 80, true)
                        if (file == null) {
                            post { showToast("点击过快") }
                        }
                            Timber.tag("TAG").e("CompassFragment saveBitmapToPublicPictures = ${file?.absolutePath}")
                    }

                    // A failed conversion clears the gate so the user can retry.
                    override fun onFailure() {
                        isShow = false
                        post { showToast("截图失败") }
                    }
                })
            } catch (e: Exception) {
                // An exception thrown while starting the conversion clears the gate on the main
                // thread and shows a toast.
                post {
                    isShow = false
                    showToast("点击过快")
                }
            }
        }
    }

    //背面与正面UI切换
    private fun selectorText(
        textView: TextView, selectTextStr: String,
        normalTextStr: String, isSelect: Boolean
    ) {
        // Passes the inverted flag, so a selected label gets the smaller text sizes.
        textView.text = if (isSelect) selectTextStr else normalTextStr
        //实际需要底边框改变
        changeText(!isSelect)
    }

    //改变字体大小
    fun changeText(isSelect: Boolean) {
        // true applies 20/16 sp and false applies 15/13 sp; compassSubDesTv keeps its size either
        // way.
        if (isSelect) {
            bottomCompassMainDesTv?.textSize = 20f
            bottomCompassSubDesTv?.textSize = 16f
            compassMainDesTv?.textSize = 20f
        } else {
            bottomCompassMainDesTv?.textSize = 15f
            bottomCompassSubDesTv?.textSize = 13f
            compassMainDesTv?.textSize = 15f
        }
    }

    private fun selectorImg(
        view: ImageView, selectDrawableId: Int,
        normalDrawableId: Int, isSelect: Boolean
    ) {
        // isSelect true shows the third argument and false shows the second; callers pass their
        // ids in that order.
        view.setImageDrawable(if (isSelect) getResourceDrawableById(normalDrawableId) else getResourceDrawableById(selectDrawableId))
    }

    /**
     *  同步横竖屏模式切换状态
     *  @param  fullScreen  是否为全屏模式 true：是全屏模式
     */
    fun syncFullScreenInfo(fullScreen: Boolean = false, compassImage: Int) {
        // Only stores the values; they take effect when onSettingUpView runs. Because fullScreen
        // has a default but compassImage does not, omitting fullScreen needs a named compassImage
        // argument.
        screenModeSelect = fullScreen
        this.compassImage = compassImage
    }

    /**
     *  同步罗盘全屏界面
     *  @param  fullScreen  是否为全屏模式 true：是全屏模式
     *  @param  compassImage  罗盘类型
     */
    fun syncFullScreenInfo(
        fullScreen: Boolean, isManual: Boolean, compassImage: Int,
        lockSelect: Boolean
    ) {
        // The mode and lock are applied through syncModelAndLock, but the face follows the new
        // compassImage only once setCompassDrawResource and setCompassImageUI run, as in
        // onSettingUpView.
        this.screenModeSelect = fullScreen
        this.compassImage = compassImage
        this.modelSelect = isManual
        this.lockSelect = lockSelect
        syncModelAndLock()
    }

    // 罗盘按 modelSelect 与 lockSelect 设置；罗盘在首次布局后才建好，所以放到其后执行
    private fun syncModelAndLock() {
        // If compassView is still null, nothing is posted and the values wait for onSettingUpView.
        compassView?.post {
            switchManual()
            openRotate(modelSelect)
            setLock(lockSelect)
        }
    }

    fun openRotate(rotate: Boolean) {
        // The view's toggle runs only when its rotate state differs from the request; with a null
        // view the condition is true, but the safe call does nothing.
        if (compassView == null || rotate != compassView!!.isOpenRotate) {
            compassView?.openRotate()
        }
    }


    //返回当前正指南针
    fun compassView(): CompassView? {
        return compassView
    }

    //设置锁定模式
    fun setLock(lockSelect: Boolean) {
        // The icon follows the lockSelect field, while the view and the callback receive the
        // parameter.
        switchLockControllerImg()
        compassView?.setCompassLock(lockSelect)
        onLockCallBack?.invoke(lockSelect)
    }

    //设置默认的scale
    private fun setDefaultScale() {
        compassView?.setDefaultScale()
    }

    /**
     * Turns off both the gradienter and the compass display while paused.
     */
    override fun onPauseOpt() {
        super.onPauseOpt()
        compassView?.setGradienterScreenShow(false)
        compassView?.isScreenShow(false)
    }

    /**
     * Stays false until the first onResumeOpt, so the first resume skips the restore below.
     */
    var isFirstLoad = false //标记是否为第一次加载该页面

    override fun onResumeOpt() {
        super.onResumeOpt()
        if (isFirstLoad) { //非第一次
            //未锁定且为手动模式时恢复显示
            if (!lockSelect && modelSelect) {
                compassView?.setGradienterScreenShow(true)
                compassView?.isScreenShow(true)
            }
        } else {
            isFirstLoad = true
        }
    }

    /**
     * Switches both displays off when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        compassView?.isScreenShow(false)
        compassView?.setGradienterScreenShow(false)
    }

    override fun onSettingUpData() {}

    companion object {
        /**
         * Passed to startActivityByARouter when opening the full-screen page.
         */
        const val REQUEST_CODE = 100
    }
}
