/*
 * Holds a label, modifier, packed color, text style, flag and content lambda, and renders them all
 * through LabelledContent when the object is invoked from a composable.
 */
package app.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.common.LabeledSection as LabelledContent

class ComposableContentLambda(
    private val adjacentLabel: String,
    private val modifier: Modifier,
    private val id: Long,
    private val align: TextStyle,
    private val trackRevalidation: Boolean,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The Long id is read as unsigned bits and used as a packed Color value.
        LabelledContent(adjacentLabel, modifier, androidx.compose.ui.graphics.Color(id.toULong()), align, trackRevalidation, content)
    }
}
