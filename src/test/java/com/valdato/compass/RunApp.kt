/*
 * Builds LauncherActivity with setup(), gives the main looper two seconds for posted work, and
 * draws the decor view into a bitmap the size of the window. Any dialog that is showing is then
 * drawn centred over a dimmed layer. The server and the system property are set up the same way as
 * in StandIn, but by hand, because this class uses no rule.
 */
package com.valdato.compass

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import compass.server.CompassServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the program as Android does (the manifest's application, then its launcher activity),
 * with the stand-in server in-process, and writes what the screen shows to target/screen.png. Not part of the test run:
 * `mvn -q test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    @Test
    fun run() {
        val server = CompassServer(0).start()
        System.setProperty("compass.server", server.baseUrl())
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Two seconds of looper time let delayed starts and dialogs run before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // A dialog has its own window, so its decor view is drawn separately. Only the latest
        // dialog is drawn, and only if it is showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { drawCentered(canvas, it, screen) }
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen of ${activity.javaClass.simpleName} written to ${file.absolutePath}")
        server.stop()
    }

    private fun drawCentered(canvas: Canvas, dialog: View, screen: View) {
        // An alpha of 0x99 is 153 of 255, about 60% black over the screen.
        canvas.drawARGB(0x99, 0, 0, 0)
        canvas.save()
        // Shifts the origin by half the size difference on each axis. For example, a 1080-wide
        // screen and an 800-wide dialog give an x offset of 140.
        canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
        dialog.draw(canvas)
        canvas.restore()
    }
}
