// Stands in for the R8-renamed androidx.compose.foundation.layout.ColumnKt: a is columnMeasurePolicy
// called in its JVM form (explicit composer).
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.runComposable

object w {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer?): MeasurePolicy {
        var policy: MeasurePolicy? = null
        runComposable(composer) { policy = columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        return policy!!
    }
}
