/*
 * A column composable that shows an optional label above content supplied by the caller.
 */
package ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** [content] under its [label] (left out when [showLabel] is false). */
@Composable
fun LabeledSection(
    label: String,
    modifier: Modifier = Modifier,
    labelColor: Color = Color.Unspecified,
    labelStyle: TextStyle = MaterialTheme.typography.labelLarge,
    showLabel: Boolean = true,
    content: @Composable () -> Unit,
) {
    // spacedBy puts gaps only between children, so when the label is hidden no gap is left above
    // the content.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // With the default Color.Unspecified, the label takes its colour from labelStyle.
        if (showLabel) Text(label, color = labelColor, style = labelStyle)
        content()
    }
}
