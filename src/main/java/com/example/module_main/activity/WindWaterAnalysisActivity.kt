/*
 * Drives a screen where the user enters one location's analysis data and then starts the analysis.
 * It reads the location and edit flags from the launching bundle and shows a list of header rows
 * inside the main RecyclerView. It can also add a 动象 header list and a 静象 footer list. Compass
 * readings arrive through onActivityResult, and refreshItemByCompassAngle maps each one to a
 * 24-mountain index and rewrites the row that was tapped. The analysis button runs
 * extractCommitData, which checks the header rows and flattens them into string fields and a
 * semicolon-joined danzi string; onClick then bundles these into MeasurementResultActivity.
 * Keyboard callbacks scroll the focused row above the keyboard, and back or close asks for
 * confirmation when data has been entered.
 */
package com.example.module_main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.example.module_main.R
import com.example.module_main.RideLineUtil
import com.example.module_main.adapter.WindWaterAnalysisHeadViewHolder
import com.example.module_main.databinding.ActivityWindWaterAnalysisBinding
import com.example.module_main.databinding.ViewWaterAnalysisDongxiangHeadBinding
import com.example.module_main.databinding.ViewWaterAnalysisFooterBinding
import com.example.module_main.databinding.ViewWaterAnalysisHeadBinding
import com.example.module_main.dialog.CompassDialog
import com.example.module_main.dialog.ScreenshotShareDialogFragment
import com.example.module_main.entity.AnalysisEnum
import com.example.module_main.entity.AnalysisItemBean
import com.example.module_main.entity.WindWaterHeadBean
import com.example.module_main.fragment.CompassFragment
import com.example.module_main.livedata.LiveDataTag
import com.example.module_main.util.CaseUtils
import com.example.module_main.viewmodel.WindWaterViewModel
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.ui.WebViewKtActivity
import com.valdato.module_app.util.CompassDegreeUtil
import com.valdato.module_app.util.KeyboardUtils
import com.valdato.module_app.widget.dialog.InputDialog
import com.valdato.module_app.widget.dialog.MenuDialog
import com.valdato.module_app.widget.dialog.MessageDialog
import com.valdato.module_app.widget.dialog.SelectDialog
import com.valdato.module_base.base.BaseDialog
import com.valdato.module_base.callback.INormalClickListener
import com.valdato.module_base.extend.startActivityByKt
import com.valdato.module_base.kt.RecycleViewManager
import com.valdato.module_base.util.BarUtils
import com.valdato.module_base.util.GlideUtils
import com.valdato.module_base.util.ImageUtils
import com.valdato.module_base.util.MMKVUtil
import com.valdato.module_base.util.ScreenUtils
import com.valdato.module_base.util.SizeUtils
import java.io.ByteArrayOutputStream
import java.util.LinkedList
import timber.log.Timber

class WindWaterAnalysisActivity: AppActivity<ActivityWindWaterAnalysisBinding, WindWaterViewModel>() {
    companion object {
        /**
         * Bundle keys read in onSettingUpView and onSettingUpData. HEAD_LIST, DX_LIST and JX_LIST
         * name the serialized lists that edit mode restores.
         */
        const val LOCATION_NAME = "locationName"
        const val LOCATION_TYPE = "locationType"
        const val LOCATION_ID = "id"
        const val TabId = "TabId"
        const val TITLE_ICON = "title_icon"
        const val TabName = "TabName"
        const val IS_EDIT = "isEdit"
        const val DONG_XIANG_FLAG = "dynamicCustomFlag"
        const val JING_XIANG_FLAG = "staticCustomFlag"
        const val DX_LIST = "dxList"
        const val JX_LIST = "jxList"
        const val HEAD_LIST = "headList"
        /**
         * Becomes the second label of a 来龙 QUIET row when the observer loads rows for SHUIFA or
         * SHANFA.
         */
        const val UNKNOW = "未知"

        /**
         * Values for djXiang: 1 routes to dongXiangHeadAdapter and 2 to jingXiangFooterAdapter.
         * Any other value, including the default 0, targets the header rows.
         */
        const val dongXiang = 1
        const val jingXiang = 2
    }
    private lateinit var locationName: String
    lateinit var locationType: String
    /**
     * Footer view whose height is set to the keyboard height in automaticEditTextShow. The
     * soft-input listener removes it when the keyboard hides.
     */
    lateinit var placeholderView: TextView
    /**
     * Set true only when automaticEditTextShow measures a keyboard. Touching the list or a hidden
     * keyboard clears it.
     */
    private var keyboardIsShow = false
    /**
     * Stops screenshots from running again until the share dialog's click callback, or a failure,
     * resets it.
     */
    private var isShow = false
    private var tabName = ""
    private var listId = ""
    private var tabId = ""


    var compassDialog: CompassDialog? = null
    private var titleIcon = ""
    private var waterAnalysisHeadBinding: ViewWaterAnalysisHeadBinding? = null
    var dongXiangHeadBinding: ViewWaterAnalysisDongxiangHeadBinding? = null
    var jingXiangFooterBinding: ViewWaterAnalysisFooterBinding? = null
    /**
     * The list targeted by the next compass result. onActivityResult passes it to
     * refreshItemByCompassAngle together with clickPosition.
     */
    var djXiang = 0
    private var isEdit = false
    /**
     * -1 means no row is waiting for a reading, so onActivityResult drops the degree.
     */
    var clickPosition = -1

