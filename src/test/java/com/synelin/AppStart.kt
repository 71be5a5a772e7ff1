package com.synelin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendServer
import com.synelin.ui.screen.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start, hosted by Robolectric as Android would host it (README: Start): the Application
 * from the manifest, the launcher activity through its intent, the main looper run past the splash
 * delay, the backend stand-in on a loopback port with config.ApiConfig pointed at it. Prints the
 * screen that shows and its texts, and writes a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Uses the backend.port system property when it is set and 0 otherwise. A non-numeric
        // value throws NumberFormatException.
        val server = BackendServer.start(System.getProperty("backend.port")?.toInt() ?: 0)
        val app = RuntimeEnvironment.getApplication()
        // Fails at once if the manifest declares no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        // Each pass builds the activity named by the current intent and advances the looper. It
        // then takes whatever intent that activity started, and stops when there is none.
        do {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // idleFor moves the paused main looper's clock forward 3 s, so delayed posts such as
            // the splash hand-off run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            intent = shadowOf(activity).nextStartedActivity ?: break
        } while (true)
        println("Screen: ${activity.javaClass.simpleName} (backend stand-in at ${server.baseUrl})")
        activity.window.decorView.texts().forEach { println("  $it") }
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height. A decor view that was never laid out (0x0)
        // still gets a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist, or outputStream throws FileNotFoundException.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
        server.stop()
    }
}
