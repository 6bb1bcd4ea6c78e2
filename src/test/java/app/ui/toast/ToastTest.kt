/*
 * Checks Toast's toString for duration 1, and that duration 0 throws NullPointerException from
 * both the constructor and copy.
 */
package app.ui.toast

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ToastTest {
    @Test
    fun durationOneIsShort() {
        assertEquals("Toast(message=Saved, type=Info, duration=Short)", Toast("Saved", ToastLevel.Info, 1).toString())
    }

    @Test
    fun durationIsCheckedOnEveryConstructionIncludingCopy() {
        assertThrows(NullPointerException::class.java) { Toast("Saved", ToastLevel.Info, 0) }
        assertThrows(NullPointerException::class.java) { Toast("Saved").copy(duration = 0) }
    }
}
