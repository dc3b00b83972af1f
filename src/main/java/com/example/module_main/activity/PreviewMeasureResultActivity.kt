/*
 * Shows a read-only preview of a measurement result and saves it to the gallery as an image. The
 * head list, bottom list, case id and title come from intent extras and are read lazily on first
 * use. The result adapter gets two header views: first a user-info header with a QR code, title,
 * nickname and photo picker, then a head view that holds a nested list of head items. A photo
 * cropped in the picker is kept in selectPath and drawn as the header background. Saving first
 * asks for storage permission, then captures the scroll view as a bitmap on the main thread and
 * compresses and writes it on a pool thread.
 */
package com.example.module_main.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.example.module_main.R
import com.example.module_main.adapter.MeasureHeadAdapter
import com.example.module_main.adapter.MeasureResultAdapter
import com.example.module_main.databinding.ActivityPreviewMeasureResultBinding
import com.example.module_main.databinding.ViewMeasureResultHeadBinding
import com.example.module_main.databinding.ViewPreviewUserInfoBinding
import com.example.module_main.entity.GlideEngine
import com.example.module_main.entity.MeasurementBean
import com.example.module_main.entity.WindWaterHeadBean
import com.example.module_main.viewmodel.MeasureResultViewModel
import com.hjq.permissions.Permission
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valdato.module_app.manager.ThreadPoolManager
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_app.util.QrCodeDownLoad
import com.valdato.module_app.util.ScreenHostUtils
import com.valdato.module_app.util.WindWaterType
import com.valdato.module_base.extend.getDp
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.kt.RecycleViewManager.recycleVerticalLayout
import com.valdato.module_base.util.BitmapUtil
import com.valdato.module_base.util.GlideUtils
import com.valdato.module_base.util.MMKVUtil
import com.valdato.module_base.util.PermissionsUtils

class PreviewMeasureResultActivity : AppActivity<ActivityPreviewMeasureResultBinding, MeasureResultViewModel>() {

    //头部
    private var viewMeasureResultHeadBinding: ViewMeasureResultHeadBinding? = null

    //userInfo
    private var viewPreviewUserInfoBinding: ViewPreviewUserInfoBinding? = null

    //头部数据
    private val headList: ArrayList<WindWaterHeadBean> by lazy { (intent?.getSerializableExtra("list") as ArrayList<WindWaterHeadBean>) }

    //底部列表
    private val bottomList: ArrayList<MeasurementBean> by lazy { ArrayList(intent?.getSerializableExtra("bottomList") as List<MeasurementBean>) }

    //caseId
    private val caseId: String by lazy { intent?.getStringExtra("caseId") ?: "" }

    /**
     * Empty when the extra is missing; it feeds both the header title and the six-boom check
     * below.
     */
    private val titleText: String by lazy { intent?.getStringExtra("title") ?: "" }

    /**
     * Stays empty until the picker returns a cropped image; savePhoto reloads the background only
     * when it is non-empty.
     */
    private var selectPath = ""

    private val measureHeadAdapter by lazy { MeasureHeadAdapter() }

