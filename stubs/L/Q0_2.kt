// Stands in for the R8-renamed androidx.compose.material3.IconKt: a is Icon(ImageVector, ...) called in
// JVM form (tint packed as Long, explicit composer, $default mask).
package L

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.runComposable

object Q0_2 {
    @JvmStatic
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer?, changed: Int, default: Int,
    ) = runComposable(composer) {
        Icon(
            imageVector, contentDescription,
            if (default and 4 == 0 && modifier != null) modifier else Modifier,
            if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
        )
    }
}