    var isAddPlaceholderView = false
    /**
     * Once set, the placeholder keeps its first keyboard height, even if later keyboard heights
     * differ.
     */
    private var isChangeLayoutParams = false
    /**
     * Passed to the result screen. refreshItemByCompassAngle sets it for a 来龙 ride-line reading.
     * extractCommitData resets it from the 来龙 row's firstPair index.
     */
    private var isLaiLongRideLine = false
    /**
     * Filled during extraction with the items of both adapters and cleared in onResume, so each
     * analysis sends only the current items.
     */
    private val dynamicStaticList by lazy { createDynamicStaticList() }

    private fun createDynamicStaticList() = LinkedList<AnalysisItemBean>()
    /**
     * Shows a message dialog with only a confirm button; a null cancel leaves the cancel button
     * out.
     */
    fun showTipDialog() {
        MessageDialog.Builder(this)
            .setMessage("当前暂不支持此功能！")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .autoDismiss().show()
    }

    @SuppressLint("SwitchIntDef", "ClickableViewAccessibility")
    override fun onSettingUpView() {
        locationName = getBundleString(LOCATION_NAME)
        locationType = getBundleString(LOCATION_TYPE)
        listId = getBundleString(LOCATION_ID)
        tabId = getBundleString(TabId)
        titleIcon = getBundleString(TITLE_ICON)
        tabName = getBundleString(TabName)
        isEdit = getBoolean(IS_EDIT)
        // This stored flag defaults to true. Only when it is false does the title bar show the
        // tutorial label and respond to its click.
        val hasAnalyze = MMKVUtil.getInstance().getBoolean("VISIBLE_QI_ANALYZE", true)
        // Appends 分析 unless the name already contains it, so "X" becomes "X分析" while "Y分析" stays
        // unchanged.
        initTitleRightBar("$locationName${if (locationName.contains("分析")) "" else "分析"}",
            if (hasAnalyze) "" else "使用教程") {
            when (it) {
                0 -> {
                    // checkDataIsEmpty returns true when something was entered and has already
                    // opened the warning dialog; only with nothing entered does the screen close
                    // directly.
                    if (!checkDataIsEmpty()) { finish() }
                }
                else -> {
                    // Any index other than 0 is the right-hand action, which opens the tutorial
                    // web page only while the tutorial label is showing.
                    if(!hasAnalyze) startActivity(
                        Intent(
                            this,
                            WebViewKtActivity::class.java
                        ).putExtra("url", "https://compass-guide.example/tutorial/")
                            .putExtra("title", "罗盘使用教程")
                            .putExtra("type", "tutoria")
                    )
                }
            }
        }
        placeholderView = TextView(this)
        // The main adapter is attached before initHeadView so that the header view can go into
        // slot 0, ahead of the 动象 header that is added later at slot 1.
        RecycleViewManager.recycleVerticalLayout(viewBinding.rcList, mAdapter)
        initHeadView()
        setOnClickListener(*intArrayOf(R.id.btn_qi_analysis))
        // Only the hidden state (height 0) is handled here. Showing the keyboard is detected by
        // the global layout listener below.
        KeyboardUtils.registerSoftInputChangedListener(window, object :KeyboardUtils.OnSoftInputChangedListener{
            //软键盘显示与隐藏的监听方法
            @SuppressLint("NotifyDataSetChanged")
            override fun onSoftInputChanged(height: Int) {
                if (height == 0) {
                    mAdapter.removeFooterView(placeholderView)
                    isAddPlaceholderView = false
                    keyboardIsShow = false
                    clearEditTextFocusByRecyclerView()
                }
            }
        })
        // Fires on every layout pass; automaticEditTextShow returns at once unless a header row's
        // edit text has focus.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onGlobalLayout() {
                automaticEditTextShow()
            }
        })
        // Returns false, so the RecyclerView still receives the touch for scrolling and clicks
        // after the keyboard is hidden.
        viewBinding.rcList.setOnTouchListener(object : View.OnTouchListener{
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (keyboardIsShow) {
                    KeyboardUtils.hideSoftInput(this@WindWaterAnalysisActivity)
                    keyboardIsShow = false
                }
                return false
            }
        })
    }
    /**
     * The observer is registered before any request so that the detail result is not missed. In
     * edit mode the rows already came from the bundle, so the optional lists are built straight
     * away instead of after a fetch.
     */
    override fun onSettingUpData() {
        super.onSettingUpData()
        initViewModel()
        if (!CaseUtils.getInstance().isEdit()) {
            viewModel.getWindWaterAnalyzeSortListDetail(listId)
        } else {
            if (getInt(DONG_XIANG_FLAG) == 1) initDongXiangHeadView()
            if (getInt(JING_XIANG_FLAG) == 1) initJingXiangFooterView()
        }
    }
    private fun initViewModel(){
        // Replaces headList with the fetched rows and rewrites two kinds of label. When data is
        // null it still builds the 动象/静象 views the bundle flags ask for.
        viewModel.superLiveData.getTag(LiveDataTag.ANALYSIS_TAB_LIST_DETAIL).superObserve(this, { it: List<WindWaterHeadBean>? ->
            it?.let { data ->
                headList.clear()
                if (data.isNotEmpty()) {
                    headList.addAll(data)
                    headList.forEach {
                        // For SHUIFA and SHANFA the 来龙 row keeps its index but shows UNKNOW as its
                        // label.
                        if ((locationType == AnalysisEnum.SHUIFA.value || locationType == AnalysisEnum.SHANFA.value)
                            && it.itemType == WindWaterHeadBean.QUIET && it.name == "来龙") {
                            it.secondPair = it.secondPair.first to UNKNOW
                        }
                        if (it.itemType == WindWaterHeadBean.VICTIM) {
                            // The VICTIM row gets index 1 and a label chosen by location type. 某地
                            // is used for SHUIFA, SHANFA and LAILONG, and 某人 for every other type.
                            it.firstPair = 1 to (if (locationType != AnalysisEnum.SHUIFA.value &&
                                locationType != AnalysisEnum.SHANFA.value &&
                                locationType != AnalysisEnum.LAILONG.value) "某人" else "某地")
                        }
                    }
                    // Range notify over the refilled list rather than a full data-set change.
                    headAdapter.notifyItemRangeChanged(0,headList.size)
                }
            }
            // Runs after each delivery, so the optional lists appear only once the detail request
            // has answered.
            if (getInt(DONG_XIANG_FLAG) == 1) initDongXiangHeadView()
            if (getInt(JING_XIANG_FLAG) == 1) initJingXiangFooterView()
        })
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initHeadView() {
        // Adds the main header at index 0 and gives it its own vertical list for the header rows.
        waterAnalysisHeadBinding = ViewWaterAnalysisHeadBinding.inflate(layoutInflater)
        waterAnalysisHeadBinding?.root?.let { mAdapter.setHeaderView(it, 0) }
        waterAnalysisHeadBinding?.rcWindWaterList?.let {
            RecycleViewManager.recycleVerticalLayout(it, headAdapter)
        }
        GlideUtils.load(this, titleIcon, waterAnalysisHeadBinding?.analysisIcon)
        waterAnalysisHeadBinding?.analysisTitle?.text = String.format("%s", locationName)
        // Edit mode is true when either the IS_EDIT bundle flag or a non-empty CaseUtils edit id
        // is present; in that case the rows saved under "headList" are restored into headList.
        if (isEdit || CaseUtils.getInstance().getEditId().isNotEmpty()) {
            headList.addAll(getSerializable("headList") as Collection<WindWaterHeadBean>)
        }
    }
    private fun initDongXiangHeadView() {
        dongXiangHeadBinding = ViewWaterAnalysisDongxiangHeadBinding.inflate(layoutInflater)
        dongXiangHeadBinding?.root?.let { mAdapter.setHeaderView(it, 1) }
        // The add button reads 添加山峰 for SHANFA and 添加动象 for every other type.
        val content = "添加${if (locationType == AnalysisEnum.SHANFA.value) "山峰" else "动象"}"
        dongXiangHeadBinding?.itemTitle?.text = content
        dongXiangHeadBinding?.analysisAddQuiet?.setOnClickListener(dongXiangAddClickListener(this))
        dongXiangHeadBinding?.rcStillImage?.let {
            RecycleViewManager.recycleVerticalLayout(it, dongXiangHeadAdapter)
        }
        if (isEdit || CaseUtils.getInstance().getEditId().isNotEmpty()) {
            // Restores the 动象 items that were saved under DX_LIST.
            dongXiangHeadAdapter.setList(getSerializable(DX_LIST) as Collection<AnalysisItemBean>)
        }
    }
    private fun initJingXiangFooterView() {
        jingXiangFooterBinding = ViewWaterAnalysisFooterBinding.inflate(layoutInflater)
        // 静象 goes into the footer slot, below the header rows, while 动象 goes into header slot 1.
        jingXiangFooterBinding?.root?.let { mAdapter.setFooterView(it) }
        jingXiangFooterBinding?.itemTitle?.text = "添加静象"
        jingXiangFooterBinding?.analysisAddQuiet?.setOnClickListener(jingXiangAddClickListener(this))
        jingXiangFooterBinding?.rcStillImage?.let {
            RecycleViewManager.recycleVerticalLayout(it, jingXiangFooterAdapter)
        }
        if (isEdit || CaseUtils.getInstance().getEditId().isNotEmpty()) {
            jingXiangFooterAdapter.setList(getSerializable(JX_LIST) as Collection<AnalysisItemBean>)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_qi_analysis -> {
                // extractCommitData opens the loading dialog and returns "" after showing a toast
                // when a check fails. The dismiss below closes the dialog on both outcomes.
                val str = extractCommitData()
                dismissLoadingDialog()
                if (str.isEmpty()) {

                } else {
                    // Everything extractCommitData filled in is forwarded to the result screen.
                    // resultId -1 is passed together with the raw header rows and the combined
                    // 动象/静象 list.
                    val bundle = Bundle().apply {
                        putString("title", locationName)
                        putString("locationType", locationType)
                        putInt("resultId", -1)
                        putString("fangwuzuoxiang", fangwuzuoxiang)
                        putString("bangongzhuozuoxiang", bangongzhuozuoxiang)
                        putString("banshishifangwei", banshishifangwei)
                        putString("danzi", danzi)
                        putString("shizhunianming", shizhunianming)
                        putSerializable("list", headList)
                        putSerializable("otherList", dynamicStaticList)
                        putString("tabName", tabName)
                        putString("tabId", tabId)
                        putString("thingsId", listId)
                        putString("victimName", victimName)
                        putBoolean("isLaiLongRideLine", isLaiLongRideLine)
                        putBoolean("isEdit", isEdit)
                    }
                    startActivityByKt(MeasurementResultActivity::class.java, bundle = bundle)
                }
            }
        }
    }
    private var fangwuzuoxiang = ""
    private var banshishifangwei = ""
    private var bangongzhuozuoxiang = ""
    private var shizhunianming = ""
    private var victimName = ""
    private var danzi = ""
    /**
     * Resets the extracted fields on each return to the screen. This matters because danzi is
     * built with += and dynamicStaticList with addAll, so a second analysis would otherwise repeat
     * earlier entries. shizhunianming and isLaiLongRideLine are not cleared here.
     */
    override fun onResume() {
        super.onResume()
        fangwuzuoxiang = ""
        bangongzhuozuoxiang = ""
        banshishifangwei = ""
        victimName = ""
        danzi = ""
        dynamicStaticList.clear()
    }

    @SuppressLint("SetTextI18n")
    private fun extractCommitData(): String {
        showLoadingDialog("请稍后...")
        headList.forEach { data ->
            when(data.itemType) {
                WindWaterHeadBean.SIT_TO -> {
                    // An index below 0 means unset. A row with both indices unset is skipped. A 分金
                    // chosen without a mountain is rejected with a toast.
                    if (data.firstPair.first < 0 && data.secondPair.first < 0) {
                    } else if(data.firstPair.first < 0 && data.secondPair.first >= 0) {
                        showToast("请选择${data.name}坐山")
                        dismissLoadingDialog()
                        return ""
                    } else {
                        // The mountain label is joined with the 分金 label. A row named 房屋坐向 goes to
                        // fangwuzuoxiang, and any other SIT_TO row goes to bangongzhuozuoxiang.
                        if (data.name == "房屋坐向") fangwuzuoxiang = data.firstPair.second + (if(data.secondPair.second.isEmpty())"" else data.secondPair.second)
                        else bangongzhuozuoxiang = data.firstPair.second + (if(data.secondPair.second.isEmpty())"" else data.secondPair.second)
                    }
                }
                WindWaterHeadBean.POSITION -> {
                    // Uses the same unset/partial check as SIT_TO, but stores only the 方位 label.
                    if (data.firstPair.first < 0 && data.secondPair.first < 0) {
                    } else if(data.firstPair.first < 0 && data.secondPair.first >= 0) {
                        showToast("请选择${data.name}方位")
                        dismissLoadingDialog()
                        return ""
                    } else {
                        banshishifangwei = data.firstPair.second
                    }

                }
                WindWaterHeadBean.TIME -> {
                    shizhunianming = data.firstPair.second
                }
                WindWaterHeadBean.QUIET -> {
                    // The scene tag depends on location type: SHUIFA gives 室外动象, SHANFA gives
                    // 室外山峰, and all others give 室内动象.
                    val position = if (locationType == AnalysisEnum.SHUIFA.value) "室外动象" else {
                        if (locationType == AnalysisEnum.SHANFA.value) "室外山峰" else "室内动象"
                    }
                    // Appends "name,direction,scene;" with 方 removed. For example, 来龙 with label
                    // 子方 under SHUIFA becomes "来龙,子,室外动象;".
                    danzi += data.name + "," +
                        data.secondPair.second.replace("方", "") + "," +
                        position + ";"
                    if (data.name == "来龙")
                        // Only an index above 0 counts as ride-line mode.
                        // refreshItemByCompassAngle resets the index to 0 when no ride-line range
                        // matched.
                        isLaiLongRideLine = (data.firstPair.first) > 0
                }
                WindWaterHeadBean.VICTIM -> {
                    victimName = data.firstPair.second
                }
                else -> {}
            }
        }
        // Both adapters' items go into dynamicStaticList whatever the location type, even when
        // danzi leaves some of them out.
        dynamicStaticList.addAll(dongXiangHeadAdapter.data)
        dynamicStaticList.addAll(jingXiangFooterAdapter.data)
        // For SHUIFA only the 动象 items are added to danzi. SHANFA and the indoor types add both
        // lists, each with its own scene tag.
        if (locationType == AnalysisEnum.SHUIFA.value ) {
            dongXiangHeadAdapter.data.forEach { data ->
                danzi += data.title + "," +
                    data.item2.replace("方", "") + ",室外动象;"
            }
        } else if (locationType == AnalysisEnum.SHANFA.value ) {
            dongXiangHeadAdapter.data.forEach { data ->
                danzi += data.title + "," +
                    data.item2.replace("方", "") + ",室外山峰;"
            }
            jingXiangFooterAdapter.data.forEach { data ->
                danzi += data.title + "," +
                    data.item2.replace("方", "") + ",室外静象;"
            }
        } else {
            dongXiangHeadAdapter.data.forEach { data ->
                danzi += data.title + "," +
                    data.item2.replace("方", "") + ",室内动象;"
            }
            jingXiangFooterAdapter.data.forEach { data ->
                danzi += data.title + "," +
                    data.item2.replace("方", "") + ",室内静象;"
            }
        }
        // Drops the trailing semicolon, so "A,子,室内动象;B,午,室内静象;" ends at 静象.
        if (danzi.isNotEmpty()) danzi = danzi.substring(0, danzi.length - 1)
        return "SUCCESS"
    }


    /**
     * Index of the header row whose R.id.year field has focus; -1 means none. Keyboard handling
     * reads it and clearEditTextFocusByRecyclerView resets it.
     */
    var clickEditTextPosition = -1
    val headList by lazy { createHeadList() }

    /**
     * sitLocationArr and fangWeiArr are indexed by mountain number, which is a 5-slot index
     * divided by 5. The arrays ending in 2 follow the picker's order, so a row's stored index is
     * looked up there.
     */
    private val sitLocationArr: ArrayList<String> by lazy { createSitLocationArr() }
    val sitLocationArr2: ArrayList<String> by lazy { createSitLocationArr2() }
    private val fangWeiArr: ArrayList<String> by lazy { createFangWeiArr() }
    val fangWeiArr2: ArrayList<String> by lazy { createFangWeiArr2() }
    private val danZiArray: ArrayList<String> by lazy { createDanZiArray() }
    private val danZiArray2: ArrayList<String> by lazy { createDanZiArray2() }
    private val qiXianArray: ArrayList<String> by lazy { createQiXianArray() }
    private val qiXianArray2: ArrayList<String> by lazy { createQiXianArray2() }
    /**
     * fenJin arrays hold five entries per mountain and are indexed by the 5-slot position itself.
     * The 2 variants are read only when building picker lists.
     */
    private val fenJinJxArr by lazy { resources.getStringArray(R.array.twenty_four_mountain_by_jx) }
    private val fenJinJxArr2 by lazy { resources.getStringArray(R.array.twenty_four_mountain_by_jx2) }
    private val fenJinDegreeArr by lazy { resources.getStringArray(R.array.twenty_four_mountain_by_sunday_degree) }
    private val fenJinDegreeArr2 by lazy {
        resources.getStringArray(R.array.twenty_four_mountain_by_sunday_degree2)
    }
    val emojiFilter: InputFilter by lazy { createEmojiFilter() }

    private fun createHeadList() = LinkedList<WindWaterHeadBean>()
    private val headAdapter by lazy { createHeadAdapter(this) }

    val dongXiangHeadAdapter by lazy { createDongXiangHeadAdapter(this) }
    /**
     * Main list adapter. It carries the header view at slot 0, the optional 动象 header at slot 1,
     * the 静象 footer and the keyboard placeholder footer.
     */
    val mAdapter by lazy { createMAdapter() }
    val jingXiangFooterAdapter by lazy { createJingXiangFooterAdapter(this) }

    /**
     * Cached once and used as the baseline from which automaticEditTextShow derives keyboard
     * height.
     */
    private val screenHeight by lazy {  ScreenUtils.getScreenHeight(this)  }

    /**
     * 点击指南针图标后选择度数录入方式
     */
    fun showBottomDialogByClickCompassIcon(itemPosition: Int, djXiang: Int = 0) {
        // The menu is titled from the row at itemPosition in its own list: the head list, or the
        // 动象/静象 list that djXiang names.
        val name = if (djXiang == jingXiang || djXiang == dongXiang)
            (if (djXiang == jingXiang) jingXiangFooterAdapter else dongXiangHeadAdapter).data[itemPosition].title
        else headAdapter.data[itemPosition].name
        // Offers manual degree entry or a compass reading. The listener gets the row, the list
        // code and the row name.
        MenuDialog.Builder(this, true)
            .setList(arrayListOf("手动填写度数", "自动读取度数"))
            .setAutoDismiss(true)
            .setListener(compassIconMenuListener(this, itemPosition, djXiang, name))
            .show()
    }

    /**
     * 截取指南针弹框画面并弹出分享
     */
    fun screenshots() {
        // Blocks re-entry while a share dialog from an earlier capture is still pending.
        if (isShow) return
        isShow = true
        try {
            // If no compass dialog is showing, the !! calls throw, and the catch resets isShow and
            // shows the failure toast.
            val decorView = compassDialog?.dialog?.window?.decorView
            decorView?.isDrawingCacheEnabled = true
            decorView?.buildDrawingCache()
            val drawingCache = decorView?.drawingCache
            // Copies the cached drawing before destroyDrawingCache releases it.
            val bitmap = Bitmap.createBitmap(drawingCache!!, 0, 0, decorView!!.width, decorView.height)
            decorView.destroyDrawingCache()
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value has no effect on the bytes handed to the share
            // fragment.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 60, stream)
            val screenshotShareDialogFragment = ScreenshotShareDialogFragment.getInstance(stream.toByteArray())
            screenshotShareDialogFragment.setOnShareListener(screenshotsShareListener)
            // isShow returns to false only through this callback or the catch, so a missing
            // callback keeps screenshots disabled.
            screenshotShareDialogFragment.setNormalClickListener(object : INormalClickListener {
                override fun click() {
                    isShow = false
                }
            })
            // Not cancelable, which keeps the dialog open until its own click callback runs and
            // clears isShow.
            screenshotShareDialogFragment.isCancelable = false
            screenshotShareDialogFragment.show(supportFragmentManager, "screenshotShareDialogFragment")
            // The album save runs after the share dialog is shown; a null result posts the failure
            // task to the main thread.
            if (ImageUtils.save2Album(bitmap, getResourceStringById(R.string.app_name_main),
                    Bitmap.CompressFormat.PNG, 80, true) == null) {
                post(screenshotsSaveFailedTask)
            }
        } catch (exception: Exception) {
            isShow = false
            com.valdato.module_base.extend.showToast("截图失败")
        }
    }

    /**
     * 指南针弹框数据回调
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only compass results with result code 100 are handled; everything else is left to super.
        if (requestCode == CompassFragment.REQUEST_CODE && resultCode == 100) {
            val selectPositionByCompassAngle =
                data?.extras?.getInt("selectPositionByCompassAngle", 0)
                    ?: 0
            // -1 is a control message, not a reading. It either closes the compass dialog or
            // passes the compass image id (default 0) to syncCompassImg.
            if (selectPositionByCompassAngle == -1) {
                // 关闭指南针弹框或同步罗盘图片
                if (data?.extras?.getBoolean("isCloseDialog",false) ?: false){
                    compassDialog?.dismiss()
                }else {
                    compassDialog?.syncCompassImg(data?.extras?.getInt("compassImage",0) ?: 0)
                }
                return
            }
            val degree = data?.extras?.getFloat("degree", 0F) ?: 0F
            // A reading arriving with no pending row is dropped, and the compass dialog is left
            // open.
            if (clickPosition == -1) return
            compassDialog?.dismiss()
            refreshItemByCompassAngle(selectPositionByCompassAngle, clickPosition, djXiang, degree)
        }
    }


    /**
     * 指南针弹框选中度数
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshItemByCompassAngle(positionByCompassAngle: Int, itemPosition: Int, djXiang: Int = 0, inputDegree: Float) {
        // The incoming index has five slots per mountain, so 37 / 5 gives mountain 7. A quotient
        // past the end of sitLocationArr wraps to 0.
        var position = positionByCompassAngle
        var twentyFourSittingMountain = position / 5
        if (twentyFourSittingMountain >= sitLocationArr.size) twentyFourSittingMountain = 0
        // 动象/静象 items keep only the mountain's first character plus 方, taken from the unflipped
        // index; inputDegree is not used.
        if (djXiang == jingXiang || djXiang == dongXiang) {
            (if (djXiang == jingXiang) jingXiangFooterAdapter else  dongXiangHeadAdapter).getItem(itemPosition).apply {
                item2 = sitLocationArr[twentyFourSittingMountain].substring(0, 1) + "方"
            }
            if (djXiang == jingXiang) jingXiangFooterAdapter.notifyItemChanged(itemPosition)
            else dongXiangHeadAdapter.notifyItemChanged(itemPosition)
            return
        }
        val item = headAdapter.getItem(itemPosition)
        when (item.itemType) {
            // A 方位 row ignores the passed index and uses the degree rotated by 180, so a reading
            // of 30 resolves at 210.
            WindWaterHeadBean.POSITION -> {
                position = getCompassPositionAngle(inputDegree)
                twentyFourSittingMountain = position / 5
                if (twentyFourSittingMountain >= sitLocationArr.size) twentyFourSittingMountain = 0
                // The 方位 picker lists from 壬 (fangWeiArr2), so the index is kept in that order.
                item.firstPair = fangWeiArr2.indexOf(fangWeiArr[twentyFourSittingMountain]) to fangWeiArr[twentyFourSittingMountain]
            }
            WindWaterHeadBean.QUIET -> {
                // An index of 0 or less marks a plain row, which stores the mountain number and a
                // 方 label from the unflipped index.
                if (item.firstPair.first <= 0) {
                    item.secondPair = twentyFourSittingMountain to sitLocationArr[twentyFourSittingMountain].substring(0, 1) + "方"
                } else {
                    // For location types other than LAILONG, a row whose index is above 0 is left
                    // unchanged.
                    if (locationType == AnalysisEnum.LAILONG.value && item.firstPair.first > 0) {
                        // Only a 来龙 row's ride-line reading marks ride-line mode.
                        isLaiLongRideLine = true
                        // Looks up the ride-line ranges by the mountain's full name; a missing
                        // entry leaves twentyFourList null, so nothing matches.
                        val twentyFourList = RideLineUtil
                            .instance
                            .twentyFourSittingMountain[sitLocationArr[twentyFourSittingMountain]]
                        // Clears the label first, so an empty label afterwards means no range
                        // matched.
                        item.secondPair = twentyFourSittingMountain to ""
                        twentyFourList?.forEach { data ->
                            val min = data.keyValue.min
                            val max = data.keyValue.max
                            // Each range containing the degree overwrites the label, so when
                            // ranges overlap the last one wins.
                            if (inputDegree in min..max) {
                                item.secondPair = twentyFourSittingMountain to "${data.value}方"
                            }
                        }
                        // With no match the row falls back to the plain 方 label and resets its
                        // index to 0, which extractCommitData reads as not ride-line.
                        if (item.secondPair.second.isEmpty()) {
                            item.secondPair = twentyFourSittingMountain to sitLocationArr[twentyFourSittingMountain].substring(0, 1) + "方"
                            item.firstPair = 0 to ""
                        }
                    }
                }
            }
            else -> {
                // Covers SIT_TO and every other head type not matched above. Only SIT_TO
                // recomputes its index from the flipped degree; the rest use the index that was
                // passed in.
                item.apply {
                    if (itemType == WindWaterHeadBean.SIT_TO) {
                        // Only type 0 switches to the flipped reading for the mountain.
                        position = getCompassPositionAngle(inputDegree)
                        twentyFourSittingMountain = position / 5
                        if (twentyFourSittingMountain >= sitLocationArr.size) twentyFourSittingMountain = 0
                    }
                    // 序号与坐山都取翻转后的位置；序号按选择列表（壬起，sitLocationArr2）的顺序
                    firstPair = sitLocationArr2.indexOf(sitLocationArr[twentyFourSittingMountain]) to sitLocationArr[twentyFourSittingMountain]
                    // The second index is the 分金's place among its mountain's five, as the 分金
                    // picker lists them. The label joins the first two characters of
                    // fenJinJxArr[position] with fenJinDegreeArr[position].
                    secondPair = position % 5 to
                        ("${fenJinJxArr[position].substring(0, 2)}${fenJinDegreeArr[position]}分金")
                }
            }
        }
        // Logs the row index at error level on every refresh.
        Timber.tag("TAG").e("position = $itemPosition")
        // The notify is wrapped so that an exception from the adapter is printed instead of
        // propagating.
        try {
            headAdapter.notifyItemChanged(itemPosition)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    /**
     * Rotates the reading by 180 before the index lookup: 30 becomes 210, 200 becomes 20, and
     * exactly 180 becomes 360. Callers divide the result by 5 to get the mountain.
     */
    private fun getCompassPositionAngle(inputDegree: Float): Int {
        val currentDegree = if (inputDegree > 180) inputDegree - 180 else inputDegree + 180
        return CompassDegreeUtil.getTwentyFourMountainIndexByDegree(currentDegree)
    }

    /**
     * 顶部方位Item弹框分金数据
     */
    fun generatorHeadViewBottomDialogData(parentPosition: Int): List<String> {
        val dataList = ArrayList<String>()
        // Each parent item owns five consecutive 分金 entries. Parent 3 reads indices 15 to 19 of
        // fenJinJxArr2 and fenJinDegreeArr2.
        val itemPositionByParent = parentPosition * 5
        for (index in 0 until 5) {
            val currentPosition = itemPositionByParent + index
            // Builds each label from the first two characters of the 2-array entry plus its
            // degree. This uses the picker order, unlike refreshItemByCompassAngle, which reads
            // the unsuffixed arrays.
            dataList.add("${fenJinJxArr2[currentPosition].substring(0, 2)}${fenJinDegreeArr2[currentPosition]}分金")
        }
        return dataList
    }

    /**
     * 顶部方位Item父条目类型选项
     */
    private fun generatorBottomDialogDataByItem(parentPosition: Int): List<String> {
        // Parent 0 or below offers danZiArray; any later parent offers qiXianArray.
        return when {
            parentPosition <= 0 -> danZiArray
            else -> qiXianArray
        }
    }
    /**
     * 顶部方位Item父条目类型选项
     */
    fun generatorBottomDialogDataByItem2(parentPosition: Int): List<String> {
        // Same choice as above, using the picker-order arrays danZiArray2 and qiXianArray2.
        return when {
            parentPosition <= 0 -> danZiArray2
            else -> qiXianArray2
        }
    }

    /**
     * 单表详象Item选项Dialog
     */
    fun showBottomSelectDialogByItemClick(title: String, dataList: List<String>,
        selectPosition: Int, listener: SelectDialog.OnListener<String>) {
        // Fixed four-column single-select grid with selectPosition preselected; the caller's
        // listener handles the choice.
        SelectDialog.Builder(this, 4)
            .setSingleSelect()
            .setTitle(title)
            .setListener(listener)
            .setList(dataList)
            .setSelect(selectPosition)
            .show()
    }

    /**
     * 头部详象Item选项Dialog
     */
    fun showBottomSelectDialogByHead(spanCount: Int,title: String, dataList: List<String>, position: Int,
                                     adapter: BaseMultiItemQuickAdapter<WindWaterHeadBean, WindWaterAnalysisHeadViewHolder>,
                                     isFirst: Boolean,
                                     selectPosition: Int) {
        // The column count comes from the caller. The listener built from adapter, position and
        // isFirst applies the choice to that header row.
        SelectDialog.Builder(this, spanCount)
            .setSingleSelect()
            .setTitle(title)
            .setListener(showBottomSelectListener(adapter, position, isFirst))
            .setList(dataList)
            .setSelect(selectPosition)
            .show()
    }

    fun showInputDialog(title: String, hint: String, onListener: InputDialog.OnListener,
       type: Int = -1, textWatcher: (EditText) -> TextWatcher? = showInputDialogDefaultTextWatcher,
        inputFilter: () -> Array<InputFilter> = showInputDialogDefaultInputFilter) {
        InputDialog.Builder(this)
            .apply {
                // The watcher factory receives the dialog's own input field so the watcher can act
                // on it. It may return null.
                addTextChangedListener(textWatcher(this.inputText))
                // Only a positive type replaces the builder's input type; the default -1 keeps it.
                if (type > 0) setInputType(type)
            }
            .setTitle(title)
            .setInputFilter(inputFilter())
            .setHint(hint)
            .setListener(onListener)
            .show()
    }
    /**
     * When data was entered, back is consumed and the warning dialog's confirm decides whether to
     * finish.
     */
    override fun onBackPressed() {
        if (checkDataIsEmpty()) return
        super.onBackPressed()
    }
    /**
     * Returns true, after opening the warning dialog, as soon as it finds entered data. It returns
     * false only when every row and both lists are empty.
     */
    private fun checkDataIsEmpty(): Boolean {
        // For TIME and VICTIM rows, any text in the R.id.year field counts as entered data.
        headList.forEachIndexed { index, windWaterHeadBean ->
            if(windWaterHeadBean.itemType == WindWaterHeadBean.TIME){
                ( headAdapter.getViewByPosition(
                index,
                R.id.year
            ) as EditText).apply {
                    if (!TextUtils.isEmpty(text)){
                        showWarnDialog()
                        return true
                    }
                }
            }
            if(windWaterHeadBean.itemType == WindWaterHeadBean.VICTIM){
                ( headAdapter.getViewByPosition(
                    index,
                    R.id.year
                ) as EditText).apply {
                    if (!TextUtils.isEmpty(text)){
                        showWarnDialog()
                        return true
                    }
                }
            }
            // Only -1 counts as unset here, so an index of 0 on any row counts as entered data.
            if(windWaterHeadBean.firstPair.first != -1
                || windWaterHeadBean.secondPair.first != -1){
                showWarnDialog()
                return true
            }
        }
        // Any 动象 or 静象 item counts as entered data.
        if(jingXiangFooterAdapter.data.size > 0){
            showWarnDialog()
            return true
        }
        if(dongXiangHeadAdapter.data.size > 0){
            showWarnDialog()
            return true
        }
        return false
    }

    /**
     * Runs when the keyboard hides. It drops focus from the tracked field and forgets the row, so
     * later layout passes no longer scroll.
     */
    fun clearEditTextFocusByRecyclerView(){
        if (clickEditTextPosition < 0) return
        headAdapter.getViewByPosition(
            clickEditTextPosition,
            R.id.year
        )?.clearFocus()
        clickEditTextPosition = -1
    }
    /**
     * 软键盘弹出后，输入框跟随键盘位置
     */
    private fun automaticEditTextShow() {
        if (clickEditTextPosition < 0) return
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        // The visible frame's bottom subtracted from screen height. For example, 2400 − 1500 gives
        // a keyboard height of 900.
        val keyboardHeight = screenHeight - r.bottom
        Timber.tag("TAG").e("keyboardHeight = $keyboardHeight")
        // Gaps of 100 px or less are treated as no keyboard, so bars alone do not trigger a
        // scroll.
        if (keyboardHeight > 100) {
            keyboardIsShow = true
            if (!isChangeLayoutParams) {
                val layoutParams = placeholderView.layoutParams
                layoutParams.width = ScreenUtils.getScreenWidth(this)
                layoutParams.height = keyboardHeight
                placeholderView.layoutParams = layoutParams
                isChangeLayoutParams = true
            }
            val navBarVisible = BarUtils.isNavBarVisible(this)
            // The margin above the keyboard is 16dp, or the nav bar height minus 16dp when the nav
            // bar shows. For example, with a 126 px bar and 48 px for 16dp the margin is 78.
            var offset = SizeUtils.dp2px(16F)
            if (navBarVisible)  offset = BarUtils.getNavBarHeight() - offset
            val currentVisibleFrameBottom = r.bottom - offset
            headAdapter.getViewByPosition(clickEditTextPosition, R.id.year)?.let { editText ->
                val editTextPosition = IntArray(2)
                editText.getLocationOnScreen(editTextPosition)
                val editTextBottom: Int = editTextPosition[1] + editText.height
                // Scrolls only when the field's bottom lies below the allowed line. For example,
                // 1600 against 1422 scrolls the list by 178.
                val differenceBottom = editTextBottom - currentVisibleFrameBottom
                if (differenceBottom > 0) {
                    viewBinding.rcList.scrollBy(0, differenceBottom)
                }
            }
        }
    }

    /**
     * Confirm finishes the activity; cancel only closes the dialog and keeps the screen.
     */
    private fun showWarnDialog() {
        // 当前界面已录入数据，是否确定退出
        MessageDialog.Builder(this)
            .setMessage("当前界面已录入数据，是否确定退出？")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog:BaseDialog?) {
                    finish()
                }
            }).show()
    }
    /**
     * Removes the soft-input listener registered in onSettingUpView.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }
}
