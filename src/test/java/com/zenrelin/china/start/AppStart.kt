package com.zenrelin.china.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.zenrelin.china.MainActivity
import com.zenrelin.china.R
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
import org.robolectric.shadows.ShadowView
import com.zenrelin.testing.drive
import com.zenrelin.testing.settle
import com.zenrelin.testing.shownDialogs
import com.zenrelin.testing.startApiServer
import com.zenrelin.testing.stopApiServer
import stubserver.ApiServer
import java.io.File

/**
 * The app's start, with Robolectric as the host: creates ZiipApp and launches MainActivity as Android would, prints
 * the texts of the screen that shows and saves a PNG of it (the README's start command runs it;
 * the test run leaves it out), with the stub API server running. -Dstart.png=FILE names the
 * picture, target/start.png by default; -Dstart.steps drives the app through its screens first (see drive).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ZiipApp::class)
class AppStart {

    @Test
    fun start() {
        println("== API server: ${server.baseUrl()}")
        // The window draws its frames as on a device, so that view animations (a list's rows fading in) run their course.
        ShadowView.setUseRealDrawTraversals(true)

        // Android runs the manifest's start-up provider (WorkManager's initializer) as the app starts; Robolectric doesn't.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zenrelin.china.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        drive(activity)

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
        println("== Screen: ${host?.childFragmentManager?.primaryNavigationFragment?.javaClass?.name ?: activity.javaClass.name}")
        printTexts(root)

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // A dialog that shows is drawn over the screen, centred and dimming what lies behind as Android shows it.
        shownDialogs().reversed().map { it.window!! }.forEach { window ->
            val dialog = window.decorView
            println("== Dialog:")
            printTexts(dialog)
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb(window.attributes.dimAmount, 0f, 0f, 0f))
            canvas.save()
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("start.png", "target/start.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Picture: ${file.absolutePath}")
    }

    /**
     * Drives the app through its own screens as -Dstart.steps says (see [drive]); the last step is
     * given two seconds to settle.
     */
    private fun drive(activity: Activity) {
        val steps = System.getProperty("start.steps").orEmpty()
        activity.drive(steps)
        // The clock moves on too, so that the screen's frames (layout after its data came) are run.
        settle(if (steps.isBlank()) 20 else 2000)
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
            server = startApiServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = stopApiServer(server)
    }
}
