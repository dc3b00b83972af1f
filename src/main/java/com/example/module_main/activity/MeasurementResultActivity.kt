/*
 * Shows a qi analysis result as a header table of inputs (headList, shown by measureHeadAdapter
 * inside the result list's header view) above a nested result list (bottomList, shown by
 * measureResultAdapter). onSettingUpView injects the route fields, fixes caseId and builds the
 * header. onSettingUpData then either requests a fresh analysis chosen by locationType (resultId <
 * 0) or loads a saved case by caseId. The observers in initViewModel rebuild bottomList from
 * whichever reply arrives. Saving and sharing both go through saveCase, and the save reply either
 * opens the share dialog (when isShare is set) or confirms the save; the edit id kept in CaseUtils
 * is cleared in onDestroy.
 */
package com.example.module_main.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_main.R
import com.example.module_main.adapter.MeasureHeadAdapter
import com.example.module_main.adapter.MeasureResultAdapter
import com.example.module_main.databinding.ActivityMeasureResultBinding
import com.example.module_main.databinding.ViewMeasureResultHeadBinding
import com.example.module_main.entity.AnalysisItemBean
import com.example.module_main.entity.CaseSaveBottomBean
import com.example.module_main.entity.CaseSaveThreeBean
import com.example.module_main.entity.CaseSaveTopBean
import com.example.module_main.entity.CaseSaveTwoBean
import com.example.module_main.entity.FinancialAnalysisBean
import com.example.module_main.entity.HistoryCaseBean
import com.example.module_main.entity.LawAnalysisBean
import com.example.module_main.entity.MeasureHeadBean
import com.example.module_main.entity.MeasurementBean
import com.example.module_main.entity.MeasurementChildBean
import com.example.module_main.entity.MeasurementContentBean
import com.example.module_main.entity.QiAnalysisBean
import com.example.module_main.entity.SaveBean
import com.example.module_main.entity.WindWaterHeadBean
import com.example.module_main.event.EventTag
import com.example.module_main.livedata.LiveDataTag
import com.example.module_main.util.CaseUtils
import com.example.module_main.viewmodel.TripartiteViewModel
import com.example.module_main.viewmodel.WindWaterViewModel
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.util.WindWaterType
import com.valdato.module_app.widget.dialog.InputDialog
import com.valdato.module_app.widget.dialog.ShareDialog
import com.valdato.module_base.base.BaseDialog
import com.valdato.module_base.callback.IClickListener
import com.valdato.module_base.event.EventBundle
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.extend.startActivityByKt
import com.valdato.module_base.kt.RecycleViewManager.recycleVerticalLayout
import com.valdato.module_base.util.ActivityManager
import com.valdato.module_base.util.AppUtil
import com.valdato.module_base.util.GsonUtils
import com.valdato.module_base.util.SizeUtils
import com.valdato.module_base.util.TimeUtil
import com.valdato.umeng.Platform
import com.valdato.umeng.UmengClient
import com.valdato.umeng.UmengShare

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

import timber.log.Timber

class MeasurementResultActivity : AppActivity<ActivityMeasureResultBinding, TripartiteViewModel>() {

