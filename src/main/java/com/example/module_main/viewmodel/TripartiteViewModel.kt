/*
 * Ten request methods send a caller-built parameter map to one endpoint each and publish the
 * parsed reply through the shared superLiveData. Every success handler converts the raw reply to
 * JSON and back into a bean type, then tags the bean so observers can tell result kinds apart. Six
 * methods yield QiAnalysisBean under MEASUREMENT_RESULT, three yield LawAnalysisBean under
 * MEASUREMENT_LAW_RESULT, and getQiAnalysisFinancialDetail yields FinancialAnalysisBean under
 * MEASUREMENT_FINANCIAL_RESULT. Every method handles only error code 400: it shows a toast and
 * then closes MeasurementResultActivity after a delay.
 */
package com.example.module_main.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.example.module_main.activity.MeasurementResultActivity
import com.example.module_main.api.TripartiteApiService
import com.example.module_main.entity.FinancialAnalysisBean
import com.example.module_main.entity.LawAnalysisBean
import com.example.module_main.entity.QiAnalysisBean
import com.example.module_main.livedata.LiveDataTag
import com.valdato.module_app.extend.SuspendViewModel
import com.valdato.module_app.net.TripartiteNetWorkApi
import com.valdato.module_base.extend.showToast
import com.valdato.module_base.net.suspendNet.SuperLiveData
import com.valdato.module_base.util.ActivityManager
import com.valdato.module_base.util.GsonUtils

class TripartiteViewModel: SuspendViewModel() {

    /**
     * Built lazily, so the service is obtained from TripartiteNetWorkApi on the first request, not
     * when the view model is created.
     */
    private val apiService: TripartiteApiService by lazy {  TripartiteNetWorkApi.instant.getService(TripartiteApiService::class.java)}

    /**
     * One holder serves all ten methods, so an observer must branch on the LiveDataTag passed with
     * each value rather than on which method was called.
     */
    val superLiveData: SuperLiveData by lazy {
        SuperLiveData()
    }

