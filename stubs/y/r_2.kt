// Stands in for the R8-renamed androidx.compose.foundation.layout.BoxKt: c is rememberBoxMeasurePolicy
// called in its JVM form (explicit composer).
package y

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.runComposable

object r_2 {
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer?): MeasurePolicy {
        var policy: MeasurePolicy? = null
        runComposable(composer) { policy = rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
        return policy!!
    }
}
