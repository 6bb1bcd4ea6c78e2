// Stands in for R8's merged holder common.CommonFunctions: kotlinx-datetime's hour(), minute() and second() directives
// (appended to a recording builder as the library's own calls) and the shared text button the compiled account content calls.
package common

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.composableAs
import app.compose.runComposable
import app.formatting.FormatBuilder
import kotlinx.datetime.format.DateTimeFormatBuilder

/** Shared buttons as the compiled account content calls them. */
object CommonFunctions {
    /**
     * A text button (explicit composer, changed and default flags): [text], whose tap calls [onClick]; disabled
     * while [loading]. The icon, colors and the last two slots are left to their defaults by the callers.
     */
    @JvmStatic
    fun TextActionButton(
        onClick: Function0<*>, modifier: Modifier?, icon: Any?, text: String, loading: Boolean, colors: Any?,
        containerColor: Long, contentColor: Long, shape: Any?, padding: Any?, composer: Composer?, changed: Int, defaults: Int,
    ) = runComposable(composer) {
        TextButton(composableAs(onClick), modifier ?: Modifier, enabled = !loading) { Text(text) }
    }

    @JvmStatic
    fun appendHours(builder: FormatBuilder) = builder.add { (it as DateTimeFormatBuilder.WithTime).hour() }

    @JvmStatic
    fun appendMinutes(builder: FormatBuilder) = builder.add { (it as DateTimeFormatBuilder.WithTime).minute() }

    @JvmStatic
    fun appendSeconds(builder: FormatBuilder) = builder.add { (it as DateTimeFormatBuilder.WithTime).second() }
}
