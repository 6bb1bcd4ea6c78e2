/*
 * Wraps the place name, description and modifier in a composable callable that draws one of two
 * place layouts, chosen by kind.
 */
package app.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.PlaceDetailsSection
import app.place.PlaceHeader

class PlaceDetailsLambda(
    private val kind: Int,
    private val placeName: String,
    private val placeDescription: String,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Only kind 0 gives PlaceDetailsSection; every other value, including negatives, gives
            // PlaceHeader.
            0 -> PlaceDetailsSection(placeName, placeDescription, modifier)
            else -> PlaceHeader(placeName, placeDescription, modifier)
        }
    }
}
