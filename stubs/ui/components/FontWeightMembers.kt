// Stands in for the R8-renamed members of androidx.compose.ui.text.font.FontWeight, as ComposeHelpers calls them.
package ui.components

import androidx.compose.ui.text.font.FontWeight

internal fun FontWeight.a(other: FontWeight): Int = compareTo(other)
internal val FontWeight.Companion.d_2: FontWeight get() = FontWeight.W600
