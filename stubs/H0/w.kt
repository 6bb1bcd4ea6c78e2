// Stands in for androidx.compose.ui.text.font.FontStyle (a value class over Int) in its JVM form: the boxed
// value (a) and the static equals-impl0 (a(x, y)).
package H0

import androidx.compose.ui.text.font.FontStyle

class w(@JvmField val a: Int) {
    val value: FontStyle get() = FontStyle(a)

    companion object {
        @JvmStatic fun a(x: Int, y: Int): Boolean = FontStyle(x) == FontStyle(y)
    }
}
