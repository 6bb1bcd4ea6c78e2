// Stands in for the R8-renamed androidx.compose.material3.BadgeKt: b is BadgedBox(badge, modifier, content)
// called in its JVM form (explicit composer, modifier default pruned).
package L

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.compose.composableAs

object T_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(badge: Any, modifier: Modifier?, content: Any, composer: Composer?, changed: Int) = runComposable(composer) {
        BadgedBox(composableAs(badge), modifier ?: Modifier, composableAs(content))
    }
}
