/*
 * A manual Robolectric run that builds MainActivity through its lifecycle. It walks the window's
 * view tree to print the visible text and renders the decor view into a PNG file.
 */
package com.synenor.sosring

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start in its host, Robolectric (see README): launches MainActivity, prints the texts on
 * screen and saves a screenshot. It asserts nothing, and the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // visible() attaches the window so the decor view can be measured and laid out.
        // createBitmap below throws if the width or height is still zero.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().window.decorView
        printTexts(screen)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the test run's working directory.
        val file = File("target/screenshot.png")
        // The quality value 100 is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    private fun printTexts(view: View) {
        // isShown requires the view and all its ancestors to be visible, so text inside hidden
        // groups is skipped even though the recursion still visits it.
        if (view is TextView && view.isShown) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
