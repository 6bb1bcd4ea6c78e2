// Stands in for the R8-renamed androidx.compose.foundation.text.TextFieldScrollerPosition: a() is the offset;
// the fields a and b are its offset and maximum states, read through e() (R8's name for getFloatValue).
package F

import androidx.compose.foundation.text.TextFieldScrollerPosition

class F0_2 internal constructor(private val real: TextFieldScrollerPosition) {
    class FloatRead(private val read: () -> Float) {
        fun e(): Float = read()
    }

    @JvmField
    val a = FloatRead { real.offset }

    @JvmField
    val b = FloatRead { real.maximum }

    fun a(): Float = real.offset
}
