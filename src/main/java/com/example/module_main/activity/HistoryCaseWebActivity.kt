/*
 * Shows one saved history case in a WebView and lets the user share it or reopen it for editing.
 * The ARouter injector fills the public fields from the intent, and caseId drives a detail request
 * through WindWaterViewModel. The observer on the HistoryCaseDetails tag loads the returned url
 * and rebuilds headList and bottomList from the same response. The share dialog's image option
 * hands those two lists, plus otherList from the intent, to PreviewMeasureResultActivity; the
 * other options share the url through UmengClient. The edit icon goes through the same CaseUtils
 * singleton that the observer passes each detail to.
 */
package com.example.module_main.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_main.R
import com.example.module_main.databinding.ActivityWebHistoryCaseBinding
import com.example.module_main.entity.AnalysisItemBean
import com.example.module_main.entity.HistoryCaseBean
import com.example.module_main.entity.MeasurementBean
import com.example.module_main.entity.MeasurementChildBean
import com.example.module_main.entity.MeasurementContentBean
import com.example.module_main.entity.WindWaterHeadBean
import com.example.module_main.livedata.LiveDataTag
import com.example.module_main.util.CaseUtils
import com.example.module_main.viewmodel.WindWaterViewModel
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.widget.dialog.ShareDialog
import com.valdato.module_base.callback.IClickListener
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.extend.startActivityByKt
import com.valdato.module_base.util.AppUtil
import com.valdato.umeng.Platform
import com.valdato.umeng.UmengClient
import com.valdato.umeng.UmengShare
import java.util.LinkedList

class HistoryCaseWebActivity : AppActivity<ActivityWebHistoryCaseBinding, WindWaterViewModel>() {
    /**
     * Url of the loaded detail page; it stays empty until a detail arrives, and the share dialog
     * reuses it with "&share=true" appended.
     */
    private var shareUrl = ""
    //分享按钮是否被点击
    private var isShare = false

    //其它
    private val otherList: ArrayList<AnalysisItemBean> by lazy {
        // Read once from the "otherList" extra. If the extra is missing or is not an ArrayList it
        // falls back to an empty list, so the preview bundle never gets null here.
        intent?.getSerializableExtra("otherList")
                as? ArrayList<AnalysisItemBean> ?: arrayListOf()
    }

    @JvmField
    var resultId = -1

    @JvmField
    var title: String? = ""

    @JvmField
    var fangwuzuoxiang: String? = ""

    @JvmField
    var shizhunianming: String? = ""

    @JvmField
    var bangongzhuozuoxiang: String? = ""

    @JvmField
    var banshishifangwei: String? = ""

    @JvmField
    var danzi: String? = ""

    @JvmField
    var tabName: String? = ""

    @JvmField
    var tabId: String? = ""

    @JvmField
    var thingsId: String? = ""

    @JvmField
    var caseId: String? = ""
    @JvmField
    var victimName: String? = ""


    private val headList: ArrayList<WindWaterHeadBean> by lazy {
        // Starts from the "list" extra, but every detail response clears and refills it, so after
        // the first response the extra's items are gone.
        intent?.getSerializableExtra("list") as? ArrayList<WindWaterHeadBean> ?: arrayListOf()
    }

    /**
     * 底部数据
     */
    private val bottomList: LinkedList<MeasurementBean> by lazy {
        // LinkedList is Serializable, which the putSerializable call in the share handler needs;
        // every detail response clears and refills it.
        LinkedList()
    }

