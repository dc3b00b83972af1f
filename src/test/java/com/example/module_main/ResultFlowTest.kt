/*
 * Exercises the measurement result flow. MeasurementResultActivity is started with intents shaped
 * like the measuring screen's and loads its groups from the server. The tests then save, share,
 * render a share image, and reopen a saved case for editing. computed() is the entry point for
 * most tests: it returns only once the result adapter holds data, so later checks see the server's
 * answer. The @Before login gives every test a logged-in account, and its token lets a test query
 * the server directly for what the app saved.
 */
package com.example.module_main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.example.module_main.activity.HistoryCaseWebActivity
import com.example.module_main.activity.MeasurementResultActivity
import com.example.module_main.activity.PreviewMeasureResultActivity
import com.example.module_main.activity.WindWaterAnalysisActivity
import com.example.module_main.entity.MeasurementBean
import com.example.module_main.entity.WindWaterHeadBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.valdato.StandIn
import com.valdato.awaitMain
import com.valdato.lastToast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.LinkedList

@RunWith(RobolectricTestRunner::class)
class ResultFlowTest {

    @get:Rule
    val standIn = StandIn()
    /**
     * Set before each test by login(). Used to list the saved cases as the logged-in account.
     */
    private lateinit var token: String

    @Before
    fun login() {
        token = standIn.logIn("13500000010")
    }

    /**
     * Builds one input row. An empty second value sets the first of secondPair to -1 instead of 1.
     */
    private fun row(name: String, type: String, first: String, second: String = "") = WindWaterHeadBean().apply {
        this.name = name; this.type = type; firstPair = 1 to first; secondPair = (if (second.isEmpty()) -1 else 1) to second
    }

    /**
     * The office scene's extras. The house row splits fangwuzuoxiang with take(4) and drop(4), so
     * the default gives "子山午向" and "丙子（旺）分金". An empty argument leaves both parts empty, which the
     * first test expects to be refused. The year row keeps its unit in yearUnit, apart from the
     * "1990" value.
     */
    private fun officeResult(fangwuzuoxiang: String = "子山午向丙子（旺）分金") = Intent().putExtras(bundleOf(
        "title" to "办公室", "locationType" to "bangongshi", "resultId" to -1, "fangwuzuoxiang" to fangwuzuoxiang,
        "bangongzhuozuoxiang" to "午山子向", "banshishifangwei" to "巽方", "danzi" to "门,卯,室内动象", "shizhunianming" to "1990",
        "list" to LinkedList(listOf(row("房屋坐向", "SIT_TO", fangwuzuoxiang.take(4), fangwuzuoxiang.drop(4)), row("办公桌坐向", "SIT_TO", "午山子向"),
            row("办事室方位", "POSITION", "巽方"), row("事主年命", "TIME", "1990").apply { yearUnit = "年" })),
        "otherList" to LinkedList<Any>(), "tabName" to "阳宅", "tabId" to "1", "thingsId" to "101", "victimName" to "",
        "isLaiLongRideLine" to false, "isEdit" to false
    ))

