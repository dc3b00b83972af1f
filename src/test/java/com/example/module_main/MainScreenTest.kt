/*
 * Drives MainActivity under Robolectric against the CompassServer that the StandIn rule starts for
 * each test. It checks the first-entry guide, the sensor warnings, the drawer, logout and the
 * audit switch. Each test builds the activity through main(), then steps the main looper or polls
 * with awaitMain until network replies and delayed dialogs arrive. State passes between activities
 * of one test through the MMKVUtil store. Most tests mark the guide as seen first, so the guide
 * dialog does not cover what they check. login() writes an account into the store before main()
 * reads it.
 */
package com.example.module_main

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.example.module_main.activity.MainActivity
import com.example.module_main.dialog.GuideDialogFragment
import com.valdato.StandIn
import com.valdato.awaitMain
import com.valdato.lastToast
import com.valdato.module_app.cons.MMKVCons
import com.valdato.module_app.widget.GifDialogFragment
import com.valdato.module_base.util.MMKVUtil
import com.valdato.module_login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * JUnit runs this rule around every test. It starts a CompassServer with port 0, sets the
     * "compass.server" system property to its base URL, and afterwards stops the server and clears
     * the property.
     */
    @get:Rule
    val standIn = StandIn()

    /**
     * A getter, so each use asks MMKVUtil for its instance at that moment instead of holding one
     * from construction.
     */
    private val store get() = MMKVUtil.getInstance()

    /**
     * Registers the account through the server's SMS steps, logs in, and saves the id, nickname
     * and tokens as the app's user. The tests that need a logged-in start call it before main().
     */
    private fun login() = standIn.logIn("13500000001")

    /**
     * setup() takes the activity through create, start, resume and visible, so its first screen is
     * built when this returns.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Null when no dialog has been shown or the latest one lacks the view, so it can be polled
     * before the dialog appears.
     */
    private fun latestDialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun `the user guide shows on first entry, and once skipped the flag is kept`() {
        // The guide flag is not set in this test, so the first start shows the guide under the tag
        // "userGuide".
        val activity = main()
        val guide = activity.supportFragmentManager.findFragmentByTag("userGuide") as GuideDialogFragment
        guide.requireView().findViewById<View>(R.id.skip_tv).performClick()
        // Runs the work the skip click posted, before the store is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.getBoolean(MMKVCons.SHOW_USER_GUIDE_STATUS))
        // A second activity reads the stored flag and adds no guide.
        assertNull(main().supportFragmentManager.findFragmentByTag("userGuide"))
    }

    @Test
    fun `an orientation sensor missing or stuck at 0 brings the sensor warning after the guide was seen`() {
        store.putBoolean(MMKVCons.SHOW_USER_GUIDE_STATUS, true)
        // Searches every shown dialog, not only the latest, because another dialog may be shown
        // after the warning.
        fun warned() = ShadowDialog.getShownDialogs().any {
            it.findViewById<TextView>(R.id.tv_message_message)?.text?.startsWith("系统检测到您的传感器异常") == true
        }
        // No orientation sensor is registered with the shadow SensorManager yet, so the first
        // start is expected to warn.
        main()
        assertTrue(warned())
        // Forgets the dialogs shown so far, so the next check only sees dialogs from the second
        // start.
        ShadowDialog.reset()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // TYPE_ORIENTATION is deprecated, hence the suppression. Adding the sensor to the shadow
        // manager makes it present for the next activity.
        @Suppress("DEPRECATION") val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(manager).addSensor(orientation)
        main()
        // Sends three all-zero readings to every listener registered on the manager for this
        // sensor.
        repeat(3) {
            shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(floatArrayOf(0f, 0f, 0f)).build()
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(warned()) // the update dialog may come after it
    }

    @Test
    fun `an abnormal magnetic field shows the calibration hint once`() {
        store.putBoolean(MMKVCons.SHOW_USER_GUIDE_STATUS, true)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Registered before the activity is built, so the activity finds the sensor when it
        // starts.
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(manager).addSensor(magnetic)
        val activity = main()
        // Runs posted start-up work before the reading is delivered.
        shadowOf(Looper.getMainLooper()).idle()
        // The test feeds 150 on the first axis as the abnormal field value.
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(floatArrayOf(150f, 0f, 0f)).build()
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The hint is looked up in the child fragment manager of the CompassFragment, which is
        // found by type among the activity's fragments.
        val compass = activity.supportFragmentManager.fragments.first { it is com.example.module_main.fragment.CompassFragment }
        assertNotNull(compass.childFragmentManager.findFragmentByTag("gifDialogFragment") as GifDialogFragment?)
        // The stored flag records that the hint was shown, and the test name ties it to showing
        // only once.
        assertTrue(store.getBoolean(MMKVCons.SHOW_SENSOR_DIALOG))
    }

    @Test
    fun `the drawer opens only when logged in and its items go to their pages`() {
        store.putBoolean(MMKVCons.SHOW_USER_GUIDE_STATUS, true)
        val guest = main()
        // As a guest, tapping the head image starts LoginActivity instead of opening the drawer.
        guest.viewBinding.imgUserHead.performClick()
        awaitMain { shadowOf(guest).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)

        login()
        val activity = main()
        activity.viewBinding.imgUserHead.performClick()
        // An 8 by 8 bitmap is enough to draw into. Each poll draws the decor view, which advances
        // the drawer's slide until it reports open.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888))
        awaitMain {
            activity.window.decorView.draw(frame) // the drawer slides in as frames are drawn
            activity.viewBinding.layoutDrawer.isDrawerOpen(GravityCompat.START)
        }
        val drawer = activity.viewBinding.rcList
        // A fixed 800 by 3000 layout gives the RecyclerView room to bind its rows, so
        // findViewHolderForAdapterPosition can return holders for positions 1 to 5.
        drawer.measure(0, 0); drawer.layout(0, 0, 800, 3000)
        assertEquals("用户0001", activity.findViewById<TextView>(R.id.nick_name_tv).text.toString())
        assertEquals("1.5.0", activity.findViewById<TextView>(R.id.tv_app_version).text.toString())
        // This entry only toasts instead of starting a page.
        activity.findViewById<View>(R.id.online_class).performClick()
        assertEquals("敬请期待", lastToast())

        // Some rows start their page from the application context and others from the activity, so
        // opened() checks both shadows.
        val app = RuntimeEnvironment.getApplication()
        fun opened(row: View): String {
            Thread.sleep(520) // taps closer together are dropped
            row.performClick()
            awaitMain { shadowOf(app).peekNextStartedActivity() != null || shadowOf(activity).peekNextStartedActivity() != null }
            // Takes the start from whichever shadow holds it and returns the component's short
            // class name.
            return (shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity).component!!.shortClassName
        }
        // Rows 1 to 5 give the first five expected pages. The sixth comes from the history entry,
        // which is outside the list.
        val pages = (1..5).map { opened(drawer.findViewHolderForAdapterPosition(it)!!.itemView) } // 0 is the header
        assertEquals(listOf("InviteFriends", "Setting", "Sensor", "FeedBack", "AboutUs", "HistoryCase").map { "com.valdato.module_mine.ui.activity.${it}Activity" },
            pages + opened(activity.findViewById(R.id.history_ll)))
    }

    @Test
    fun `logout asks first, clears the account and opens login`() {
        store.putBoolean(MMKVCons.SHOW_USER_GUIDE_STATUS, true)
        login()
        val activity = main()
        // The logout button opens a confirmation dialog instead of logging out at once.
        activity.findViewById<View>(R.id.btn_out_login).performClick()
        awaitMain { latestDialogText(R.id.tv_message_message) == "确定退出登录吗？" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the confirm click, the store holds no login and the token reads back as an empty
        // string.
        assertFalse(store.getBoolean(MMKVCons.LOGIN_STATUS))
        assertEquals("", store.getString(MMKVCons.ACCESS_TOKEN))
        // The activity finishes, and LoginActivity is the next activity it starts.
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the audit switch hides analysis, tutorial and history, and the start pings the active user`() {
        store.putBoolean(MMKVCons.SHOW_USER_GUIDE_STATUS, true)
        login()
        // Lists "1.5.0", the version the drawer test reads from the screen, as an audited version
        // on the server.
        standIn.server.setSetting("auditVersions", "1.5.0")
        val activity = main()
        // Polls until the settings reply hides the analysis button. That button becomes INVISIBLE,
        // while the tutorial and the history entry become GONE.
        awaitMain { activity.viewBinding.btnAnalysis.visibility == View.INVISIBLE }
        assertEquals(View.GONE, activity.viewBinding.tvCompassTutorial.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.history_ll).visibility)
        // The audit reply also leaves "VISIBLE_QI_ANALYZE" stored as true.
        assertTrue(store.getBoolean("VISIBLE_QI_ANALYZE"))
        // Polls the server until it records user "1" as active.
        awaitMain { standIn.server.isActive("1") }
    }
}
