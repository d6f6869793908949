package com.zenrelin.china.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenrelin.china.MainActivity
import com.zenrelin.china.ZiipApp
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer
import java.io.File

/**
 * The app's start, with Robolectric as the host: creates ZiipApp and launches MainActivity as Android would, prints
 * the texts of the screen that shows and saves a PNG of it (the README's start command runs it;
 * the test run leaves it out), with the stub API server running. -Dstart.png=FILE names the
 * picture, target/start.png by default.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ZiipApp::class)
class AppStart {

    @Test
    fun start() {
        println("== API server: ${server.baseUrl()}")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView

        println("== Screen: ${activity.javaClass.name}")
        printTexts(root)

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/start.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Picture: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    companion object {
        private lateinit var server: ApiServer

        /** The app's API: the stub server on this machine, which the app is pointed at before it starts. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            System.setProperty("ziip.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