    /**
     * Reads the groups directly from the result RecyclerView's BaseQuickAdapter. The cast is
     * unchecked because the adapter's type arguments are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun groups(activity: MeasurementResultActivity): List<MeasurementBean> =
        (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as com.chad.library.adapter.base.BaseQuickAdapter<MeasurementBean, *>).data

    private fun computed(intent: Intent = officeResult()): MeasurementResultActivity {
        val activity = Robolectric.buildActivity(MeasurementResultActivity::class.java, intent).setup().get()
        // Polls until the adapter has data, so callers see the computed groups.
        awaitMain { groups(activity).isNotEmpty() }
        return activity
    }

    /**
     * Collects, depth first and in child order, this view and every descendant with the given id.
     * A view that is not a ViewGroup contributes only itself, and only if it matches. This reaches
     * rows inside RecyclerView items.
     */
    private fun View.all(id: Int): List<View> =
        (if (this.id == id) listOf(this) else emptyList()) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(id) } } ?: emptyList())

    @Test
    fun `the scene's endpoint answers with result groups, each row with its verdict, code 400 closes the page`() {
        val activity = computed()
        assertEquals("办公室方位分析", groups(activity).first().title)
        assertEquals(2, groups(activity).size) // the positional group, then one for the 单字
        // Polls until at least four verdict images exist, one for each row of the office intent's
        // list.
        awaitMain { activity.window.decorView.all(R.id.img_lucky).size >= 4 }
        assertTrue(activity.window.decorView.all(R.id.img_lucky).all { (it as ImageView).drawable != null })
        // Takes the second label that starts with the year value.
        val year = activity.window.decorView.all(R.id.tv_label_two).map { (it as TextView).text.toString() }.first { it.startsWith("1990") }
        // The unit must appear once, even though the row carries it in yearUnit as well as showing
        // it next to the value.
        assertEquals(1, year.count { it == '年' })

        // With an empty fangwuzuoxiang the page toasts and then finishes. The test name ties this
        // to a 400 reply.
        val refused = Robolectric.buildActivity(MeasurementResultActivity::class.java, officeResult("")).setup().get()
        awaitMain { lastToast() == "请完善数据" }
        awaitMain { refused.isFinishing }
    }

    @Test
    fun `leaving the result screen closes its loading dialog and clears its view model`() {
        // Keeps the controller, so the test can drive the lifecycle down to destroy.
        val controller = Robolectric.buildActivity(MeasurementResultActivity::class.java, officeResult()).setup()
        awaitMain { groups(controller.get()).isNotEmpty() }
        // Opens the loading dialog by hand after the data has arrived, so it is still showing when
        // the page goes away.
        controller.get().showLoadingDialog()
        val loading = ShadowDialog.getLatestDialog()
        controller.pause().stop().destroy()
        // Destroy must dismiss the dialog.
        assertFalse(loading.isShowing)
        // viewModelScope is cancelled when the view model is cleared, so an inactive scope shows
        // the view model was cleared on destroy.
        assertFalse(controller.get().viewModel.viewModelScope.isActive)
    }

    @Test
    fun `a 水法 scene gets the law analysis`() {
        // The 水法 scene passes its picks in danzi as entries separated by semicolons, each with
        // comma-separated fields, and sends an empty row list.
        val intent = Intent().putExtras(bundleOf(
            "title" to "水法", "locationType" to "shuifa", "resultId" to -1, "bangongzhuozuoxiang" to "子山午向",
            "danzi" to "来龙,卯,室外动象;河,午,室外动象", "victimName" to "某地", "tabName" to "山水", "tabId" to "2",
            "thingsId" to "202", "list" to LinkedList<WindWaterHeadBean>(), "otherList" to LinkedList<Any>()
        ))
        // the law answer's three sections make one untitled group
        val law = groups(computed(intent)).single()
        // The single group has an empty title.
        assertEquals("", law.title)
        assertEquals(3, law.itemList!!.size)
    }

    @Test
    fun `a 财位 scene numbers its best positions`() {
        // This scene sends no danzi and an empty row list; only the desk direction and the names
        // are given.
        val intent = Intent().putExtras(bundleOf(
            "title" to "财位", "locationType" to "caiwei", "resultId" to -1, "bangongzhuozuoxiang" to "子山午向",
            "victimName" to "某宅", "tabName" to "阳宅", "tabId" to "1", "thingsId" to "101",
            "list" to LinkedList<WindWaterHeadBean>(), "otherList" to LinkedList<Any>()
        ))
        // Only the first item title of the first group is checked, and only for its numbered
        // opening.
        assertTrue(groups(computed(intent)).first().itemList!!.first().title!!.startsWith("一、财位"))
    }

    @Test
    fun `save under a name, share the link, make an image`() {
        val activity = computed()
        activity.findViewById<View>(R.id.save_btn).performClick()
        // The save button opens an input dialog prefilled with a default name. The test replaces
        // that name before confirming.
        val input = ShadowDialog.getLatestDialog()
        assertEquals("某人", input.findViewById<EditText>(R.id.tv_input_message).text.toString())
        input.findViewById<EditText>(R.id.tv_input_message).setText("王宅")
        input.findViewById<View>(R.id.tv_ui_confirm).performClick()
        awaitMain { lastToast() == "案例已保存!" }
        // Lists the account's saved cases from the server, with the token sent as a header, and
        // looks for the new name in the raw JSON.
        assertTrue(standIn.post("lp/analyze/list?pageIndex=1&pageSize=20", mapOf("accessToken" to token)).contains("\"name\":\"王宅\""))

        // sharing: WeChat missing is an error; with it installed the link goes to it
        val app = RuntimeEnvironment.getApplication()
        // Registers that package with the shadow PackageManager, so the share step finds it
        // installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        activity.findViewById<View>(R.id.share_img).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_share_list) != null }
        val share = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_share_list)
        // Waits for three share entries. The first sends the link and the third opens the image
        // preview.
        awaitMain { share.childCount == 3 }
        share.getChildAt(0).performClick()
        val sent = shadowOf(activity).nextStartedActivity
        // The link goes out as an ACTION_SEND intent addressed to that package, with text ending
        // in "&share=true".
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("&share=true"))

        // a save after that share is the user's own: it is confirmed and opens no share dialog
        ShadowToast.reset()
        activity.findViewById<View>(R.id.save_btn).performClick()
        // This time confirm is clicked with the prefilled name left unchanged.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        awaitMain { lastToast() == "案例已保存!" }

        // Keeps taps 520 ms apart, the same spacing the drawer test uses, so this tap is not
        // dropped.
        Thread.sleep(520)
        activity.findViewById<View>(R.id.share_img).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_share_list)?.childCount == 3 }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_share_list).getChildAt(2).performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewMeasureResultActivity::class.java.name, preview.component!!.className)

        // The preview is built from the intent that the share dialog started.
        val image = Robolectric.buildActivity(PreviewMeasureResultActivity::class.java, preview).setup().get()
        assertNotNull(image.findViewById<ImageView>(R.id.imf_qr_code).drawable)
        assertEquals("用户0010", image.findViewById<TextView>(R.id.user_name).text.toString())
        image.findViewById<View>(R.id.img_select_photo).performClick()
        // Choosing a background starts the picker for a result, with request code 909.
        val picker = shadowOf(image).nextStartedActivityForResult
        assertEquals(909, picker.requestCode)
        // Writes an 8-byte file to the cache and returns its path as cutPath through
        // PictureSelector's result intent.
        val photo = File(app.cacheDir, "bg.png").apply { writeBytes(ByteArray(8)) }
        shadowOf(image).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { cutPath = photo.path })))
        // Granted so the save can write to shared storage.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        image.findViewById<View>(R.id.save_screen).performClick()
        awaitMain { lastToast() == "已保存到相册中" }
        // The image is saved to a 罗盘 folder under the public pictures directory, and it must be
        // the only file there.
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "罗盘")
        assertEquals(1, album.listFiles()!!.size)
    }

    @Test
    fun `a saved case opens from its id, and edit goes back through measurement to an edit save`() {
        // Uses a house direction that differs from the default, so the edit screen's restored
        // value can be told apart.
        val saved = computed(officeResult("乾山巽向己亥（空）分金"))
        saved.findViewById<View>(R.id.save_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        awaitMain { lastToast() == "案例已保存!" }
        saved.finish()

        // Opens the case by id. Loading it sets the case name in CaseUtils, which the next line
        // polls for.
        val detail = Robolectric.buildActivity(HistoryCaseWebActivity::class.java, Intent().putExtra("caseId", "1").putExtra("title", "办公室")).setup().get()
        awaitMain { com.example.module_main.util.CaseUtils.getInstance().getCaseName() == "某人" }
        // The web view must load the server's case page for that id.
        assertEquals(standIn.server.baseUrl() + "lp/analyze/page?id=1", detail.findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_view).url)
        detail.findViewById<View>(R.id.img_edit_case).performClick()
        val edit = shadowOf(detail).nextStartedActivity
        assertEquals(WindWaterAnalysisActivity::class.java.name, edit.component!!.className)
        // The edit intent carries isEdit=true, and the result screen later saves it as an edit.
        assertTrue(edit.getBooleanExtra("isEdit", false))

        val measure = Robolectric.buildActivity(WindWaterAnalysisActivity::class.java, edit).setup().get()
        // The first head row is rebuilt from the saved direction's first four characters.
        assertEquals("乾山巽向", measure.headList[0].firstPair.second)
        // the restored 坐山's own 分金 in its picker
        val head = measure.findViewById<RecyclerView>(R.id.rc_wind_water_list)
        // Waits for the four rows restored from the office intent's list.
        awaitMain { head.childCount == 4 }
        head.getChildAt(0).findViewById<View>(R.id.sit_location_item_two).performClick()
        // The 分金 picker opened from the first row must list "乙亥（孤）分金" first for the restored 坐山.
        assertEquals("乙亥（孤）分金", (ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_select_list).adapter
            as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.first())
        measure.findViewById<View>(R.id.btn_qi_analysis).performClick()
        // The analysis button starts the result screen, which computes again from the edited
        // intent.
        val result = computed(shadowOf(measure).nextStartedActivity)
        result.findViewById<View>(R.id.save_btn).performClick()
        // An edit save has its own toast, and it finishes the detail page that started the edit.
        awaitMain { lastToast() == "保存成功" }
        assertTrue(detail.isFinishing)
    }
}