    private val measureResultAdapter by lazy {
        //是否是六爆
        var isSixBoom = false
        // The type value is split on "、" and each trimmed part is tested against the title, so a
        // single matching part is enough. For example, parts "A" and "B" with the title "xB" set
        // the flag to true.
        WindWaterType.SIX_BOOM.value.split("、").map { it.trim() }.forEach {
            if (titleText.contains(it)) {
                isSixBoom = true
            }
        }
        // The constructor flag is true only when a non-empty caseId was passed in the intent.
        MeasureResultAdapter(caseId.isNotEmpty()).apply {
            setList(bottomList)
            //是否是六爆
            this.isSixBoom = isSixBoom
            isPreview = true//预览界面
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarConfig(R.color.main_color, isDarkFont = true)
    }

    override fun onSettingUpView() {
        super.onSettingUpView()
        setOnClickListener(
            viewBinding.ivActionBarBack, viewBinding.saveScreen
        )
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        // Fills the nested head adapter before its RecyclerView is created in initHeadView; first
        // access here also reads the "list" extra.
        measureHeadAdapter.setList(headList)
        initUserInfoHeadView()
        // The user-info header is added before the head view, and the order of these two calls
        // sets the order of the headers.
        initHeadView()
        //主界面
        viewBinding.recyclerView.recycleVerticalLayout(measureResultAdapter, true)
    }

    private fun initUserInfoHeadView() {
        // The suffix is appended only when the title lacks it, so "X" becomes "X分析" and "X分析"
        // stays unchanged.
        val subText = "分析"
        viewPreviewUserInfoBinding = ViewPreviewUserInfoBinding.inflate(layoutInflater)
        // Draws a QR code for the download path as a 70dp square bitmap, black on white.
        viewPreviewUserInfoBinding?.imfQrCode?.setImageBitmap(
            BitmapUtil.createQRCodeBitmap(
                QrCodeDownLoad().path(),
                getDp(70).toInt(),
                getDp(70).toInt(),
                "UTF-8",
                "L",
                "1",
                Color.BLACK,
                Color.WHITE
            )
        )
        // If setting the title or reading the stored nickname throws, the error is printed and the
        // view keeps its layout defaults.
        try {
            viewPreviewUserInfoBinding?.titleTv?.text = titleText + if (titleText.contains(subText)) "" else subText
            viewPreviewUserInfoBinding?.userName?.text = MMKVUtil.getInstance().getString("nick_name")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewPreviewUserInfoBinding?.imgSelectPhoto?.setOnClickListener {
            // The picker allows one image with a fixed 1:1 crop, and request code 909 is the one
            // matched in onActivityResult.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片选择
                .imageSpanCount(5)// 每行显示个数
                .maxSelectNum(1)//最大
                .isEnableCrop(true)
                .freeStyleCropEnabled(false)//自由裁剪
                .showCropGrid(false)//裁剪格
                .rotateEnabled(false)
                .isMultipleSkipCrop(true)
                .withAspectRatio(1, 1)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(909)
        }
        viewPreviewUserInfoBinding?.root?.run {
            measureResultAdapter.addHeaderView(this)
        }
    }

    //分析界面的head
    private fun initHeadView() {
        viewMeasureResultHeadBinding = ViewMeasureResultHeadBinding.inflate(layoutInflater)
        measureResultAdapter.addHeaderView(viewMeasureResultHeadBinding?.root as View)
        viewMeasureResultHeadBinding?.headRecycler?.recycleVerticalLayout(measureHeadAdapter, true)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_action_bar_back -> finish()
            R.id.save_screen -> {
                // On API 28 and later it requests MANAGE_EXTERNAL_STORAGE, and on older versions
                // it requests the storage group; savePhoto runs only from the success callback.
                PermissionsUtils.instant().addObserver(lifecycle).build {
                    permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        arrayListOf(Permission.MANAGE_EXTERNAL_STORAGE)
                    } else {
                        Permission.Group.STORAGE.toMutableList()
                    }
                    context = this@PreviewMeasureResultActivity
                }.success {
                    savePhoto()
                }
            }
        }
    }

    private fun savePhoto() {
        // Reloads the chosen background into the header before the capture, so the saved image
        // shows it.
        if (selectPath.isNotEmpty()) {
            GlideUtils.load(this, selectPath, viewPreviewUserInfoBinding?.customBg)
        }
        // Must come before getBitmapByView; hiding the icon after the bitmap is built would leave
        // it in the saved picture.
        viewPreviewUserInfoBinding?.imgSelectPhoto?.visibility = View.GONE
        //生成bitmap：在主线程绘制，背景图已在其中
        val nestScrollViewBitmap = ScreenHostUtils.getBitmapByView(viewBinding.nestScrollerView)
        //子线程保存,并且分享时隐藏选择图标
        ThreadPoolManager.getInstance().execute {
            // The select-photo icon is shown again once the bitmap is built, so it is hidden only
            // while the capture runs and never appears in the saved image.
            runOnUiThread {
                viewPreviewUserInfoBinding?.imgSelectPhoto?.visibility = View.VISIBLE
            }
            //保存
            ScreenHostUtils.savePic(ScreenHostUtils.compressImage(nestScrollViewBitmap), this)
            runOnUiThread { showToast("已保存到相册中") }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request 909 are handled, and from them only the first
        // selected item's cropped path is used. That path is both stored for later saves and
        // loaded into the header right away.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 909) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList?.isNotEmpty() == true) {
                    val localMedia: LocalMedia = selectList[0]
                    val cutPath: String? = localMedia.cutPath
                    selectPath = cutPath!!
                    GlideUtils.load(this, cutPath, viewPreviewUserInfoBinding?.customBg)
                }
            }
        }
    }
}
