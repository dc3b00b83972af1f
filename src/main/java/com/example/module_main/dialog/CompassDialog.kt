/*
 * Shows a bottom sheet that hosts a CompassFragment while a place named by the "title" argument is
 * surveyed. Once the view is created, the compass container is sized to the screen height left
 * over, and after the first layout pass the sheet is forced open. A later collapse dismisses it.
 * Save reads the fragment's position and orientation and hands them to onIndexCallBack.
 * syncCompassImg lets the host push a compass image into the same fragment.
 */
package com.example.module_main.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.example.module_main.R
import com.example.module_main.fragment.CompassFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdato.module_base.callback.INormalClickListener
import com.valdato.module_base.util.ScreenUtils
import com.valdato.module_base.util.SizeUtils
import com.valdato.module_base.util.toast.ToastUtils
import timber.log.Timber

class CompassDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private var title = ""

    /**
     * Invoked after dismiss with the fragment's positionByCompassAngle and currentOrientation. If
     * no callback is set, the reading is dropped.
     */
    var onIndexCallBack: ((index : Int,relativeAzimuth : Float) -> Unit)? = null
    var onScreenshotsCallBack: (() -> Unit)? = null

    /**
     * Lazy, so each dialog instance owns one fragment. The listener reads onScreenshotsCallBack at
     * click time, so a callback assigned after creation is still used.
     */
    private val compassFragment: CompassFragment by lazy {
        val compassFragment = CompassFragment()
        compassFragment.setScreenshotsListener(object : INormalClickListener{
            override fun click() {
                Timber.tag("dialog").e("onScreenshotsCallBack")
                onScreenshotsCallBack?.invoke()
            }
        })
        compassFragment
    }

    /**
     * Subtracts the close icon, title bar, bottom bar, 63dp and status bar from the app screen
     * height. For example, 2000 − (60 + 100 + 150 + 189 + 80) = 1421 px at density 3. Because it
     * needs requireView, it is first read in onViewCreated, and it is then cached for this
     * instance.
     */
    private val viewHigh: Int by lazy {
        var layoutHigh = 0
        layoutHigh += SizeUtils.getMeasuredHeight(requireView().findViewById<ImageView>(R.id.img_close))
        layoutHigh += SizeUtils.getMeasuredHeight(requireView().findViewById<LinearLayout>(R.id.layout_title))
        layoutHigh += SizeUtils.getMeasuredHeight(requireView().findViewById<LinearLayout>(R.id.layout_bottom))
        layoutHigh += SizeUtils.dp2px(63f)
        layoutHigh += ScreenUtils.getStatusHeight(context)
        ScreenUtils.getAppScreenHeight(context) - layoutHigh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies a style only if it is set before the dialog is created, which is
        // why this runs in onCreate.
        setStyle(STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.compass_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置 Toast 的位置
        ToastUtils.setGravity(Gravity.BOTTOM, 0, 0)

        // Must run before the layout listener fires so the compass is inside the sheet that gets
        // expanded. replace swaps out a compass restored with the dialog's saved state.
        childFragmentManager.beginTransaction().replace(R.id.compass_fragment,compassFragment).commit()
        initView()
        initListener()

        // Listens for the first layout pass, because by then the dialog window holds
        // design_bottom_sheet. Removing the listener at once keeps the setup below from running
        // again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 在这里处理BottomSheet的初始化和配置
                val sheet = dialog as BottomSheetDialog?
                val bottomSheet =
                    sheet?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

                if (bottomSheet != null) {

                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // With the sheet expanded and peekHeight at 0, dragging it down collapses it
                    // to nothing, and the callback below then dismisses the dialog.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.peekHeight = 0
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                dismiss()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        })

        // Sizes the compass container to viewHigh so the sheet fills the remaining screen.
        val fLayoutParams = requireView().findViewById<FrameLayout>(R.id.compass_fragment).layoutParams
        fLayoutParams.height = viewHigh
        requireView().findViewById<FrameLayout>(R.id.compass_fragment).layoutParams = fLayoutParams

    }

    private fun initListener() {
        requireView().findViewById<TextView>(R.id.cancel_button).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.save_button).setOnClickListener(this)
    }

    private fun initView() {
        // A missing title leaves only the prefix and spaces in the heading.
        title = arguments?.getString("title", "") ?: ""
        val measureTitle= "正在勘测 $title "
        requireView().findViewById<AppCompatTextView>(R.id.measure_title).text = measureTitle
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.cancel_button -> {
                dismiss()
            }

            // The dialog is dismissed first, and the reading is then taken from the fragment
            // object, which stays reachable through the lazy property.
            R.id.save_button -> {
                dismiss()
                onIndexCallBack?.invoke(compassFragment.positionByCompassAngle,compassFragment.currentOrientation)
            }


        }
    }


    /**
     * Passes the image to the fragment and redraws only when it differs from the previous one. For
     * example, old 2 and new 2 trigger no redraw. Calling this before the dialog is shown creates
     * the fragment early.
     */
    fun syncCompassImg(compassImage: Int) {
        val compassImageOld = compassFragment.compassImage
        compassFragment.syncFullScreenInfo(true,false,compassImage,false)
        Timber.tag("TAG").e("currentCompassImage = $compassImageOld")

        if (compassImageOld != compassImage){
            compassFragment.setCompassDrawResource()
            compassFragment.updateCompassImage()
        }

    }


}
