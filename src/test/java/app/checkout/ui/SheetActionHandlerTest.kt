/*
 * Invokes the actions that SheetActionHandler returns directly, without composing anything. Each
 * test then checks the effects on the passed focus manager, states and callbacks.
 */
package app.checkout.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The tips sheet's save (SheetActionHandler kind 1) and the campaign code's clear (kind 0). */
class SheetActionHandlerTest {
    /**
     * A focus manager that only records whether clearFocus was called; moveFocus always reports
     * false.
     */
    private class Focus : FocusManager {
        var cleared = false
        override fun clearFocus(force: Boolean) { cleared = true }
        override fun moveFocus(focusDirection: FocusDirection) = false
    }

    @Test
    fun savingATypedTipClearsFocusAndHandsOnTheAmount() {
        val focus = Focus()
        val saved = mutableListOf<Any?>()
        // Surrounding spaces do not stop parsing: " 25 " is handed on as the number 25.
        SheetActionHandler(focus, { tip: Any? -> saved += tip }, mutableStateOf(" 25 ")).invoke()
        assertTrue(focus.cleared)
        assertEquals(listOf<Any?>(25), saved)
    }

    @Test
    fun aTipThatIsNoNumberIsHandedOnAsNull() {
        val saved = mutableListOf<Any?>()
        // Text that is not a number still reaches the save callback, as null.
        SheetActionHandler(Focus(), { tip: Any? -> saved += tip }, mutableStateOf("ten")).invoke()
        assertEquals(listOf<Any?>(null), saved)
    }

    @Test
    fun clearingTheCodeEmptiesItAndSubmitsAnEmptyCode() {
        val submitted = mutableListOf<String>()
        val code = mutableStateOf("SUMMER")
        val enabled = mutableStateOf(true)
        // Invoking the clear action empties the code, turns the enabled flag off and submits "" in
        // one call.
        SheetActionHandler({ it: String -> submitted += it }, code, enabled, 0).invoke()
        assertEquals("", code.value)
        assertEquals(false, enabled.value)
        assertEquals(listOf(""), submitted)
    }
}
