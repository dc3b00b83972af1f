/*
 * CaseUtils keeps one shared copy of a historical case's fields and turns it into a Bundle for the
 * next screen. analyticalCaseData first resets everything through clear, then copies the case's
 * scalar fields. Only when the case has a non-empty version does it sort the case's list entries
 * into head rows (no customScene), "jingXiang" rows and rows with any other scene, then sets the
 * two custom flags from whether those lists have entries. start checks the thing type and hands
 * the stored state to a callback. Because the state lives in one instance, start sees whatever the
 * latest analyticalCaseData or clear call left behind.
 */
package com.example.module_main.util

import android.os.Bundle
import androidx.core.os.bundleOf
import com.example.module_main.activity.SitLocationArray2Supplier
import com.example.module_main.entity.AnalysisItemBean
import com.example.module_main.entity.HistoryCaseBean
import com.example.module_main.entity.WindWaterHeadBean
import com.valdato.module_app.util.WindWaterType
import com.valdato.module_app.util.WindWaterUtil
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.util.GsonUtils
import com.valdato.module_base.util.TimeUtil
import java.text.ParseException
import java.util.LinkedList

class CaseUtils {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the single instance is created once, on first
         * access.
         */
        private val instance: CaseUtils by lazy {
            CaseUtils()
        }

