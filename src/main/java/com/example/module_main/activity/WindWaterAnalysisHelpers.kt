/*
 * Provides the direction lists, adapters, listeners and input settings that
 * WindWaterAnalysisActivity uses. The direction lists and single-character lists are built from
 * the two sit-location lists, so position i in a derived list matches position i in its source.
 * The adapter factories run their initializer at once and return its result. createMAdapter
 * instead returns the initializer object itself.
 */
package com.example.module_main.activity

import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.example.module_main.adapter.WaterAnalysisQuietAdapter

/**
 * WindWaterAnalysisActivity 用到的列表、适配器和监听，分别由同包的各个 helper 提供
 */
internal fun createSitLocationArr() = SitLocationArraySupplier()

internal fun createSitLocationArr2() = SitLocationArray2Supplier()

internal fun createQiXianArray() = QiXianArrayInitializer()

internal fun createQiXianArray2() = QiXianArray2Supplier()

/** 24 个方位（子起），与 createSitLocationArr 同序 */
internal fun createFangWeiArr() = ArrayList(createSitLocationArr().map { it.substring(0, 1) + "方" })

/** 24 个方位（壬起），与 createSitLocationArr2 同序 */
internal fun createFangWeiArr2() = ArrayList(createSitLocationArr2().map { it.substring(0, 1) + "方" })

/** 单字：24 个方位加“未知”，与骑线列表同样 25 项 */
internal fun createDanZiArray() = ArrayList(createFangWeiArr() + "未知")

internal fun createDanZiArray2() = ArrayList(createFangWeiArr2() + "未知")

/** 过滤表情符号（代理对与其他符号类字符） */
internal fun createEmojiFilter() = InputFilter { source, start, end, _, _, _ ->
    val hasEmoji = (start until end).any {
        // A character outside the BMP arrives as two surrogate chars, so the SURROGATE test
        // catches it. OTHER_SYMBOL catches single-char symbols.
        val type = Character.getType(source[it])
        type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()
    }
    // Returning an empty string drops the whole inserted chunk, not just the symbol, so pasting
    // two letters followed by an emoji inserts nothing. Returning null keeps the input as typed.
    if (hasEmoji) "" else null
}

/**
 * The trailing () invokes the initializer, so callers get what it produces rather than the
 * initializer.
 */
internal fun createHeadAdapter(activity: WindWaterAnalysisActivity) = HeadAdapterInitializer(activity)()

/**
 * Uses the same initializer as createJingXiangFooterAdapter; the only difference is that it passes
 * WindWaterAnalysisActivity.dongXiang.
 */
internal fun createDongXiangHeadAdapter(activity: WindWaterAnalysisActivity): WaterAnalysisQuietAdapter =
    JingXiangFooterAdapterInitializer(activity, WindWaterAnalysisActivity.dongXiang)()

internal fun createJingXiangFooterAdapter(activity: WindWaterAnalysisActivity) = JingXiangFooterAdapterInitializer(activity)()

internal fun createMAdapter() = MAdapterInitializer()

internal fun dongXiangAddClickListener(activity: WindWaterAnalysisActivity) = DongXiangHeadClickListener(activity)

internal fun jingXiangAddClickListener(activity: WindWaterAnalysisActivity) = JingXiangFooterClickListener(activity)

internal fun compassIconMenuListener(activity: WindWaterAnalysisActivity, itemPosition: Int, djXiang: Int, name: String?) =
    ShowBottomDialogByClickCompassIconListener(activity, itemPosition, djXiang, name)

internal fun showBottomSelectListener(adapter: BaseMultiItemQuickAdapter<*, *>, position: Int, isFirst: Boolean) =
    SelectHeadListener(adapter, position, isFirst)

/**
 * One listener instance, created once and shared by every caller.
 */
internal val screenshotsShareListener = ScreenshotsShareListener()

internal val screenshotsSaveFailedTask: Runnable = TooFastClickRunnable

/** 输入框不加额外的监听 */
internal val showInputDialogDefaultTextWatcher: (EditText) -> TextWatcher? = { null }

internal val showInputDialogDefaultInputFilter = InputLengthFilters
