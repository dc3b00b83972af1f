/*
 * Tests the compass in MainActivity's CompassFragment under Robolectric by feeding headings as
 * rotation-vector events. The tests check the fragment's direction texts, the lock, the cycle of
 * dial modes, the round trip to the full-screen activity, turning the dial by hand, and the
 * screenshot. sensors() registers one rotation-vector sensor before any activity is built.
 * heading() sends one event and drains the main looper, so the text is current when text() reads
 * it. compass() builds MainActivity and returns it together with its CompassFragment.
 */
package com.example.module_main

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import com.example.module_main.activity.FullScreenCompassActivity
import com.example.module_main.activity.MainActivity
import com.example.module_main.dialog.ScreenshotShareDialogFragment
import com.example.module_main.fragment.CompassFragment
import com.valdato.StandIn
import com.valdato.awaitMain
import com.valdato.module_app.util.CompassDegreeUtil
import com.valdato.module_base.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import android.os.Environment
import java.io.File
import android.widget.RelativeLayout
import com.valdato.module_app.widget.compass.GradienterView
import com.valdato.module_base.util.SizeUtils
import java.util.Locale
import android.view.MotionEvent
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class CompassTest {

    @get:Rule
    val standIn = StandIn()

    /**
     * A getter, so each use asks the current application for its SensorManager; Robolectric
     * creates a new application for each test.
     */
    private val sensorManager get() = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Set in sensors() and read by heading() to address its events.
     */
    private lateinit var rotation: Sensor

    @Before
    fun sensors() {
        rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sensorManager).addSensor(rotation)
        // Stored before compass() builds the activity, so the activity reads it at startup.
        MMKVUtil.getInstance().putBoolean("show_user_guide_status", true)
    }

    /** A device lying flat and turned to the given heading. */
    private fun heading(degrees: Double) {
        // Headings above 180 are folded into negative angles so that the half-angle stays within
        // ±90°, where the quaternion's unsent cosine part is not negative. For example, 200 folds
        // to -160 and is negated to 160°, giving a half-angle of 80° and z = sin 80° ≈ 0.985; 10
        // gives z = sin(-5°) ≈ -0.087.
        val half = Math.toRadians(-(if (degrees > 180) degrees - 360 else degrees)) / 2
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(rotation).setValues(floatArrayOf(0f, 0f, sin(half).toFloat())).build()
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun compass(): Pair<MainActivity, CompassFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setup() runs create, start and resume; the idle lets posted fragment work finish so that
        // the CompassFragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<CompassFragment>().first()
    }

    /**
     * Lists the view first and then every descendant, depth first, so that a view can be found
     * wherever it sits in the layout.
     */
    private fun android.view.View.all(): List<android.view.View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun text(fragment: CompassFragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun `a heading shows its direction, 分金 and degree, and the reverse with its 卦 and 爻`() {
        val (_, fragment) = compass()
        heading(10.0)
        // 10° lies in slot 5 (7.5..10.5), the first 分金 of 癸; the reverse, 190°, the first of 丁
        assertEquals(5, CompassDegreeUtil.getTwentyFourMountainIndexByDegree(10f))
        assertEquals("癸向乙丑（孤）分金 10.0°", text(fragment, R.id.compass_main_des))
        assertEquals("丁山乙未（孤）分金 190.0°", text(fragment, R.id.bottom_compass_main_des))
        // Each 卦 has six 爻, so the 爻 index divided by 6 selects the 卦 name in gyfj_gua; indexes 0
        // to 5 give entry 0.
        val yao = CompassDegreeUtil.getGYFJIndexByDegree(190f)
        val gua = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.gyfj_gua)[yao / 6]
        assertTrue(text(fragment, R.id.bottom_compass_sub_des).startsWith(gua))
        assertEquals("简易罗盘", text(fragment, R.id.compass_sub_des))
        // the reading 1.49 is the Float 1.49f, just above 1.49: still in the slot of 1.0
        heading(1.0)
        // Keeps only the text before the first space and drops the degree, because 1.0 and 1.49
        // print different degrees.
        val slot = text(fragment, R.id.compass_main_des).substringBefore(" ")
        heading(1.49)
        assertEquals(slot, text(fragment, R.id.compass_main_des).substringBefore(" "))
        // the level sits centred in the dial, 100 dp wide
        val level = fragment.requireView().all().filterIsInstance<GradienterView>().single().layoutParams as RelativeLayout.LayoutParams
        assertEquals(SizeUtils.dp2px(100f), level.width)
        assertEquals(RelativeLayout.TRUE, level.rules[RelativeLayout.CENTER_IN_PARENT])
        heading(10.0)
        val first = text(fragment, R.id.compass_main_des)
        heading(95.0)
        // 95° lies in 卯's span from 82.5 to 97.5, so the facing text changes and starts with 卯向.
        assertNotEquals(first, text(fragment, R.id.compass_main_des))
        assertTrue(text(fragment, R.id.compass_main_des).startsWith("卯向"))
    }

    @Test
    fun `lock stops the readings, the dial cycles default, ternary, sanhe, and full screen carries the dial`() {
        val (activity, fragment) = compass()
        heading(10.0)
        fragment.requireView().findViewById<android.view.View>(R.id.lock_img).performClick()
        assertTrue(fragment.lockSelect)
        // While the compass is locked, the 200° event leaves the 10° text in place.
        heading(200.0)
        assertTrue(text(fragment, R.id.compass_main_des).startsWith("癸向"))
        Thread.sleep(520) // the app drops a second tap within 500 ms (HookClickUtil)
        fragment.requireView().findViewById<android.view.View>(R.id.lock_img).performClick()
        heading(200.0)
        // After unlocking, 200° lies in 丁's span from 187.5 to 202.5.
        assertTrue(text(fragment, R.id.compass_main_des).startsWith("丁向"))

        // Each tap moves the dial to the next mode, so two taps from 简易罗盘 reach 三合罗盘, and a later
        // heading event does not reset the mode.
        val change = fragment.requireView().findViewById<android.view.View>(R.id.change_model_ll)
        change.performClick()
        assertEquals("三元罗盘", text(fragment, R.id.compass_sub_des))
        Thread.sleep(520)
        change.performClick()
        assertEquals("三合罗盘", text(fragment, R.id.compass_sub_des))
        heading(200.0)
        assertEquals("三合罗盘", text(fragment, R.id.compass_sub_des))

        fragment.requireView().findViewById<android.view.View>(R.id.screen_model_ll).performClick()
        // The start is awaited because it may be posted rather than made during the click.
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FullScreenCompassActivity::class.java.name, started.intent.component!!.className)
        assertEquals(fragment.compassImage, started.intent.getIntExtra("compassImage", -1))
        val full = Robolectric.buildActivity(FullScreenCompassActivity::class.java, started.intent).setup().get()
        full.finish()
        val result = shadowOf(full).resultIntent
        assertEquals(fragment.compassImage, result.getIntExtra("compassImage", -1))
        // The result carries the extra as -1, not the 0 fallback, so the full screen sets it
        // explicitly.
        assertEquals(-1, result.getIntExtra("selectPositionByCompassAngle", 0))
    }

    @Test
    fun `in manual mode a finger turns the dial, also where the decimal separator is a comma`() {
        val default = Locale.getDefault()
        // The German locale writes decimals with a comma, so any degree text in the drag path
        // meets a comma; the finally block restores the default for later tests.
        Locale.setDefault(Locale.GERMANY)
        try {
            val (_, fragment) = compass()
            // Switches the compass to manual mode, in which touch turns the dial.
            fragment.requireView().findViewById<android.view.View>(R.id.compass_model_ll).performClick()
            val dial = fragment.requireView().findViewById<android.view.View>(R.id.compass_view)
            // The drag goes from 100 px right of the centre to 100 px below it. Screen y grows
            // downward, so this is a quarter turn clockwise, which the fragment reports as an
            // orientation of 270.
            val x = dial.width / 2f
            val y = dial.height / 2f
            dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + 100, y, 0))
            dial.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y + 100, 0))
            dial.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y + 100, 0))
            assertEquals(270f, fragment.currentOrientation, 0.01f)
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun `full screen opens locked as it was sent, with a red bar, and unlocking there turns it back`() {
        val (activity, fragment) = compass()
        // The compass is locked before going full screen, so the intent carries the locked state.
        fragment.requireView().findViewById<android.view.View>(R.id.lock_img).performClick()
        Thread.sleep(520)
        fragment.requireView().findViewById<android.view.View>(R.id.screen_model_ll).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val full = Robolectric.buildActivity(FullScreenCompassActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fullFragment = full.supportFragmentManager.fragments.filterIsInstance<CompassFragment>().first()
        val bar = full.findViewById<android.view.View>(R.id.layout_action_bar)
        // The cast fails if the bar's background is not a plain ColorDrawable.
        fun barColor() = (bar.background as android.graphics.drawable.ColorDrawable).color
        assertTrue(fullFragment.lockSelect)
        assertEquals(full.getColor(R.color.red_C84D35), barColor())
        heading(200.0)
        // Locked, so a 200° event does not show 丁向.
        assertFalse(text(fullFragment, R.id.compass_main_des).startsWith("丁向"))

        // Unlocking there turns the bar white and lets readings through again.
        fullFragment.requireView().findViewById<android.view.View>(R.id.lock_img).performClick()
        assertEquals(full.getColor(R.color.white), barColor())
        heading(200.0)
        assertTrue(text(fullFragment, R.id.compass_main_des).startsWith("丁向"))
    }

    @Test
    fun `a screenshot needs the storage permission, then is saved to the album and offered for sharing`() {
        val (activity, fragment) = compass()
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "罗盘")
        fragment.requireView().findViewById<android.view.View>(R.id.screenshots).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // listFiles returns null when the folder does not exist, so the check passes whether the
        // folder is missing or empty.
        assertTrue(album.listFiles().isNullOrEmpty())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        fragment.requireView().findViewById<android.view.View>(R.id.screenshots).performClick()
        // The share dialog is added to the child fragment manager by tag, which can happen after
        // the click returns, so the test waits for it.
        awaitMain { fragment.childFragmentManager.findFragmentByTag("screenshotShareDialogFragment") != null }
        assertTrue(fragment.childFragmentManager.findFragmentByTag("screenshotShareDialogFragment") is ScreenshotShareDialogFragment)
        // Exactly one PNG must be saved after the single permitted tap.
        assertEquals(1, album.listFiles()!!.count { it.name.endsWith(".png") })
    }
}
