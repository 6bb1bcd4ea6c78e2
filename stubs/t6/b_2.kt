// Stands in for the Compose members of R8's merged static holder t6.b_2: D is TextUnit.isUnspecified (unit
// packed as Long), j is Spacer(modifier) called in its JVM form (explicit composer). Its Datadog member v
// is not here.
package t6

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import app.compose.runComposable

object b_2 {
    @JvmStatic
    fun D(textUnit: Long): Boolean = TextUnit(textUnit).isUnspecified

    @JvmStatic
    fun j(composer: Composer?, modifier: Modifier) = runComposable(composer) { Spacer(modifier) }
}
