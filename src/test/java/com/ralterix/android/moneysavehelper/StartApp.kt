/*
 * Gives the started app about thirty looper turns to settle. It then prints the non-blank texts of
 * the window's decor view and saves a PNG of it, and does the same for each showing dialog,
 * numbered from 1. Native graphics mode makes View.draw paint real pixels into the bitmap.
 */
package com.ralterix.android.moneysavehelper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start: launches the manifest's launcher activity against the backend stand-in,
 * prints the texts of the first screen (and of a dialog over it) and saves screenshots under target/.
 * Not part of the test run (see surefire's excludes); run by scripts/start.sh.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // waitFor { true } returns after one 50 ms looper slice. Thirty of them with 50 ms real
        // sleeps give about 1.5 s of looper time, and real time for backend calls.
        repeat(30) { waitFor { true }; Thread.sleep(50) }
        val screen = activity.window.decorView
        println("== ${activity.javaClass.simpleName}: " + texts(screen).filter { it.isNotBlank() })
        save(screen, "screenshot.png")
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEachIndexed { i, dialog ->
            val view = dialog.window!!.decorView
            println("== dialog ${i + 1}: " + texts(view).filter { it.isNotBlank() })
            save(view, "screenshot-dialog-${i + 1}.png")
        }
    }

    private fun save(view: View, name: String) {
        // A zero width means the view was never laid out, so it is measured at exactly 1080 wide
        // and at most 1920 tall first.
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target", name)
        // Quality 100 is passed; PNG compression is lossless either way.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }
}
