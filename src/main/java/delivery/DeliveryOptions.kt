package delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import theme.ThemeColor

/**
 * An option's label as one row (explicit composer) drawn in [color]; tapping it calls [onClick] when given
 * (bit 3 of [defaults]: [onClick] defaults to none).
 */
fun DeliveryOptions(
    option: String,
    modifier: Modifier?,
    color: ThemeColor,
    onClick: (() -> Unit)?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) = runComposable(composer) {
    val base = (modifier ?: Modifier).background(color.color)
    Text(option, (if (onClick != null) base.clickable(onClick = onClick) else base).padding(16.dp))
}
