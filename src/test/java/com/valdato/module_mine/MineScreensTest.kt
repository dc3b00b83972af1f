/*
 * Runs the screens of the mine module against the StandIn server. Helpers log in, save cases
 * through the server's save endpoint, and build screens either directly or from the intent that a
 * click started. The list tests force a measure and layout before looking up row holders. Each
 * reload replaces the holders, so the layout is repeated after it. Other tests cover the settings
 * nickname dialog, the rating of sensor readings, feedback, the QR code on the invite screen
 * (decoded back with ZXing), the agreement links on the about screen, and navigation by ARouter
 * path.
 */
package com.valdato.module_mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.example.module_main.activity.HistoryCaseWebActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.valdato.StandIn
import com.valdato.awaitMain
import com.valdato.lastToast
import com.valdato.module_app.cons.MMKVCons
import com.valdato.module_app.ui.WebViewKtActivity
import com.valdato.module_app.util.QrCodeDownLoad
import com.valdato.module_app.widget.GifDialogFragment
import com.valdato.module_base.event.EventBundle
import com.valdato.module_base.util.MMKVUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.module_mine.ui.activity.AboutUsActivity
import com.valdato.module_mine.ui.activity.BuyHistoryActivity
import com.valdato.module_mine.ui.activity.MineMainActivity
import com.valdato.module_mine.ui.activity.WindWaterTutorialsActivity
import com.valdato.module_mine.ui.activity.FeedBackActivity
import com.valdato.module_mine.ui.activity.HistoryCaseActivity
import com.valdato.module_mine.ui.activity.InviteFriendsActivity
import com.valdato.module_mine.ui.activity.SensorActivity
import com.valdato.module_mine.ui.activity.SettingActivity
import com.valdato.module_login.activity.RetrievePasswordActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    @get:Rule
    val standIn = StandIn()

    private val store get() = MMKVUtil.getInstance()

    /**
     * This returns the access token of the logged-in account, which saveCase and the direct posts
     * pass along.
     */
    private fun login() = standIn.logIn("13600000001")

    /**
     * Each call saves one case through the server's save endpoint, with measureTime set to the
     * current time.
     */
    private fun saveCase(token: String, name: String) = standIn.post(
        "lp/analyze/save", mapOf("accessToken" to token),
        """{"caseStudyName":"$name","thingsId":"101","categoryId":"1","measureTime":"${System.currentTimeMillis()}",
           "saveFlag":"1","thingsName":"阳宅-办公室","list":[],"resultList":[],"version":"1"}"""
    )

    private fun <T : Activity> open(type: Class<T>) = Robolectric.buildActivity(type).setup().get()

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun `the history list pages, deletes, opens a case and reloads after an edit`() {
        val token = login()
        // There are 22 cases. The first page shows 20, and loading more brings the list to 22.
        repeat(22) { saveCase(token, "案例$it") }
        val history = open(HistoryCaseActivity::class.java)
        val list = history.viewBinding.rcList
        awaitMain { list.adapter!!.itemCount == 20 }
        history.viewBinding.layoutRefresh.autoLoadMore()
        awaitMain { list.adapter!!.itemCount == 22 }
        // Without a measure and layout, the RecyclerView has no holders to look up. A height of
        // 20000 is enough to lay out every row.
        list.measure(0, 0); list.layout(0, 0, 800, 20000)

        // The right view of row 0 deletes that case. The list then reloads to its first page of 20
        // out of the 21 cases that remain.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.right).performClick()
        awaitMain { list.adapter!!.itemCount == 20 && lastToast() == "删除成功" }
        // The server's own count confirms the deletion: 21 out of 22.
        assertTrue(standIn.post("lp/analyze/list?pageIndex=1&pageSize=30", mapOf("accessToken" to token)).contains("\"total\":21"))

        // The reload replaced the holders, so the list is laid out again before a row is clicked.
        list.measure(0, 0); list.layout(0, 0, 800, 20000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content).performClick()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HistoryCaseWebActivity::class.java.name, page.component!!.className)
        // The top row now holds case "21". Its title is the part of the saved thingsName "阳宅-办公室"
        // after the hyphen.
        assertEquals("21", page.getStringExtra("caseId"))
        assertEquals("办公室", page.getStringExtra("title"))

        saveCase(token, "新案例")
        // The edit_case event makes the list reload, so the case just saved shows at the top.
        EventBus.getDefault().post(EventBundle<Any>().apply { msg = "edit_case" })
        // Layout is repeated on every poll because each reload brings new holders.
        awaitMain {
            list.measure(0, 0); list.layout(0, 0, 800, 20000)
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_case_name)?.text == "新案例"
        }
    }

    @Test
    fun `settings change the nickname on the server and the password row leads to the reset screens`() {
        login()
        val setting = open(SettingActivity::class.java)
        assertEquals("13600000001", setting.viewBinding.phone.text.toString())
        // The nickname dialog sends the typed name to the server. On success, the row's right text
        // and the stored nickname are updated.
        setting.viewBinding.sbSettingNickname.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.tv_input_message).text = "风水先生"
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        awaitMain { setting.viewBinding.sbSettingNickname.getRightText() == "风水先生" }
        assertEquals("风水先生", store.getString(MMKVCons.NICK_NAME))
        // Logging in again with secret1 returns user data that already holds the new nickname.
        assertTrue(standIn.post("lp/user/login?username=13600000001&password=secret1").contains("风水先生"))

        setting.viewBinding.sbSettingPassword.performClick()
        next(setting, RetrievePasswordActivity::class.java)
    }

    @Test
    fun `sensor calibration rates the field weak, good or strong and shows the demo`() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Both sensors are added before the screen opens, so the screen finds them when it
        // registers its listeners.
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(manager).addSensor(magnetic)
        shadowOf(manager).addSensor(accelerometer)
        val sensor = open(SensorActivity::class.java)
        // This sends a magnetic reading of (0, f, -f) and then gravity along z, and returns the
        // rating text. The field strength is f times the square root of 2, so 5, 30 and 80 give
        // about 7.07, 42.43 and 113.14.
        fun rate(field: Float): String {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(floatArrayOf(0f, field, -field)).build())
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(0f, 0f, 9.81f)).build())
            return sensor.viewBinding.sensorCurrentResult.text.toString()
        }
        assertEquals("较弱", rate(5f))
        assertEquals("良好", rate(30f))
        assertEquals("较强", rate(80f))
        // The components shown are those of the last reading, with two decimals.
        assertEquals("0.00,80.00,-80.00", sensor.viewBinding.magneticFieldComponent.text.toString())

        sensor.viewBinding.showDemoVideo.performClick()
        // Idling lets the dialog fragment transaction commit, so the fragment is added.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((sensor.supportFragmentManager.findFragmentByTag("gifDialogFragment") as GifDialogFragment).isAdded)
    }

    @Test
    fun `feedback counts its text, refuses an empty one and reaches the server`() {
        login()
        val feedback = open(FeedBackActivity::class.java)
        // An empty text gives a toast and sends nothing.
        feedback.viewBinding.btnUpload.performClick()
        assertEquals("请输入要反馈的内容", lastToast())
        feedback.viewBinding.etFeedBack.setText("罗盘很准")
        // Four characters are counted out of 240.
        assertEquals("4/240", feedback.viewBinding.tvNumber.text.toString())
        // Waiting 520 ms keeps a 500 ms click guard, like the one UtilTest shows, from dropping
        // the second upload click.
        Thread.sleep(520)
        feedback.viewBinding.btnUpload.performClick()
        awaitMain { feedback.isFinishing }
        assertEquals("感谢反馈", lastToast())
        // The server keeps each piece of feedback in the form "1: " followed by the text.
        assertEquals(listOf("1: 罗盘很准"), standIn.server.feedback())
    }

    @Test
    fun `invite friends shows the download QR code and saves it to the album`() {
        val invite = open(InviteFriendsActivity::class.java)
        val qr = (invite.viewBinding.imfQrCode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // The QR bitmap's pixels are binarized and decoded with ZXing, so the test checks what the
        // code holds, not just that an image is shown.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(QrCodeDownLoad().path(), decoded.text)
        assertTrue(decoded.text.startsWith(standIn.server.baseUrl()))

        // The storage permission is granted first, so saving to the album goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        invite.viewBinding.shareAlbum.performClick()
        awaitMain { lastToast() == "已保存到相册中" }
    }

    @Test
    fun `about us shows the version and its agreement links open in the web page screen`() {
        val about = open(AboutUsActivity::class.java)
        assertEquals("1.5.0", about.viewBinding.tvVersionNumber.text.toString())
        val text = about.viewBinding.tvAgreement
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // The last span is the privacy policy link. The web view of the page it opens loads the
        // url checked below.
        spans.last().onClick(text)
        val page = next(about, WebViewKtActivity::class.java)
        assertEquals("隐私协议", page.viewBinding.title.text.toString())
        val web = page.viewBinding.webView.view as android.webkit.WebView
        assertEquals("https://agreements.example/privacyPolicy/index.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun `purchase records, video tutorials and the mine page open by their routes`() {
        val app = RuntimeEnvironment.getApplication()
        // This navigates by ARouter path, asserts which activity was started, and builds that
        // activity from the started intent.
        fun route(path: String, type: Class<out Activity>): ActivityController<out Activity> {
            ARouter.getInstance().build(path).navigation()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(type.name, intent.component!!.className)
            return Robolectric.buildActivity(type, intent).setup()
        }
        // a pull to refresh replaces the purchase list
        val records = route("/mine/buyHistory", BuyHistoryActivity::class.java).get() as BuyHistoryActivity
        assertEquals(10, records.viewBinding.rcList.adapter!!.itemCount)
        records.viewBinding.layoutRefresh.autoRefresh()
        // If the refresh had appended to the list instead of replacing it, this count would be 20.
        assertEquals(10, records.viewBinding.rcList.adapter!!.itemCount)
        route("/mine/wind_water_tutorial", WindWaterTutorialsActivity::class.java)
        // recreated, the mine page still holds one MineFragment
        val mine = route("/mine/mine", MineMainActivity::class.java).recreate().get() as MineMainActivity
        // Recreating the activity could leave a restored fragment alongside a newly added one in
        // frame_layout. A count of 1 rules that out.
        assertEquals(1, mine.supportFragmentManager.fragments.count { it.id == R.id.frame_layout })
    }
}
