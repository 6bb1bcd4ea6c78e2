package se.lordatra.bstl

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] (work from the backend stand-in arrives on other threads); fails after ~5 s. */
fun awaitMain(done: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    error("timed out")
}
