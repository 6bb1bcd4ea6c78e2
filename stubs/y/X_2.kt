// Stands in for the R8-renamed androidx.compose.foundation.layout.RowKt: a is rowMeasurePolicy called in
// JVM form (explicit composer).
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.runComposable

object X_2 {
    @JvmStatic
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer?): MeasurePolicy {
        var policy: MeasurePolicy? = null
        runComposable(composer) { policy = rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        return policy!!
    }
}
