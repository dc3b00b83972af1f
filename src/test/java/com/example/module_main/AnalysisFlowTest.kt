/*
 * Drives the analysis screens under Robolectric through taps and typed text. The tests cover the
 * scene grid of the tab activity, the pickers, typed degrees, the compass sheet and the 动象 list of
 * WindWaterAnalysisActivity, and the binding in WaterAnalysisQuietAdapter. They check what reaches
 * the activity's head rows and the intent for MeasurementResultActivity. Dialogs are fetched with
 * ShadowDialog.getLatestDialog, so each step must open its dialog right before it reads it. Taps
 * on a control that was just used are spaced by Thread.sleep(520) so the app does not drop them.
 */
package com.example.module_main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_main.activity.MeasurementResultActivity
import com.example.module_main.activity.WindWaterAnalysisActivity
import com.example.module_main.activity.WindWaterAnalysisTabActivity
import com.example.module_main.adapter.WaterAnalysisQuietAdapter
import com.example.module_main.entity.AnalysisItemBean
import com.example.module_main.entity.MeasurementBean
import com.example.module_main.entity.WindWaterHeadBean
import com.example.module_main.fragment.WindWaterAnalysisFragment
import com.valdato.StandIn
import com.valdato.awaitMain
import com.valdato.lastToast
import com.valdato.module_app.widget.dialog.SelectDialog
import com.valdato.module_base.base.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AnalysisFlowTest {

    /**
     * The JUnit rule that login() uses to sign a test account in before each test.
     */
    @get:Rule
    val standIn = StandIn()

    @Before
    fun login() {
        standIn.logIn("13500000009")
        com.example.module_main.util.CaseUtils.getInstance().clear() // as the main screen does before an analysis
    }

    /**
     * Returns only the rows that are laid out, so a row found by its text here must be on screen;
     * the scene grid is waited on until it has eight.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }


    /** The entry with that text in a dialog's list, scrolled to. */
    private fun listItem(dialog: android.app.Dialog, listId: Int, text: String): View {
        val list = dialog.findViewById<RecyclerView>(listId)
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Matches on each item's toString, so the lookup works for plain String lists. When no
        // entry matches, the index is -1, no view holder is ever found for it, and the wait below
        // cannot succeed.
        val index = adapter.data.indexOfFirst { it.toString() == text }
        // Waits for the first layout, so that the scroll acts on a list that already has rows.
        awaitMain { list.childCount > 0 }
        list.scrollToPosition(index)
        // RecyclerView applies a scroll on a later layout pass, so the holder is polled for rather
        // than read at once.
        awaitMain { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Taps the entry with that text in a dialog's list, scrolling to it first. */
    private fun tapListItem(dialog: android.app.Dialog, listId: Int, text: String) {
        listItem(dialog, listId, text).performClick()
        // Drains the main looper so that work posted by the click, such as storing the pick or
        // closing the dialog, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether a picker shows that entry as the chosen one (in the main colour). */
    private fun isPreselected(dialog: android.app.Dialog, text: String) =
        listItem(dialog, R.id.rv_select_list, text).findViewById<TextView>(R.id.tv_select_text).currentTextColor ==
            dialog.context.getColor(R.color.main_color)

    /**
     * The same tap sequence as the typed-degree part of the measurements test, but without a
     * refused value first.
     */
    private fun typeDegree(row: View, degree: String) {
        row.findViewById<View>(R.id.sit_location_item_compass).performClick()
        // Just after the compass tap, the latest dialog is the menu; after the menu entry is
        // tapped, the latest is the input dialog.
        tapListItem(ShadowDialog.getLatestDialog(), R.id.rv_menu_list, "手动填写度数")
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.tv_input_message).setText(degree)
        input.findViewById<View>(R.id.tv_ui_confirm).performClick()
    }

    /**
     * The extras that the grid sends for the office scene; the first test checks that tapping 办公室
     * sends this locationType and id.
     */
    private fun officeIntent() = Intent().putExtras(
        androidx.core.os.bundleOf(
            "locationName" to "办公室", "locationType" to "bangongshi", "id" to "101",
            "dynamicCustomFlag" to 1, "title_icon" to "", "staticCustomFlag" to 1, "TabName" to "阳宅", "TabId" to "1"
        )
    )

    @Test
    fun `scenes are tabs of things, an unsupported thing only shows a toast`() {
        val tabs = Robolectric.buildActivity(WindWaterAnalysisTabActivity::class.java).setup()
        val activity = tabs.get()
        // The tab activity adds its fragments after setup, so the test waits until one exists.
        awaitMain { activity.supportFragmentManager.fragments.isNotEmpty() }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WindWaterAnalysisFragment>().first()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rc_list)
        awaitMain { grid.childCount == 8 }
        grid.rows().first { it.findViewById<TextView>(R.id.tv_icon_name).text == "阳台" }.performClick()
        assertEquals("该场景暂未开放，敬请期待", lastToast())
        grid.rows().first { it.findViewById<TextView>(R.id.tv_icon_name).text == "办公室" }.performClick()
        // Consumes the recorded start, so a second call would return the start after this one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WindWaterAnalysisActivity::class.java.name, started.component!!.className)
        assertEquals("bangongshi", started.getStringExtra("locationType"))
        assertEquals("101", started.getStringExtra("id"))

        // leaving closes a loading dialog that the scene list shows
        fragment.showLoadingDialog()
        val loading = ShadowDialog.getLatestDialog()
        // Driving the activity through destroy must dismiss the loading dialog, because a dialog
        // left showing after its activity is gone would leak its window.
        tabs.pause().stop().destroy()
        assertEquals(false, loading.isShowing)
    }

    @Test
    fun `a picker that takes several entries waits for its confirm button`() {
        val activity = Robolectric.buildActivity(WindWaterAnalysisActivity::class.java, officeIntent()).setup().get()
        var chosen: Map<Int, String>? = null
        // With setMaxSelect(2), two taps mark two entries and leave the dialog open; the listener
        // fires only when the confirm button is tapped.
        SelectDialog.Builder(activity, 4).setMaxSelect(2).setTitle("方位").setList(listOf("甲", "乙", "丙"))
            .setListener(object : SelectDialog.OnListener<String> {
                // The map is keyed by list position, so 甲 and 丙 give the keys 0 and 2.
                override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) { chosen = data }
            }).show()
        val dialog = ShadowDialog.getLatestDialog()
        tapListItem(dialog, R.id.rv_select_list, "甲")
        tapListItem(dialog, R.id.rv_select_list, "丙")
        assertTrue(dialog.isShowing)
        assertEquals(null, chosen)
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(setOf(0, 2), chosen!!.keys)
    }

    @Test
    fun `measurements from the pickers, the compass sheet and a typed degree go to the analysis`() {
        val activity = Robolectric.buildActivity(WindWaterAnalysisActivity::class.java, officeIntent()).setup().get()
        // Row 0 feeds fangwuzuoxiang, row 1 feeds bangongzhuozuoxiang, row 2 feeds
        // banshishifangwei and row 3 feeds shizhunianming, as the asserts at the end check.
        val headList = activity.headList
        awaitMain { headList.size == 4 }
        val head = activity.findViewById<RecyclerView>(R.id.rc_wind_water_list)
        // headList is filled before the RecyclerView lays out its rows, so the two waits are
        // separate.
        awaitMain { head.childCount == 4 }

        // 分金 before 坐山 is refused with the code's message
        head.getChildAt(0).findViewById<View>(R.id.sit_location_item_two).performClick()
        assertEquals("请选择房屋坐向坐山", lastToast())
        // 坐山 and 分金 from the pickers
        head.getChildAt(0).findViewById<View>(R.id.sit_location_item_one).performClick()
        tapListItem(ShadowDialog.getLatestDialog(), R.id.rv_select_list, "子山午向")
        assertEquals("子山午向", headList[0].firstPair.second)
        // Lets the next tap on the same row get past the app's 500 ms repeat-tap window.
        Thread.sleep(520)
        head.getChildAt(0).findViewById<View>(R.id.sit_location_item_two).performClick()
        // The 分金 list follows the sitting chosen above, so 子山午向 offers 子's entries, among them
        // 丙子（旺）分金.
        tapListItem(ShadowDialog.getLatestDialog(), R.id.rv_select_list, "丙子（旺）分金")
        assertEquals("丙子（旺）分金", headList[0].secondPair.second)

        // a typed degree: out of range is refused, 100° gives the sitting opposite (280°)
        head.getChildAt(1).findViewById<View>(R.id.sit_location_item_compass).performClick()
        tapListItem(ShadowDialog.getLatestDialog(), R.id.rv_menu_list, "手动填写度数")
        val input = ShadowDialog.getLatestDialog()
        // 400 is past 360 and is refused with a toast; the input dialog stays open, so the same
        // dialog takes the next value.
        input.findViewById<EditText>(R.id.tv_input_message).setText("400")
        input.findViewById<View>(R.id.tv_ui_confirm).performClick()
        assertEquals("请输入正确的方位度数", lastToast())
        input.findViewById<EditText>(R.id.tv_input_message).setText("100")
        // The second confirm is a repeat tap on the same button and must clear the 500 ms window.
        Thread.sleep(520)
        input.findViewById<View>(R.id.tv_ui_confirm).performClick()
        // The stored text names the sitting first and then the facing, so it reads 辛山乙向 and not
        // 乙山辛向.
        assertEquals("辛山乙向", headList[1].firstPair.second)

        // the compass sheet: a reading of 30° fills the 方位 row with the sitting side (210°, 未)
        val manager = activity.getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
        val rotation = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(manager).addSensor(rotation)
        head.getChildAt(2).findViewById<View>(R.id.sit_location_position_compass).performClick()
        tapListItem(ShadowDialog.getLatestDialog(), R.id.rv_menu_list, "自动读取度数")
        val sheet = activity.compassDialog!!
        // Waits until the title shows a survey in progress and the compass view inside the sheet's
        // child fragment is a registered listener, because an event sent earlier would reach no
        // one.
        awaitMain { sheet.view?.findViewById<TextView>(R.id.measure_title)?.text?.startsWith("正在勘测") == true && shadowOf(manager).hasListener(sheet.childFragmentManager.fragments.first().view!!.findViewById(R.id.compass_view)) }
        // Only the z part of the rotation quaternion is sent, and the half-angle of -30° turns the
        // device to a 30° heading, as the heading helper in the compass tests does.
        shadowOf(manager).sendSensorEventToListeners(
            org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(floatArrayOf(0f, 0f, kotlin.math.sin(Math.toRadians(-30.0) / 2).toFloat())).build()
        )
        shadowOf(Looper.getMainLooper()).idle()
        // Saving takes the current reading into row 2; the looper is drained again so that the row
        // update has run.
        sheet.requireView().findViewById<View>(R.id.save_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未方", headList[2].firstPair.second)

        // The year row takes text as it changes, with no confirm tap, so the stored value matches
        // at once.
        head.getChildAt(3).findViewById<EditText>(R.id.year).setText("1990")
        assertEquals("1990", headList[3].firstPair.second)

        // a 动象 with a name and a direction
        activity.dongXiangHeadBinding!!.analysisAddQuiet.performClick()
        val name = ShadowDialog.getLatestDialog()
        name.findViewById<EditText>(R.id.tv_input_message).setText("门")
        name.findViewById<View>(R.id.tv_ui_confirm).performClick()
        assertEquals(listOf("门"), activity.dongXiangHeadAdapter.data.map { it.title })
        val dong = activity.dongXiangHeadBinding!!.rcStillImage
        awaitMain { dong.childCount == 1 }
        // This control opens the direction picker of the 动象 row, and its pick is stored in item2.
        dong.getChildAt(0).findViewById<View>(R.id.footer_other_sub_item_two).performClick()
        tapListItem(ShadowDialog.getLatestDialog(), R.id.rv_select_list, "卯方")
        assertEquals("卯方", activity.dongXiangHeadAdapter.data[0].item2)

        // leaving asks first
        activity.onBackPressed()
        assertEquals("当前界面已录入数据，是否确定退出？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_message).text.toString())

        // The extras are built from the rows. 坐山 and 分金 are joined with no separator. The 动象 gives
        // its name, its direction without 方 (卯方 becomes 卯) and 室内动象, separated by commas.
        activity.findViewById<View>(R.id.btn_qi_analysis).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MeasurementResultActivity::class.java.name, started.component!!.className)
        assertEquals("子山午向丙子（旺）分金", started.getStringExtra("fangwuzuoxiang"))
        // Only the first four characters are compared; anything after them is left unchecked.
        assertEquals("辛山乙向", started.getStringExtra("bangongzhuozuoxiang").substring(0, 4))
        assertEquals("1990", started.getStringExtra("shizhunianming"))
        assertEquals("门,卯,室内动象", started.getStringExtra("danzi"))
        assertEquals("未方", started.getStringExtra("banshishifangwei"))
    }

    @Test
    fun `a 来龙 row keeps its ride line when bound where a single-word row was shown`() {
        // One view holder is bound first to an ordinary row and then to the 来龙 row, as recycling
        // does. The ride-line state must come from the bound item and not carry over from the
        // earlier bind.
        val adapter = WaterAnalysisQuietAdapter(isLaiLong = true)
        val single = AnalysisItemBean("水口", "卯", 3, 0 to 2)
        val ride = AnalysisItemBean("来龙", "子癸", 3, 1 to 4)
        adapter.setList(listOf(single, ride))
        // A FrameLayout parent on the application context is enough to inflate a row of view type
        // 0.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // Binding must leave the item's pair as it was, 1 to 4.
        assertEquals(1 to 4, ride.pair)
        assertEquals("子癸", holder.getView<TextView>(R.id.other_item_two_tv).text.toString())
        assertTrue(holder.getView<android.widget.RadioButton>(R.id.rb_ride_line).isChecked)
    }

    @Test
    fun `a reading agrees with the pickers, each compass sheet is titled by its row, no ride line off 来龙`() {
        val activity = Robolectric.buildActivity(WindWaterAnalysisActivity::class.java, officeIntent()).setup().get()
        awaitMain { activity.headList.size == 4 }
        val head = activity.findViewById<RecyclerView>(R.id.rc_wind_water_list)
        awaitMain { head.childCount == 4 }

        // 135° typed on 房屋坐向: sitting 乾, and the pickers choose and list 乾's 分金
        typeDegree(head.getChildAt(0), "135")
        // Typing a degree fills both the sitting and the 分金. 135° puts the sitting at 315°, which
        // lies in the third 3° slot of 乾's span from 307.5 to 322.5, so the middle of the five 分金
        // is chosen.
        assertEquals("乾山巽向" to "己亥（空）分金", activity.headList[0].let { it.firstPair.second to it.secondPair.second })
        Thread.sleep(520)
        head.getChildAt(0).findViewById<View>(R.id.sit_location_item_one).performClick()
        // Reopening the sitting picker shows the typed value as chosen, so typed and picked values
        // share one state.
        assertTrue(isPreselected(ShadowDialog.getLatestDialog(), "乾山巽向"))
        Thread.sleep(520)
        head.getChildAt(0).findViewById<View>(R.id.sit_location_item_two).performClick()
        val fenJin = ShadowDialog.getLatestDialog()
        assertEquals(listOf("乙亥（孤）分金", "丁亥（旺）分金", "己亥（空）分金", "辛亥（相）分金", "癸亥（虚）分金"),
            (fenJin.findViewById<RecyclerView>(R.id.rv_select_list).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data)
        assertTrue(isPreselected(fenJin, "己亥（空）分金"))

        // a 动象's compass sheet is titled with the 动象
        activity.dongXiangHeadBinding!!.analysisAddQuiet.performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.tv_input_message).setText("大门")
            findViewById<View>(R.id.tv_ui_confirm).performClick()
        }
        val dong = activity.dongXiangHeadBinding!!.rcStillImage
        awaitMain { dong.childCount == 1 }
        // The compass tap follows the add and confirm taps closely, so it also waits out the
        // repeat-tap window.
        Thread.sleep(520)
        dong.getChildAt(0).findViewById<View>(R.id.sit_location_item_compass).performClick()
        tapListItem(ShadowDialog.getLatestDialog(), R.id.rv_menu_list, "自动读取度数")
        awaitMain { activity.compassDialog!!.view?.findViewById<TextView>(R.id.measure_title) != null }
        // The title holds the 动象 name between 正在勘测 and a trailing space.
        assertEquals("正在勘测 大门 ", activity.compassDialog!!.requireView().findViewById<TextView>(R.id.measure_title).text.toString())
        activity.compassDialog!!.dismiss()

        activity.findViewById<View>(R.id.btn_qi_analysis).performClick()
        // With a default of true, this passes only if the extra is present and false.
        assertEquals(false, shadowOf(activity).nextStartedActivity.getBooleanExtra("isLaiLongRideLine", true))
    }
}
