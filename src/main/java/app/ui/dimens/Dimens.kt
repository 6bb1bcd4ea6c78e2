/*
 * Holds shared sizes, currently one padding value.
 */
package app.ui.dimens

import androidx.compose.ui.unit.dp

/** Shared sizes. */
object Dimens {
    /**
     * An 8 dp padding beside labels.
     */
    val labelPadding = 8.dp
}
