// Stands in for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt under its obfuscated name p0.B_2:
// a(modifier, key, block) is Modifier.pointerInput(key, block).
package p0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object B_2 {
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = modifier.pointerInput(key, block)
}