        /**
         * Java callers see this accessor as sharedInstance rather than getInstance.
         */
        @JvmName("sharedInstance")
        fun getInstance(): CaseUtils = instance
    }

    /**
     * True only after parsing a case whose version is non-empty; it gates the filling of all three
     * lists.
     */
    private var isEdit = false

    fun isEdit() = isEdit

    /**
     * Set to 1 when dxList has entries and to 0 otherwise, then passed to start's Bundle;
     * staticCustomFlag does the same for jxList.
     */
    private var dynamicCustomFlag = 0

    private var staticCustomFlag = 0

    /**
     * Each parse clears and refills the same list objects, and start puts these same objects into
     * the Bundle.
     */
    private val headList by lazy {
        LinkedList<WindWaterHeadBean>()
    }

    private val jxList by lazy {
        LinkedList<AnalysisItemBean>()
    }

    private val dxList by lazy {
        LinkedList<AnalysisItemBean>()
    }

    private var thingsName = ""

    /**
     * 工位/线路类型
     */
    private var thingsType = ""

    /**
     * 线路名称
     */
    private var tabName = ""

    /**
     * 分类
     */
    private var categoryId = ""

    /**
     * 线路id
     */
    private var locationID = ""

    /**
     * 编辑ID
     */
    private var editId = ""

    fun getEditId() = editId

    /**
     * 案例名称
     */
    private var caseName = ""

    fun getCaseName() = caseName

    /**
     * 图片
     */
    private var pictures = ""

    /**
     * 创建时间
     */
    private var createTimeText = ""

    val createTime: Long
        /**
         * Appends ":00" to the stored measure-time text before TimeUtil.stringToLong parses it;
         * Java callers must handle the declared ParseException.
         */
        @Throws(ParseException::class)
        get() = TimeUtil.stringToLong("${createTimeText}:00")

    fun analyticalCaseData(caseBean: HistoryCaseBean?) {
        clear()

        // A null caseBean or a null or empty list counts as bad data: a toast is shown and the
        // method returns with every field still cleared.
        caseBean?.list.isNullOrEmpty().apply {
            if (this) {
                "历史数据异常".showToast()
                return
            }
        }

        isEdit = !caseBean?.version.isNullOrEmpty()

        editId = caseBean?.id ?: ""

        caseName = caseBean?.name ?: ""

        createTimeText = caseBean?.measureTime ?: ""

        // Splitting on "-" turns "A-B" into tabName "A" and thingsName "B". With no dash, the
        // whole text goes to tabName and thingsName stays empty. Parts after the second are
        // ignored, and a null thingsName leaves both empty.
        val thingsSplit = caseBean?.thingsName?.split("-")

        if ((thingsSplit?.size ?: 0) > 0) {
            tabName = thingsSplit?.get(0) ?: ""
        }

        if ((thingsSplit?.size ?: 0) > 1) {
            thingsName = thingsSplit?.get(1) ?: ""
        }

        categoryId = caseBean?.categoryId?.toString() ?: ""

        locationID = caseBean?.thingId?.toString() ?: ""

        pictures = caseBean?.thingsPictures ?: ""

        thingsType = caseBean?.thingType ?: ""

        headList.clear()

        jxList.clear()

        dxList.clear()

        if (isEdit) {

            caseBean?.list?.apply {
                forEach { top ->
                    val customScene = top.customScene

                    if (customScene.isNullOrEmpty()) {
                        //处理基本信息
                        val headBean = WindWaterHeadBean().apply {
                            // A non-numeric id becomes 0.
                            id = top.id.toIntOrNull() ?: 0
                            name = top.unitName
                            type = top.type
                            this.customScene = top.customScene ?: ""

                            // A type-0 value containing "分金" is split after its fourth character,
                            // so "ABCD分金" gives "ABCD" and "分金"; the mountain's index is its place
                            // in the 坐山 picker's list (壬 first). If the value is shorter than four
                            // characters, substring throws and the whole value goes into
                            // firstPair.
                            if (itemType == WindWaterHeadBean.SIT_TO && top.unitValue.contains("分金")) {
                                try {
                                    firstPair = Pair(SitLocationArray2Supplier().indexOf(top.unitValue.substring(0, 4)), top.unitValue.substring(0, 4))
                                    secondPair = Pair(1, top.unitValue.substring(4, top.unitValue.length))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    firstPair = Pair(1, top.unitValue)
                                }
                            } else {

                                // Both values are read from the remark JSON by key. priority is
                                // true only when isLaiLongRideLine equals "2".
                                val userYear = GsonUtils.fromJson(top.remark, "userYear")
                                val priority =
                                    GsonUtils.fromJson(top.remark, "isLaiLongRideLine") == "2"
                                when (itemType) {
                                    // For this type, firstPair carries only the priority marker: 1
                                    // when priority is true, otherwise -1, with empty text. The
                                    // unit value goes into secondPair.
                                    WindWaterHeadBean.QUIET -> {
                                        when {
                                            priority -> {
                                                //来龙坐殿 优先
                                                firstPair = Pair(1, "")
                                            }
                                            else -> {
                                                firstPair = Pair(-1, "")
                                            }
                                        }

                                        secondPair = Pair(1, top.unitValue)
                                    }
                                    WindWaterHeadBean.TIME -> {

                                        // Type 2 shows the year read from the remark rather than
                                        // unitValue, and yearUnit below adds the "年" suffix only for
                                        // this type.
                                        firstPair = Pair(1, userYear)
                                    }
                                    else -> {

                                        // Every other type shows the raw unitValue in firstPair.
                                        firstPair = Pair(1, top.unitValue)
                                    }
                                }
                            }

                            yearUnit = if (itemType != WindWaterHeadBean.TIME) "" else "年"
                        }
                        headList.add(headBean)
                    } else {
                        //动静线
                        val priority =
                            GsonUtils.fromJson(top.remark, "isLaiLongRideLine") == "2"

                        // Only "jingXiang" goes to jxList; any other non-empty scene goes to
                        // dxList. Both rows are built the same way: a null or non-numeric type
                        // becomes 0, and the pair is (1, 1) when priority is true, otherwise (-1,
                        // 1).
                        when (top.customScene) {
                            "jingXiang" -> {

                                val dixian = AnalysisItemBean(
                                    top.unitName,
                                    top.unitValue,
                                    top.type?.toIntOrNull() ?: 0,
                                    Pair(if (priority) 1 else -1, 1),
                                    top.customScene ?: ""
                                )
                                jxList.add(dixian)
                            }
                            else -> {

                                val dixian = AnalysisItemBean(
                                    top.unitName,
                                    top.unitValue,
                                    top.type?.toIntOrNull() ?: 0,
                                    Pair(if (priority) 1 else -1, 1),
                                    top.customScene ?: ""
                                )
                                dxList.add(dixian)
                            }
                        }
                    }
                }
            }
            // The flags are derived only inside the edit branch, so a non-edit parse keeps the
            // zeros set by clear.
            dynamicCustomFlag =
                if (dxList.size > 0) {
                    1
                } else {
                    0
                }

            staticCustomFlag =
                if (jxList.size > 0) {
                    1
                } else {
                    0
                }
        }
    }

    fun start(callBack: (Bundle) -> Unit = {}) {
        // A thingsType that checkWindWaterType maps to OTHER shows that type's text as a toast,
        // and the callback is never called.
        if (WindWaterUtil.instance.checkWindWaterType(thingsType) == WindWaterType.OTHER) {
            WindWaterType.OTHER.value.showToast()
            return
        }
        // The Bundle's keys fix the contract with the receiving screen. The default callback
        // ignores the Bundle.
        bundleOf(
            "locationName" to thingsName,
            "locationType" to thingsType,
            "id" to locationID,
            "dynamicCustomFlag" to dynamicCustomFlag,
            "title_icon" to pictures,
            "staticCustomFlag" to staticCustomFlag,
            "TabName" to tabName,
            "TabId" to categoryId,
            "headList" to headList,
            "jxList" to jxList,
            "dxList" to dxList,
            "isEdit" to isEdit
        ).apply {
            callBack.invoke(this)
        }
    }

    /**
     * Resets every string to empty, both flags to 0 and isEdit to false, and empties the three
     * lists. analyticalCaseData calls this first, so no data from an earlier case survives a new
     * parse.
     */
    fun clear() {
        thingsName = ""
        thingsType = ""
        tabName = ""
        categoryId = ""
        locationID = ""
        editId = ""
        caseName = ""
        dynamicCustomFlag = 0

        staticCustomFlag = 0

        pictures = ""

        createTimeText = ""

        isEdit = false

        headList.clear()

        jxList.clear()

        dxList.clear()
    }
}
