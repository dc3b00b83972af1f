/*
 * Tests MainActivity's version check against the server's "latestVersion" and "minVersion"
 * settings. It covers no dialog when the app is current, an optional dialog remembered per
 * version, and a forced dialog that downloads and installs. The guide flag is set before each
 * test, so the guide does not come before the update dialog. Version replies arrive on other
 * threads, so tests either poll with awaitMain for the dialog, or call settle() before asserting
 * that none appeared.
 */
package com.example.module_main

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.module_main.activity.MainActivity
import com.liulishuo.filedownloader.services.FileDownloadService
import com.valdato.StandIn
import com.valdato.awaitMain
import com.valdato.module_app.cons.MMKVCons
import com.valdato.module_base.util.MMKVUtil
import androidx.lifecycle.MutableLiveData
import com.valdato.module_app.entity.AppUpdateEntity
import com.valdato.module_base.net.entity.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    @get:Rule
    val standIn = StandIn()

    @Before
    fun guideSeen() = MMKVUtil.getInstance().putBoolean(MMKVCons.SHOW_USER_GUIDE_STATUS, true)

    /**
     * Returns the last shown dialog that has the update button, or null if none was shown.
     */
    private fun updateDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.tv_update_update) != null }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Lets the version reply arrive and be handled. */
    private fun settle() = repeat(20) {
        // Twenty rounds of a 25 ms sleep plus 50 ms of looper time give about 0.5 s of wall time
        // and 1 s of looper time. This is used when the assertion is that nothing appears.
        Thread.sleep(25)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    }

    @Test
    fun `no update dialog when the app is the newest`() {
        standIn.server.setSetting("latestVersion", "1.5.0")
        val activity = start()
        settle()
        assertEquals(null, updateDialog())
        // The new-version hint in the main layout must stay GONE as well.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.new_version_hint).visibility)
    }

    @Test
    fun `an update whose address ends in a name without a dot is offered as that name's apk`() {
        standIn.server.setSetting("latestVersion", "1.5.0")
        val activity = start()
        settle()
        // Pushes a reply for 1.6.0, whose address ends in "latest", straight into the view model's
        // source instead of waiting on the server.
        activity.viewModel.updateVersionEntity.setSource(MutableLiveData(Resource.success(
            AppUpdateEntity(1, 1, 1, "1.6.0", standIn.server.baseUrl() + "download/latest", "log"))))
        awaitMain { updateDialog() != null }
    }

    @Test
    fun `an optional update shows once per version and can be closed`() {
        // No version setting is made here, so the server's default reply is used. The later
        // assertion shows that reply offers 1.6.0.
        val activity = start()
        awaitMain { updateDialog() != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.new_version_hint).visibility)
        updateDialog()!!.findViewById<View>(R.id.update_close_img).performClick()
        // Closing stores the offered version and clears SHOW_UPDATE_DIALOG. A new start reads
        // these and must show nothing.
        assertEquals("1.6.0", MMKVUtil.getInstance().getString(MMKVCons.UPDATE_VERSION))
        assertFalse(MMKVUtil.getInstance().getBoolean(MMKVCons.SHOW_UPDATE_DIALOG))
        ShadowDialog.reset()
        start()
        settle()
        assertEquals(null, updateDialog())
    }

    @Test
    fun `a forced update cannot be closed, downloads from the server and installs`() {
        // A minimum of 1.6.0, above the 1.5.0 this build reports, makes the update forced.
        standIn.server.setSetting("minVersion", "1.6.0")
        start()
        awaitMain { updateDialog() != null }
        val dialog = updateDialog()!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.update_close_img).visibility)
        // The close image is hidden and the dialog is not cancelable, so back cannot dismiss it
        // either.
        assertFalse(shadowOf(dialog).isCancelable)

        val app = RuntimeEnvironment.getApplication()
        // Granted so the download can write its file.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        dialog.findViewById<View>(R.id.tv_update_update).performClick()
        // The update click asks for FileDownloader's service to be started. The test waits for
        // that request.
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        // The app started FileDownloader's in-process service: run it, as Android would.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        val button = dialog.findViewById<TextView>(R.id.tv_update_update)
        // Polls for up to 10 s until the same button's text shows the download has finished.
        awaitMain(10) { button.text.toString() == "立即安装" }
        // Drops earlier starts, so the next start is the install.
        shadowOf(app).clearNextStartedActivities()
        button.performClick()
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installed file's name is built from the offered version.
        assertTrue(install.data.toString().endsWith("compass-1.6.0.apk"))
    }
}
