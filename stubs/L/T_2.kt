// Stands in for the R8-renamed androidx.compose.material3.BadgeKt: b is BadgedBox(badge, modifier, content)
// called in compiled form (explicit composer, modifier default pruned).
package L

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

object T_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(badge: Any, modifier: Modifier?, content: Any, composer: Composer?, changed: Int) = runComposable(composer) {
        BadgedBox(badge as @Composable BoxScope.() -> Unit, modifier ?: Modifier, content as @Composable BoxScope.() -> Unit)
    }
}
