package app.core.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

/**
 * A label and its value on one row, the value in [valueColor] and cut to [maxLines] lines when given; tapping
 * calls [onClick].
 */
fun InfoRow(
    label: String,
    value: String,
    modifier: Modifier,
    valueColor: Long,
    maxLines: Int?,
    onClick: () -> Unit,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) = runComposable(composer) {
    Row(modifier.fillMaxWidth().clickable(onClick = onClick), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Text(value, color = Color(valueColor.toULong()), maxLines = maxLines ?: Int.MAX_VALUE)
    }
}