    private val shareDataList: List<ShareDialog.ShareBean> by lazy {
        // The order matters: the click handler treats the last index as the image option, and
        // indices 0 and 1 select the WECHAT and CIRCLE platforms.
        mutableListOf(
                ShareDialog.ShareBean(getResourceDrawableById(R.drawable.share_whecat), "分享到微信", Platform.WECHAT),
                ShareDialog.ShareBean(getResourceDrawableById(R.drawable.wechat_circle), "分享到朋友圈", Platform.CIRCLE),
                ShareDialog.ShareBean(getResourceDrawableById(R.drawable.save_picture), "生成图片", null)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarConfig(R.color.white, true, true)
    }

    override fun onSettingUpView() {
        super.onSettingUpView()
        // Fills the @JvmField fields from the intent; caseId has to be set by this before
        // getHistoryCaseDetail reads it.
        ARouter.getInstance().inject(this)
        viewBinding.closeTvLl.visibility = View.GONE
        viewBinding.title.text = "历史案例详情"

        viewBinding.btnShare.setOnClickListener(this)
        viewBinding.ivActionBarBack.setOnClickListener(this)
        viewBinding.closeTv.setOnClickListener(this)
        viewBinding.imgEditCase.setOnClickListener(this)

        //初始化WebView
        initWebView()
    }


    private fun initWebView() {
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(p0: WebView?, p1: Int) {
                super.onProgressChanged(p0, p1)

            }

        }

        // The remote detail page gets JavaScript and DOM storage, and with LOAD_NO_CACHE every
        // load fetches it again.
        viewBinding.webView.settings.javaScriptEnabled=true
        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用网页缓存
        viewBinding.webView.settings.setSupportZoom(true)//支持放大 缩小
        viewBinding.webView.settings.builtInZoomControls = true
        // Wide viewport together with overview mode lays the page out at its own width and then
        // zooms it out to fit the screen.
        viewBinding.webView.settings.useWideViewPort = true //自适应屏幕
        viewBinding.webView.settings.loadWithOverviewMode = true //缩放
        viewBinding.webView.settings.domStorageEnabled=true
        viewBinding.webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
            }

            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)

            }

        }
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        // The request is issued before the observer below is registered, so this order relies on
        // the tag's LiveData still delivering a result that arrives in between.
        getHistoryCaseDetail()
        initViewModel()

    }

    private fun initViewModel() {
        viewModel.superLiveData.getTag(LiveDataTag.HistoryCaseDetails)
                .superObserve(this) { detail: HistoryCaseBean? ->
                    shareUrl = detail?.url ?: ""
                    // A null detail loads an empty url and leaves both lists empty, and CaseUtils
                    // still receives the null.
                    viewBinding.webView.loadUrl(shareUrl)

                    //头部数据
                    headList.clear()
                    detail?.let {
                        it.list?.let { topList ->
                            for (bean in topList) {
                                headList.add(
                                    WindWaterHeadBean().apply {
                                        name = bean.unitName
                                        // The pair's first element is always 1, and an empty
                                        // unitValue is shown as "--": unitValue "" gives Pair(1,
                                        // "--"), while "3" gives Pair(1, "3").
                                        firstPair = Pair(1,if (bean.unitValue.isEmpty()) "--" else bean.unitValue)
                                        type = bean.type
                                    }
                                )
                            }
                        }
                    }

                    //底部数据
                    bottomList.clear()
                    detail?.let {
                        it.resultList?.let { resultList ->
                            for (bean in resultList) {
                                // Three levels are copied. Each resultList entry becomes a
                                // MeasurementBean titled by unitName, each of its detailList
                                // entries becomes a MeasurementChildBean, and each contentList
                                // entry becomes a MeasurementContentBean with kjmc, mbjg and mbjx.
                                // A null list at any level gives the parent an empty itemList
                                // instead of skipping it.
                                val caseSaveTwoBeanList = LinkedList<MeasurementChildBean>()
                                bean.detailList?.let { caseSaveTwoBeans ->
                                    for (caseSaveTwoBean in caseSaveTwoBeans) {
                                        // caseSaveTwoBean:CaseSaveTwoBean

                                        val caseSaveThreeBeanList = LinkedList<MeasurementContentBean>()
                                        caseSaveTwoBean.contentList?.let { caseSaveThreeBeans ->
                                            for (caseSaveThreeBean in caseSaveThreeBeans) {
                                                // caseSaveThreeBean:CaseSaveThreeBean
                                                caseSaveThreeBeanList.add(
                                                        MeasurementContentBean(
                                                                kjmc = caseSaveThreeBean.kjmc,
                                                                mbjg = caseSaveThreeBean.mbjg,
                                                                mbjx = caseSaveThreeBean.mbjx
                                                        )
                                                )
                                            }
                                        }
                                        caseSaveTwoBeanList.add(
                                                MeasurementChildBean(
                                                        title = caseSaveTwoBean.title,
                                                        itemList = caseSaveThreeBeanList
                                                )
                                        )
                                    }
                                }
                                val caseSaveOneBean = MeasurementBean(
                                        title = bean.unitName,
                                        itemList = caseSaveTwoBeanList
                                )
                                bottomList.add(caseSaveOneBean)
                            }
                        }

                    }
                    // Runs on every response, after both lists are rebuilt, so the latest detail
                    // reaches the CaseUtils singleton that the edit icon's start call also uses.
                    CaseUtils.getInstance().analyticalCaseData(detail)
                }
    }

    private fun getHistoryCaseDetail() {
        viewModel.historyCaseDetails(this.caseId ?: "")
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_tv, R.id.iv_action_bar_back -> {
                finish()
            }
            R.id.btn_share -> {
                isShare = true
                showBottomShareDialog()
            }
            R.id.img_edit_case -> {
                // CaseUtils supplies the Bundle given to the lambda, which forwards it unchanged
                // to WindWaterAnalysisActivity along with the false flag.
                CaseUtils.getInstance().start {
                    this@HistoryCaseWebActivity.startActivityByKt(
                            WindWaterAnalysisActivity::class.java, it, false)
                }
            }
        }
    }

    private fun showBottomShareDialog() {
        //分享
        val shareBuilder = ShareDialog.Builder(this, shareDataList)

        // The share title is the trimmed injected title followed by 理气分析, and the description is
        // the app name followed by 分享.
        shareBuilder.setShareTitle(title?.trim().toString() +  "理气分析")
                .setShareDescription("${AppUtil.getAppName(this)}分享")
                .setShareLogo(R.drawable.logo)
                .setShareUrl("$shareUrl&share=true")
                .setClickListener(object : IClickListener<Int> {
                    override fun click(t: Int?) {

                        // With three entries, t == 2 is the image option and opens
                        // PreviewMeasureResultActivity with both lists, otherList, caseId and
                        // title instead of sharing. t == 0 or 1 indexes shareDataList for its
                        // platform.
                        if (t == shareDataList.size - 1) {
                            //点击了转图片
                            val bundle = Bundle()
                            bundle.putSerializable("list", headList)
                            bundle.putSerializable("otherList", otherList)
                            bundle.putSerializable("bottomList", bottomList)
                            bundle.putString("caseId", caseId)
                            bundle.putString("title", title)
                            this@HistoryCaseWebActivity.startActivityByKt(PreviewMeasureResultActivity::class.java, bundle)
                        } else {
                            // Shares the link data held by shareBuilder to the chosen platform;
                            // the listener only reports cancel, success or error as a toast.
                            UmengClient.shareLink(this@HistoryCaseWebActivity,
                                    shareDataList[t!!].sharePlatform,
                                    shareBuilder.getShareData(), object : UmengShare.OnShareListener {
                                override fun onCancel(platform: Platform?) {
                                    showToast("分享取消")
                                }

                                override fun onSucceed(platform: Platform?) {
                                    showToast("分享成功")
                                }

                                override fun onError(platform: Platform?, t: Throwable?) {
                                    showToast("分享错误")
                                }
                            })
                        }
                    }

                }).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to UmengClient as well, whatever its requestCode.
        UmengClient.onActivityResult(this, requestCode, resultCode, data)
    }


}