    /**
     * The map is forwarded unchanged as the request parameters; the reply is delivered later
     * through superLiveData, not returned.
     */
    fun getQiAnalysisDetail(map: Map<String, String>) {
        // Logs the request map as JSON before sending, so a failing call can be matched to its
        // inputs in the log.
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        // The success lambda receives the unconverted reply as it and parses it itself;
        // isShowDialog = true asks the base class to show its loading dialog while the call runs.
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisDetail(map) },
            {
                // Serializing and then deserializing maps the reply onto QiAnalysisBean by JSON
                // field names, whatever type the service declared.
                val string = GsonUtils.toJson(it)
                val qiAnalysisBean = GsonUtils.fromJson(string, QiAnalysisBean::class.java)
                // MEASUREMENT_RESULT is shared by six methods, so the tag alone does not tell an
                // observer which endpoint produced the value.
                superLiveData.setSuperValue(qiAnalysisBean, LiveDataTag.MEASUREMENT_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    // Only code 400 is acted on here; for any other code this handler does nothing
                    // and the page stays open.
                    showToast("请完善数据")
                    // Called after the toast is requested; the page finishes one second later.
                    closeActivity()
                }
            }
        )
    }

    /**
     * Same flow and result tag as getQiAnalysisDetail, against the study endpoint.
     */
    fun getQiAnalysisStudyDetail(map: Map<String, String>) {
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisStudyDetail(map) },
            {
                val string = GsonUtils.toJson(it)
                val qiAnalysisBean = GsonUtils.fromJson(string, QiAnalysisBean::class.java)
                superLiveData.setSuperValue(qiAnalysisBean, LiveDataTag.MEASUREMENT_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    showToast("请完善数据")
                    closeActivity()
                }
            }
        )
    }

    /**
     * Same flow and result tag as getQiAnalysisDetail, against the bedroom endpoint.
     */
    fun getQiAnalysisBedRoomDetail(map: Map<String, String>) {
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisBedRoomDetail(map) },
            {
                val string = GsonUtils.toJson(it)
                val qiAnalysisBean = GsonUtils.fromJson(string, QiAnalysisBean::class.java)
                superLiveData.setSuperValue(qiAnalysisBean, LiveDataTag.MEASUREMENT_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    showToast("请完善数据")
                    closeActivity()
                }
            }
        )
    }

    /**
     * Same flow and result tag as getQiAnalysisDetail, against the godhead endpoint.
     */
    fun getQiAnalysisGodheadDetail(map: Map<String, String>) {
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisGodheadDetail(map) },
            {
                val string = GsonUtils.toJson(it)
                val qiAnalysisBean = GsonUtils.fromJson(string, QiAnalysisBean::class.java)
                superLiveData.setSuperValue(qiAnalysisBean, LiveDataTag.MEASUREMENT_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    showToast("请完善数据")
                    closeActivity()
                }
            }
        )
    }

    /**
     * Same flow and result tag as getQiAnalysisDetail, against the six-boom endpoint.
     */
    fun getQiAnalysisSixBoomDetail(map: Map<String, String>) {
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisSixBoomDetail(map) },
            {
                val string = GsonUtils.toJson(it)
                val qiAnalysisBean = GsonUtils.fromJson(string, QiAnalysisBean::class.java)
                superLiveData.setSuperValue(qiAnalysisBean, LiveDataTag.MEASUREMENT_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    showToast("请完善数据")
                    closeActivity()
                }
            }
        )
    }

    /**
     * Same flow and result tag as getQiAnalysisDetail, against the kitchen endpoint.
     */
    fun getQiAnalysisKitchenDetail(map: Map<String, String>) {
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisKitchenDetail(map) },
            {
                val string = GsonUtils.toJson(it)
                val qiAnalysisBean = GsonUtils.fromJson(string, QiAnalysisBean::class.java)
                superLiveData.setSuperValue(qiAnalysisBean, LiveDataTag.MEASUREMENT_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    showToast("请完善数据")
                    closeActivity()
                }
            }
        )
    }

    /**
     * First of three methods that parse into LawAnalysisBean; the error path matches the
     * QiAnalysisBean methods.
     */
    fun getQiAnalysisWaterDetail(map: Map<String, String>) {
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisWaterDetail(map) },
            {
                val string = GsonUtils.toJson(it)
                // The reply is mapped onto LawAnalysisBean, so observers of MEASUREMENT_LAW_RESULT
                // must expect that type, not QiAnalysisBean.
                val lawAnalysisBean = GsonUtils.fromJson(string, LawAnalysisBean::class.java)
                superLiveData.setSuperValue(lawAnalysisBean, LiveDataTag.MEASUREMENT_LAW_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    showToast("请完善数据")
                    closeActivity()
                }
            }
        )
    }

    /**
     * Same flow and result tag as getQiAnalysisWaterDetail, against the Ya endpoint.
     */
    fun getQiAnalysisYaDetail(map: Map<String, String>) {
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisYaDetail(map) },
            {
                val string = GsonUtils.toJson(it)
                val lawAnalysisBean = GsonUtils.fromJson(string, LawAnalysisBean::class.java)
                superLiveData.setSuperValue(lawAnalysisBean, LiveDataTag.MEASUREMENT_LAW_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    showToast("请完善数据")
                    closeActivity()
                }
            }
        )
    }

    /**
     * Same flow and result tag as getQiAnalysisWaterDetail, against the LaiLong endpoint.
     */
    fun getQiAnalysisLaiLongDetail(map: Map<String, String>) {
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisLaiLongDetail(map) },
            {
                val string = GsonUtils.toJson(it)
                val lawAnalysisBean = GsonUtils.fromJson(string, LawAnalysisBean::class.java)
                superLiveData.setSuperValue(lawAnalysisBean, LiveDataTag.MEASUREMENT_LAW_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    showToast("请完善数据")
                    closeActivity()
                }
            }
        )
    }

    /**
     * The only method that publishes FinancialAnalysisBean; an observer of
     * MEASUREMENT_FINANCIAL_RESULT receives values only from this call.
     */
    fun getQiAnalysisFinancialDetail(map: Map<String, String>) {
        Log.d("理气分析--------->", GsonUtils.toJson(map))
        launchNetWorkNoParsing(
            { apiService.getQiAnalysisFinancialDetail(map) },
            {
                val string = GsonUtils.toJson(it)
                val financialAnalysisBean = GsonUtils.fromJson(string, FinancialAnalysisBean::class.java)
                superLiveData.setSuperValue(financialAnalysisBean, LiveDataTag.MEASUREMENT_FINANCIAL_RESULT)
            },
            isShowDialog = true,
            onError = {msg, code ->
                if (code == 400) {
                    showToast("请完善数据")
                    closeActivity()
                }
            }
        )
    }

    // Closes the result page one second later on the main thread
    private fun closeActivity() {
        // Posting through a Handler on the main looper runs the finish on the UI thread, whichever
        // thread invoked onError; the 1000 ms delay leaves the page open while the toast appears.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            ActivityManager.getActivityManager().run {
                // Finishes by class through ActivityManager, so it closes
                // MeasurementResultActivity no matter which screen started the request.
                finishActivity(MeasurementResultActivity::class.java)
            }
        },1000)
    }
}