    /**
     * Ordinal prefixes for the four financial-position sections, indexed 0..3 to match
     * res_1..res_4 by slot.
     */
    private val chineseNumber: ArrayList<String> by lazy { arrayListOf("一", "二", "三", "四") }
    /**
     * Handles saving and history details, apart from the base viewModel. Calling the factory's
     * create directly makes a new instance each time the activity is created, so it is not kept
     * across recreation.
     */
    private val measureViewModel: WindWaterViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(WindWaterViewModel::class.java)
    }

    /**
     * Maps an original header name to a MeasureHeadBean holding the position of its latest row and
     * how many times the name has been seen; only the duplicate renaming in initHeadView uses it.
     */
    private val contentRepeatMap: HashMap<String, MeasureHeadBean> by lazy { hashMapOf() }
    /**
     * Header rows. They are seeded from the intent, extended with otherList rows in initHeadView,
     * and cleared and refilled by the history reply; getList saves them in this order.
     */
    private val headList: ArrayList<WindWaterHeadBean> by lazy {
        // A missing "list" extra yields an empty list; the sender's list may be of any List type.
        val serializableExtra = intent?.getSerializableExtra("list")
        (serializableExtra as? List<WindWaterHeadBean>)?.let { ArrayList(it) } ?: arrayListOf()
    }
    /**
     * Route parameters are plain public fields so that ARouter's inject in onSettingUpView can set
     * them.
     */
    @JvmField
    var isEdit = false

    /**
     * Set by the share button so that the next save reply opens the share dialog instead of
     * showing the save toast; it is reset when consumed.
     */
    private var isShare = false

    /**
     * 分享链接
     */
    private var shareUrl = ""

    /**
     * Extra scene rows appended to the header in initHeadView and passed on to the preview screen.
     */
    private val otherList: ArrayList<AnalysisItemBean> by lazy {
        // A missing "otherList" extra yields an empty list; any List type is taken.
        val serializableExtra = intent?.getSerializableExtra("otherList")
        (serializableExtra as? List<AnalysisItemBean>)?.let { ArrayList(it) } ?: arrayListOf()
    }
    /**
     * A negative value means a fresh analysis; zero or more means viewing a saved case, which is
     * then loaded by caseId, not by this id.
     */
    @JvmField
    var resultId = -1
    @JvmField
    var title: String = ""
    /**
     * Compared with WindWaterType values through String.contains in getAnalyzeData, so the first
     * branch whose value contains it wins; an empty string is contained in every value and so
     * selects the office branch.
     */
    @JvmField
    var locationType: String = ""
    @JvmField
    var fangwuzuoxiang: String = ""
    /**
     * Sent as "nianming" in every scene that takes it.
     */
    @JvmField
    var shizhunianming: String = ""

    // 各场景下的坐向/朝向（如卧室为床头朝向）
    @JvmField
    var bangongzhuozuoxiang: String = ""
    /**
     * Reused as the position field for every scene; only the request key changes (office, study
     * desk, bedroom, shrine, kitchen, six-boom).
     */
    @JvmField
    var banshishifangwei: String = ""

    /**
     * For the water, ya and lai-long scenes this is a ";"-separated string whose first segment is
     * "name,lailong"; other scenes send it unchanged.
     */
    @JvmField
    var danzi: String = ""

    // 保存案例所需字段
    @JvmField
    var tabName = ""
    @JvmField
    var tabId = ""
    @JvmField
    var thingsId = ""
    /**
     * Replaced by the CaseUtils edit id in onSettingUpView when editing. A non-empty value marks
     * an existing case, which affects the adapter flag, the header setup and the share flow.
     */
    @JvmField
    var caseId = ""
    /**
     * Default case name in the save dialog, and the "name" parameter for the water, ya, lai-long
     * and financial requests.
     */
    @JvmField
    var victimName = ""
    /**
     * Milliseconds recorded once in onSettingUpView and saved as measureTime, so re-saving from
     * the same screen keeps the same time.
     */
    private var caseCreateTimeStamp: Long = 0

    /**
     * 是否六煞方位
     */
    private var isSixBoom = false

    /**
     * 是否是财位分析
     */
    private var isFinancialPosition = false
    /**
     * Ride-line mode for lai-long. It changes how the law reply is filtered and is saved in each
     * header row's remark as 2 (on) or 1 (off).
     */
    private val isLaiLongRideLine by lazy { intent?.getBooleanExtra("isLaiLongRideLine", false) ?: false }
    private val measureHeadAdapter: MeasureHeadAdapter by lazy { MeasureHeadAdapter() }
    private val bottomList: LinkedList<MeasurementBean> by lazy { LinkedList() }
    /**
     * Lazily built on first use in initHeadView, which runs after onSettingUpView has settled
     * caseId, so the flag sees the final case id.
     */
    private val measureResultAdapter: MeasureResultAdapter by lazy { MeasureResultAdapter(caseId.isNullOrEmpty().not()) }
    /**
     * Order matters: the click handler treats the last entry, the one without a platform, as image
     * generation and the others as link targets.
     */
    private val shareDataList: List<ShareDialog.ShareBean> by lazy {
        mutableListOf(
            ShareDialog.ShareBean(
                getResourceDrawableById(R.drawable.share_whecat),
                "分享到微信", Platform.WECHAT
            ),
            ShareDialog.ShareBean(
                getResourceDrawableById(R.drawable.wechat_circle),
                "分享到朋友圈", Platform.CIRCLE
            ),
            ShareDialog.ShareBean(
                getResourceDrawableById(R.drawable.save_picture), "生成图片", null
            )
        )
    }

    /**
     * 表头中年份项的原始值
     */
    private var userYear = ""
    /**
     * Stamps the case creation time; it is called once per screen.
     */
    private fun caseCreateTime(){
        caseCreateTimeStamp = System.currentTimeMillis()
        TimeUtil.formation(caseCreateTimeStamp,"yyyy-MM-dd HH:mm")
    }


    /**
     * Binding of the result list's header view; it stays null until initHeadView inflates it.
     */
    private var viewMeasureResultHeadBinding: ViewMeasureResultHeadBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarConfig(R.color.main_color, true, false)
    }

    /**
     * Injection must come before isEdit and caseId are read. caseId must be settled before
     * initHeadView, because both the header logic and the lazy result adapter read it.
     */
    override fun onSettingUpView() {
        super.onSettingUpView()
        ARouter.getInstance().inject(this)
        if (isEdit || CaseUtils.getInstance().getEditId().isNotEmpty()) {
            caseId = CaseUtils.getInstance().getEditId()
        }
        initHeadView()
        viewBinding.recyclerView.recycleVerticalLayout(measureResultAdapter)
        caseCreateTime()
    }


    /**
     * The reply arrives in the HistoryCaseDetails observer.
     */
    private fun getHistoryCaseDetail() {
        measureViewModel.historyCaseDetails(caseId)
    }

    /**
     * Resets the six-boom and financial flags, then sends one request for the scene. The same
     * fields (position, orientation, danzi, year) go under scene-specific keys, and replies are
     * handled by the observers registered in initViewModel.
     */
    private fun getAnalyzeData() {
        isSixBoom = false
        isFinancialPosition = false
        if (WindWaterType.OFFICE.value.contains(locationType)) {
            viewModel.getQiAnalysisDetail(
                mapOf(
                    "fangwuzuoxiang" to fangwuzuoxiang,
                    "banshishifangwei" to banshishifangwei,
                    "bangongzhuozuoxiang" to bangongzhuozuoxiang,
                    "danzi" to danzi,
                    "nianming" to shizhunianming,
                )
            )
        } else if (WindWaterType.STUDY.value.contains(locationType)) {
            viewModel.getQiAnalysisStudyDetail(
                mapOf(
                    "fangwuzuoxiang" to fangwuzuoxiang,
                    "shuzhuofangwei" to banshishifangwei,
                    "shuzhuozuoxiang" to bangongzhuozuoxiang,
                    "danzi" to danzi,
                    "nianming" to shizhunianming,
                )
            )
        } else if (WindWaterType.BEDROOM.value.contains(locationType)) {
            viewModel.getQiAnalysisBedRoomDetail(
                mapOf(
                    "fangwuzuoxiang" to fangwuzuoxiang,
                    "woshifangwei" to banshishifangwei,
                    "chuangtouchaoxiang" to bangongzhuozuoxiang,
                    "danzi" to danzi,
                    "nianming" to shizhunianming,
                )
            )
        } else if (WindWaterType.GODHEAD.value.contains(locationType)) {
            viewModel.getQiAnalysisGodheadDetail(
                mapOf(
                    "fangwuzuoxiang" to fangwuzuoxiang,
                    "shenweifangwei" to banshishifangwei,
                    "shenweizuoxiang" to bangongzhuozuoxiang,
                    "danzi" to danzi,
                    "nianming" to shizhunianming,
                )
            )
        } else if (WindWaterType.SIX_BOOM.value.contains(locationType)) {
            viewModel.getQiAnalysisSixBoomDetail(
                mapOf(
                    "fangwuzuoxiang" to fangwuzuoxiang,
                    "fangwei" to banshishifangwei,
                    "name" to title,
                )
            )
            // Read by the MEASUREMENT_RESULT observer, which then keeps empty sections, and copied
            // to the adapter below.
            isSixBoom = true
        } else if (WindWaterType.KITCHEN.value.contains(locationType)) {
            try {
                // Takes only the third character of the stove orientation; for example "ABCD"
                // gives "C". A string shorter than three characters throws, and the catch below
                // then sends no request.
                val substring = bangongzhuozuoxiang.substring(2, 3)
                viewModel.getQiAnalysisKitchenDetail(
                    mapOf(
                        "fangwuzuoxiang" to fangwuzuoxiang,
                        "chufangfangwei" to banshishifangwei,
                        "zaokouchaoxiang" to substring,
                        "dingbazai" to "2",
                        "nianming" to shizhunianming,
                    )
                )
            } catch (e: Exception) {
                // Swallowed, so no kitchen request is sent and the list stays empty.
                e.printStackTrace()
            }

        } else if (WindWaterType.WATER_METHOD.value.contains(locationType)) {
            // danzi 的第一段为 "山名,来龙"，其余部分作为单字提交
            val list = danzi.split(";")
            try {
                // Example: danzi "X,Y;a;b" gives list[0] = "X,Y", lailong = "Y" and replace =
                // "a;b". Without a comma the index throws and no request is sent. Without a ";"
                // the replace finds nothing and the whole danzi is sent.
                val lailong = list[0].split(",")[1]
                val replace = danzi.replace("${list[0]};", "")
                viewModel.getQiAnalysisWaterDetail(
                    mapOf(
                        "name" to victimName,
                        "zuoxiang" to bangongzhuozuoxiang,
                        "lailong" to lailong,
                        "danzi" to replace,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (WindWaterType.YA_MAHO.value.contains(locationType)) {
            // Parsed the same way as the water-method scene, with the same failure cases.
            val list = danzi.split(";")
            try {
                val lailong = list[0].split(",")[1]
                val replace = danzi.replace("${list[0]};", "")
                viewModel.getQiAnalysisYaDetail(
                    mapOf(
                        "name" to victimName,
                        "zuoxiang" to bangongzhuozuoxiang,
                        "lailong" to lailong,
                        "danzi" to replace,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (WindWaterType.LAI_LONG.value.contains(locationType)) {
            // Only lailong is taken from danzi here; the rest of the string is not sent.
            val list = danzi.split(";")
            try {
                val lailong = list[0].split(",")[1]
                viewModel.getQiAnalysisLaiLongDetail(
                    mapOf(
                        "name" to victimName,
                        "zuoxiang" to bangongzhuozuoxiang,
                        "lailong" to lailong,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (WindWaterType.FINANCIAL.value.contains(locationType)) {
            // Makes the financial observer number its sections and use the fixed lead title.
            isFinancialPosition = true
            viewModel.getQiAnalysisFinancialDetail(
                mapOf(
                    "name" to victimName,
                    "zuoxiang" to bangongzhuozuoxiang,
                )
            )
        }
        // Pushed to the adapter so the rows render in six-boom style.
        measureResultAdapter.isSixBoom = isSixBoom
    }

    override fun onSettingUpData() {
        super.onSettingUpData()

        // Fresh analysis: the back arrow is hidden, so close_tv is the exit. In history mode the
        // close and save controls are hidden instead.
        if (resultId < 0) {
            viewBinding.ivActionBarBack.visibility = View.GONE
            Timber.tag("TAG").e("title$title")
            viewBinding.title.text = String.format("%s理气分析", title)
            getAnalyzeData()
        } else {
            // 查看历史案例详情
            Timber.tag("TAG").e("resultId$resultId")
            viewBinding.closeTvLl.visibility = View.GONE
            viewBinding.saveBtn.visibility = View.GONE
            viewBinding.title.text = "历史案例详情"
            getHistoryCaseDetail()

        }
        // Registered in both modes, although the save button is hidden while viewing a saved case.
        setOnClickListener(
            viewBinding.ivActionBarBack,
            viewBinding.closeTv,
            viewBinding.shareImg,
            viewBinding.saveBtn
        )
        initViewModel()
    }

    private fun initViewModel() {
        // The analysis reply first rewrites the TIME header row to show res_1's nianming, keeping
        // the row's previous value in userYear for saving, and then rebuilds bottomList.
        viewModel.superLiveData.getTag(LiveDataTag.MEASUREMENT_RESULT).superObserve(this) { it: QiAnalysisBean? ->
            it?.let {
                try {
                    headList.forEach { windWaterHeadBean ->
                        if (windWaterHeadBean.itemType == WindWaterHeadBean.TIME) {
                            userYear = windWaterHeadBean.firstPair.second
                            windWaterHeadBean.firstPair=Pair(1,it.res_1?.nianming.toString())
                        }
                    }
                    measureHeadAdapter.setList(headList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // bottomList is rebuilt from scratch on each reply, so a repeated reply replaces
                // the list rather than adding to it.
                bottomList.clear()
                val title1: String = "${title}方位分析"
                val layer: ArrayList<MeasurementChildBean> = arrayListOf()
                // A section is kept when it has content, or always in six-boom mode. isAddText is
                // false only for an empty section in six-boom mode; when true, getResultList
                // appends "，符合以下诸理：" to the saved title.
                if (it.res != null && (it.res.content?.isNotEmpty() == true || isSixBoom)) {
                    val layer2: ArrayList<MeasurementContentBean> = arrayListOf()
                    it.res.content?.forEach { content ->
                        layer2.add(MeasurementContentBean(content.kjmc, content.mbjg, content.mbjx))
                    }
                    layer.add(
                        MeasurementChildBean(
                            title = it.res.title,
                            itemList = layer2,
                            isAddText = (it.res.content?.isNotEmpty() == true || !isSixBoom)
                        )
                    )
                }
                if (it.res_1 != null && (it.res_1.content?.isNotEmpty() == true || isSixBoom)) {
                    val layer2: ArrayList<MeasurementContentBean> = arrayListOf()
                    it.res_1.content?.forEach { content ->
                        layer2.add(MeasurementContentBean(content.kjmc, content.mbjg, content.mbjx))
                    }
                    layer.add(
                        MeasurementChildBean(
                            title = it.res_1.title,
                            itemList = layer2,
                            isAddText = (it.res_1.content?.isNotEmpty() == true || !isSixBoom)
                        )
                    )
                }
                if (it.res_2 != null && (it.res_2.content?.isNotEmpty() == true || isSixBoom)) {
                    val layer2: ArrayList<MeasurementContentBean> = arrayListOf()
                    it.res_2.content?.forEach { content ->
                        layer2.add(MeasurementContentBean(content.kjmc, content.mbjg, content.mbjx))
                    }
                    layer.add(
                        MeasurementChildBean(
                            title = it.res_2.title,
                            itemList = layer2,
                            isAddText = (it.res_2.content?.isNotEmpty() == true || !isSixBoom)
                        )
                    )
                }
                // The first group is added even when no section qualified, leaving a title with no
                // children.
                bottomList.add(MeasurementBean(title1, layer))

                // Each res_3 entry becomes its own group titled content.title, holding one child
                // titled by content.note; empty entries are skipped unless in six-boom mode.
                it.res_3?.content?.forEach { content ->
                    if (content.res?.isNotEmpty() == true || isSixBoom) {
                        val layer2: ArrayList<MeasurementChildBean> = arrayListOf()
                        val layer3: ArrayList<MeasurementContentBean> = arrayListOf()
                        content.res?.forEach { re ->
                            layer3.add(MeasurementContentBean(re.kjmc, re.mbjg, re.mbjx))
                        }
                        layer2.add(
                            MeasurementChildBean(
                                content.note,
                                layer3,
                                content.res?.isNotEmpty() == true || !isSixBoom
                            )
                        )
                        bottomList.add(MeasurementBean(content.title, layer2))
                    }
                }
                measureResultAdapter.setList(bottomList)
            }
        }
        // Sections with empty content are always skipped. In financial mode the numbering follows
        // the slot, not the count, so if res_1 is empty the first shown section is labelled
        // "二、财位…".
        viewModel.superLiveData.getTag(LiveDataTag.MEASUREMENT_FINANCIAL_RESULT).superObserve(this) { it: FinancialAnalysisBean? ->
            it?.let {
                bottomList.clear()
                val title1: String =
                    if (isFinancialPosition) "通过杨公风水子午斜流诀分析，找出四个最吉的方位，可选作财位：" else "${title}方位分析"
                val layer: ArrayList<MeasurementChildBean> = arrayListOf()
                if (it.res_1 != null && it.res_1.content?.isNotEmpty() == true) {
                    val layer3: ArrayList<MeasurementContentBean> = arrayListOf()
                    val title2 =
                        if (isFinancialPosition) "${chineseNumber[0]}、财位${it.res_1.title}" else it.res_1.title
                    it.res_1.content.forEach { re ->
                        layer3.add(MeasurementContentBean(re.kjmc, re.mbjg, re.mbjx))
                    }
                    layer.add(MeasurementChildBean(title2, layer3))
                }
                if (it.res_2 != null && it.res_2.content?.isNotEmpty() == true) {
                    val layer3: ArrayList<MeasurementContentBean> = arrayListOf()
                    val title2 =
                        if (isFinancialPosition) "${chineseNumber[1]}、财位${it.res_2.title}" else it.res_2.title
                    it.res_2.content.forEach { re ->
                        layer3.add(MeasurementContentBean(re.kjmc, re.mbjg, re.mbjx))
                    }
                    layer.add(MeasurementChildBean(title2, layer3))
                }
                if (it.res_3 != null && it.res_3.content?.isNotEmpty() == true) {
                    val layer3: ArrayList<MeasurementContentBean> = arrayListOf()
                    val title2 =
                        if (isFinancialPosition) "${chineseNumber[2]}、财位${it.res_3.title}" else it.res_3.title
                    it.res_3.content.forEach { re ->
                        layer3.add(MeasurementContentBean(re.kjmc, re.mbjg, re.mbjx))
                    }
                    layer.add(MeasurementChildBean(title2, layer3))
                }
                if (it.res_4 != null && it.res_4.content?.isNotEmpty() == true) {
                    val layer3: ArrayList<MeasurementContentBean> = arrayListOf()
                    val title2 =
                        if (isFinancialPosition) "${chineseNumber[3]}、财位${it.res_4.title}" else it.res_4.title
                    it.res_4.content.forEach { re ->
                        layer3.add(MeasurementContentBean(re.kjmc, re.mbjg, re.mbjx))
                    }
                    layer.add(MeasurementChildBean(title2, layer3))
                }
                bottomList.add(MeasurementBean(title1, layer))
                measureResultAdapter.setList(bottomList)
            }
        }
        // The law reply becomes a single group with an empty title. In law measurement
        // (isLawMeasurement), empty sections are dropped; otherwise they are kept as titled rows
        // with no items.
        viewModel.superLiveData.getTag(LiveDataTag.MEASUREMENT_LAW_RESULT).superObserve(this) { it: LawAnalysisBean? ->
            it?.let {
                bottomList.clear()
                val title1: String = ""
                val layer: ArrayList<MeasurementChildBean> = arrayListOf()
                it.res?.forEach { bean ->
                    if (!bean.res.isNullOrEmpty() || !isLawMeasurement()) {
                        val layer3: ArrayList<MeasurementContentBean> = arrayListOf()
                        bean.res?.forEach { re ->
                            layer3.add(MeasurementContentBean(re.kjmc, re.mbjg, re.mbjx))
                        }
                        layer.add(MeasurementChildBean(bean.note, layer3))
                    }
                }
                // No data means both res_one and res_two are empty and a res_no_data message
                // exists. In that case a single text-only row stands in for both, except in
                // ride-line mode, where the normal branch runs and the empty sections are filtered
                // as usual.
                val isNoData = it.res_one?.content.isNullOrEmpty().and(it.res_two?.content.isNullOrEmpty())
                    .and(!it.res_no_data.isNullOrEmpty())
                if (isNoData && !isLaiLongRideLine) {
                    layer.add(MeasurementChildBean(it.res_no_data, null, false))
                } else {
                    if (it.res_one != null && (it.res_one.content?.isNotEmpty() == true || !isLawMeasurement())) {
                        val layer3: ArrayList<MeasurementContentBean> = arrayListOf()
                        it.res_one.content?.forEach { re ->
                            layer3.add(MeasurementContentBean(re.kjmc, re.mbjg, re.mbjx))
                        }
                        layer.add(MeasurementChildBean(it.res_one.title, layer3))
                    }
                    if (it.res_two != null && (it.res_two.content?.isNotEmpty() == true || !isLawMeasurement())) {
                        val layer3: ArrayList<MeasurementContentBean> = arrayListOf()
                        it.res_two.content?.forEach { re ->
                            layer3.add(MeasurementContentBean(re.kjmc, re.mbjg, re.mbjx))
                        }
                        layer.add(MeasurementChildBean(it.res_two.title, layer3))
                    }
                }
                // res_three is appended whether or not the no-data row was used.
                if (it.res_three != null && (it.res_three.content?.isNotEmpty() == true || !isLawMeasurement())) {
                    val layer2: ArrayList<MeasurementContentBean> = arrayListOf()
                    it.res_three.content?.forEach { content ->
                        layer2.add(MeasurementContentBean(content.kjmc, content.mbjg, content.mbjx))
                    }
                    layer.add(MeasurementChildBean(it.res_three.title, layer2))
                }
                bottomList.add(MeasurementBean(title1, layer))
                measureResultAdapter.setList(bottomList)
            }
        }

        // The save reply's value becomes the share link. When isShare is set, the dialog flow
        // resumes with that link; otherwise the save is confirmed, and in edit mode the listed
        // screens are closed and EDIT_CASE is posted so other screens can refresh.
        measureViewModel.superLiveData.getTag(LiveDataTag.QI_ANALYSIS_SAVE).superObserve(this) { it: Any? ->
            shareUrl = it?.toString() ?: ""
            if (isShare) {
                isShare = false
                showBottomShareDialog()
            } else {
//                存储成功
                showToast(if (isEdit || CaseUtils.getInstance().getEditId().isNotEmpty()) "保存成功" else "案例已保存!")
                if (isEdit || CaseUtils.getInstance().getEditId().isNotEmpty()) {
                    ActivityManager.getActivityManager()
                        .finishQuitActivity(
                            HistoryCaseWebActivity::class.java,
                            WindWaterAnalysisActivity::class.java,
                        )
                    val bundle = EventBundle<Any>().apply { msg = EventTag.EDIT_CASE }
                    sendEventBus(bundle)
                }
            }
        }
        // Rebuilds the header and result list from a saved case. Empty saved values show as
        // UNKNOW, and the saved url becomes the share link, so sharing may not need a save.
        measureViewModel.superLiveData.getTag(LiveDataTag.HistoryCaseDetails).superObserve(this) { it: HistoryCaseBean? ->
            headList.clear()
            it?.list?.forEach { top ->
                headList.add(
                    WindWaterHeadBean().apply {
                        name = top.unitName
                        firstPair = Pair(
                            1,
                            top.unitValue.isEmpty().let { b -> if (b) UNKNOW else top.unitValue })
                        type = top.type
                    })
            }
            shareUrl = it?.url ?: ""

            measureHeadAdapter.setList(headList)
            bottomList.clear()
            it?.resultList?.forEach { list ->
                val itemList: LinkedList<MeasurementChildBean> = LinkedList()
                list.detailList?.forEach { resultBean ->
                    val itemMeasurement: LinkedList<MeasurementContentBean> = LinkedList()
                    resultBean.contentList?.forEach { contentBean ->
                        itemMeasurement.add(
                            MeasurementContentBean(
                                contentBean.kjmc,
                                contentBean.mbjg,
                                contentBean.mbjx
                            )
                        )
                    }
                    itemList.add(MeasurementChildBean(resultBean.title, itemMeasurement))
                }
                bottomList.add(MeasurementBean(list.unitName, itemList))
            }
            measureResultAdapter.setList(bottomList)
        }
    }

    /**
     * 是否为水法、压煞，或乘线时的来龙分析
     */
    private fun isLawMeasurement(): Boolean =
        locationType == WindWaterType.WATER_METHOD.value || locationType == WindWaterType.YA_MAHO.value || (isLaiLongRideLine && locationType == WindWaterType.LAI_LONG.value)

    /**
     * Inflates the header and attaches it to the result adapter. Only for a new analysis or an
     * edit does it append the otherList rows and number duplicate names; in plain history view the
     * header waits for the history reply.
     */
    private fun initHeadView() {
        viewMeasureResultHeadBinding = ViewMeasureResultHeadBinding.inflate(layoutInflater)
        viewMeasureResultHeadBinding?.root?.let { measureResultAdapter.addHeaderView(it) }

        //修改间距
        var layoutParams = viewMeasureResultHeadBinding?.cdBasicInformation?.layoutParams
        when (layoutParams) {
            is LinearLayout.LayoutParams -> {
                // Clears the horizontal margins of the basic-information card when it sits in a
                // LinearLayout; other layout param types are left as they are.
                layoutParams.setMargins(SizeUtils.dp2px(0F), 0, SizeUtils.dp2px(0F), 0)
            }
        }
        viewMeasureResultHeadBinding?.cdBasicInformation?.layoutParams = layoutParams
        if (caseId.isNullOrEmpty() || isEdit || CaseUtils.getInstance().getEditId().isNotEmpty()) {
            otherList.forEach { analysisItemBean ->
                headList.add(
                    WindWaterHeadBean().apply {
                        name = analysisItemBean.title
                        firstPair = Pair(1, analysisItemBean.item2)
                        customScene = analysisItemBean.customScene
                        type = analysisItemBean.type.toString()
                    }
                )
            }
//            重复类型名称修正 ，规则：如果有重复，把前一个修改为带序号（如第一个“吉方&财位”，改为“吉方&财位1”，同时，第二个也改为“吉方&财位2”）
            headList.forEachIndexed { index, windWaterHeadBean ->
                if (contentRepeatMap.containsKey(windWaterHeadBean.name)) {
                    // Worked example for names A, A, A. Row 0 stores A=(0,1). Row 1 finds count 1,
                    // renames row 0 to "A1", stores A=(1,2) and becomes "A2". Row 2 finds count 2,
                    // skips the first-row rename, stores A=(2,3) and becomes "A3". The key is read
                    // before the rename, so it stays the original name.
                    var repeatIndex = contentRepeatMap[windWaterHeadBean.name]?.index ?: 1
                    val position = contentRepeatMap[windWaterHeadBean.name]?.position ?: 0
                    if (repeatIndex == 1) {
                        val headBean = headList[position]
                        headBean.name = windWaterHeadBean.name.plus(repeatIndex)
                    }
                    contentRepeatMap[windWaterHeadBean.name ?: ""] = MeasureHeadBean(index, ++repeatIndex)
                    windWaterHeadBean.name = windWaterHeadBean.name.plus(repeatIndex)
                } else {
                    contentRepeatMap[windWaterHeadBean.name ?: ""] = MeasureHeadBean(index, 1)
                }
            }
            measureHeadAdapter.setList(headList)
        }


        // The header list is attached after its data has been set.
        viewMeasureResultHeadBinding?.headRecycler?.recycleVerticalLayout(measureHeadAdapter)

        // Captures the year value before any analysis reply overwrites the TIME row, so the saved
        // remark keeps the user's own year.
        headList.forEach { windWaterHeadBean ->
            if (windWaterHeadBean.itemType == WindWaterHeadBean.TIME) {
                userYear = windWaterHeadBean.firstPair.second

            }
        }

    }


    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.close_tv, R.id.iv_action_bar_back -> {
                finish()
            }

            // Marks the next save reply as part of sharing, since showBottomShareDialog may first
            // request a save.
            R.id.share_img -> {
                isShare = true
                showBottomShareDialog()
            }

            R.id.save_btn -> {
                saveResult()
            }

            else -> {}
        }
    }

    /**
     * In edit mode this saves at once under the stored case name, with caseId as the id to update.
     * Otherwise it asks for a name, defaulting to victimName, then "某地" for water, mountain or
     * lai-long titles, then "某人".
     */
    private fun saveResult() {
        if (isEdit || CaseUtils.getInstance().getEditId().isNotEmpty()) {
            saveCase(CaseUtils.getInstance().getCaseName(), editId = caseId)
        } else {
            val name = victimName.isNullOrEmpty().not().let { result ->
                if (result) victimName
                else if (title.contains("水法") || title.contains("山法") || title.contains("来龙")) "某地"
                else "某人"
            }
            // Names are capped at 18 characters. Because autoDismiss is off, the dialog stays open
            // and shows a toast on blank or whitespace-only input.
            InputDialog.Builder(this)
                .setTitle("保存案例")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setHint("请输入案例名称…")
                .setContent(name)
                .setMessage("保存后，您可通过“我的”-“历史案例”查看")
                .setInputFilter(arrayOf(InputFilter.LengthFilter(18)))
                .setAutoDismiss(false)
                .setListener(object : InputDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog, content: String) {
                        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                            showToast("案例名称不能为空")
                        } else {
                            dialog.dismiss()
                            saveCase(content)
                        }
                    }

                    override fun onCancel(dialog: BaseDialog) {
                        dialog.dismiss()
                    }
                })
                .show()
        }


    }

    /**
     * saveFlag "1" is a user save, and the share path passes "0"; an empty editId creates a new
     * case. The request snapshots the current headList and bottomList, and the reply arrives in
     * the QI_ANALYSIS_SAVE observer.
     */
    private fun saveCase(name: String, saveFlag: String = "1", editId: String = "") {
        val saveBean = SaveBean(
            id = editId,
            caseStudyName = name,
            thingsId = thingsId,
            categoryId = tabId,
            measureTime = caseCreateTimeStamp.toString(),
            saveFlag = saveFlag,
            thingsName = "$tabName-${title}",
            list = getList(),
            resultList = getResultList(),
            version = "1.2.0"
        )
        measureViewModel.qiAnalysisSave(saveBean, isEdit || CaseUtils.getInstance().getEditId().isNotEmpty())

    }

    /**
     * Mirrors the three levels of bottomList (group, child, content) into save beans, using each
     * item's position as its weight and turning null texts into "". Example: a child titled "T"
     * with isAddText is saved as "T，符合以下诸理：".
     */
    private fun getResultList(): List<CaseSaveBottomBean> {
        val resultList: LinkedList<CaseSaveBottomBean> = LinkedList()
        bottomList.forEachIndexed { groupIndex, item ->
            val groupList: LinkedList<CaseSaveTwoBean> = LinkedList()
            item.itemList?.forEachIndexed { itemIndex, itemBean ->
                val itemSaveList: LinkedList<CaseSaveThreeBean> = LinkedList()
                itemBean.itemList?.forEachIndexed { childIndex, resultBean ->
                    itemSaveList.add(
                        CaseSaveThreeBean(
                            resultBean.kjmc ?: "",
                            resultBean.mbjg ?: "",
                            resultBean.mbjx ?: "",
                            childIndex,
                        )
                    )
                }
                groupList.add(
                    CaseSaveTwoBean(
                        title = (itemBean.isAddText.let {
                            if (it) itemBean.title
                                .plus("，符合以下诸理：") else itemBean.title
                        }) ?: "",
                        weight = itemIndex,
                        contentList = itemSaveList
                    )
                )
            }
            resultList.add(
                CaseSaveBottomBean(
                    unitName = item.title ?: "",
                    weight = groupIndex,
                    detailList = groupList
                )
            )
        }
        return resultList
    }

    /**
     * Each row's unitValue joins the first value, the second value and the year unit; for example
     * "X", "" and "年" give "X年". Every row carries the same remark JSON holding userYear and the
     * ride-line flag.
     */
    private fun getList(): List<CaseSaveTopBean> {
        val requestHeadList: LinkedList<CaseSaveTopBean> = LinkedList()
        // The row position is the weight, so the saved order follows headList.
        headList.forEachIndexed { index, windWaterHeadBean ->
            requestHeadList.add(
                CaseSaveTopBean(
                    unitName = windWaterHeadBean.name ?: "",
                    unitValue = "${windWaterHeadBean.firstPair.second}${windWaterHeadBean.secondPair.second.takeIf { it.isNotEmpty() } ?: ""}${windWaterHeadBean.yearUnit}",
                    mbjx = "",
                    weight = index,
                    type = windWaterHeadBean.type,
                    customScene = windWaterHeadBean.customScene,
                    remark = GsonUtils.toJson(mapOf("userYear" to userYear,"isLaiLongRideLine" to if (isLaiLongRideLine)2 else 1))
                )
            )
        }
        return requestHeadList
    }

    /**
     * Without a share link, a save with flag "0" is requested first: one with an empty name when
     * there is no case id, or one under the stored case name when editing. That save's reply
     * returns here through the save observer, now with shareUrl set.
     */
    private fun showBottomShareDialog() {
        if ((!isEdit || !CaseUtils.getInstance().getEditId().isNotEmpty()) && shareUrl.isEmpty() && caseId.isNullOrEmpty()) {
            saveCase("", "0")
        } else if ((isEdit || CaseUtils.getInstance().getEditId().isNotEmpty())&&shareUrl.isEmpty()){
            saveCase(CaseUtils.getInstance().getCaseName(), "0",caseId)
        }else {
            // The link is here, so no save follows: a later save is the user's own.
            isShare = false
            val builder = ShareDialog.Builder(this, shareDataList)
            // The link is extended with "&share=true", which adds to a query string the saved url
            // already carries.
            builder.setShareTitle("${title.trim()}理气分析")
                .setShareDescription("${AppUtil.getAppName(this)}分享")
                .setShareLogo(R.drawable.logo)
                .setShareUrl("$shareUrl&share=true")
                .setClickListener(object : IClickListener<Int> {
                    override fun click(position: Int?) {
                        // Positions other than the last share the link to the chosen platform; the
                        // last opens the image preview.
                        if (position != shareDataList.size - 1) {
                            UmengClient.shareLink(
                                this@MeasurementResultActivity,
                                shareDataList[position!!].sharePlatform,
                                builder.shareData,
                                object : UmengShare.OnShareListener {}
                            )
                        } else {
                            // 生成图片：跳转到预览页
                            val bundle = Bundle().apply {
                                // Hands the preview the current header, extra rows and result
                                // groups, so the picture matches what is on screen.
                                putSerializable("list", headList)
                                putSerializable("otherList", otherList)
                                putSerializable("bottomList", bottomList)
                                putString("caseId", caseId)
                                putString("title", title)
                            }
                            startActivityByKt(PreviewMeasureResultActivity::class.java, bundle)
                        }
                    }

                })
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the share client, which the platform share flows report
        // back through.
        UmengClient.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Clears the shared edit state before teardown, so screens opened later do not treat this
        // case as still being edited.
        CaseUtils.getInstance().clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Shown for header values that a saved case stored as empty.
         */
        const val UNKNOW = "未知"
    }

}
