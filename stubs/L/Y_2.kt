// Stands in for the R8-renamed androidx.compose.material3.ButtonDefaults: a is buttonColors(container,
// content, disabledContainer, disabledContent) called in its JVM form (colors packed as Long, explicit
// composer, $default mask).
package L

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

object Y_2 {
    @JvmStatic
    fun a(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer?, default: Int,
    ): ButtonColors {
        fun color(bit: Int, value: Long) = if (default and (1 shl bit) == 0) Color(value.toULong()) else Color.Unspecified
        var colors: ButtonColors? = null
        runComposable(composer) {
            colors = ButtonDefaults.buttonColors(
                color(0, containerColor), color(1, contentColor), color(2, disabledContainerColor), color(3, disabledContentColor),
            )
        }
        return colors!!
    }
}
