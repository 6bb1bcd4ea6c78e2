package se.lordatra.bstl

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import androidx.lifecycle.Lifecycle
import java.io.File

/**
 * The start: runs MainActivity under Robolectric (the app's Android host here) and writes a PNG screenshot.
 * `main(args)`: args[0] is the intent data (a deep link) or a push payload (JSON) to open the app with, args[1] the
 * screenshot's file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launchesMainActivityAndWritesScreenshot() {
        if (System.getProperty("bstl.backend") == null) System.setProperty("bstl.backend", backend.BackendStandIn().start().apply {
            // A guest's order to open (a push payload {"orderId":"o1"}): paid, being prepared, with a message from the place.
            val orderId = placePaidOrder("p1", "m1", "a1", 2)
            setDeliveryStatus(orderId, com.lordatra.bstl.core.dto.order.OrderDeliveryStatus.PREPARING)
            sendMessage(orderId, "Bistro Södermalm", "Your burgers are on the grill")
        }.baseUrl)
        val data = System.getProperty("start.data")?.takeIf { it.isNotBlank() }
        val intent = Intent(Intent.ACTION_MAIN).setClassName("se.lordatra.bstl", MainActivity::class.java.name)
        // A JSON argument is a push notification's payload (the "payload" extra its tap intent carries), else a link.
        if (data != null && data.startsWith("{")) intent.putExtra("payload", data)
        else if (data != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(data)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png") ?: "target/screenshot.png")
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            args.getOrNull(0)?.let { System.setProperty("start.data", it) }
            args.getOrNull(1)?.let { System.setProperty("start.png", it) }
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
