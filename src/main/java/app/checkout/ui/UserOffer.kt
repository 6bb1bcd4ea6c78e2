/*
 * Describes one offer shown to the user, along with a Compose state holder for its selection.
 */
package app.checkout.ui

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import app.model.ImageMap

/**
 * Because selected is declared in the class body, equals, hashCode and copy ignore it, and each
 * copy gets a new state starting from initialSelected.
 */
@Stable
data class UserOffer(
    val id: String,
    val title: String,
    val shortDescription: String?,
    val description: String,
    val validUntil: String?,
    val imageMap: ImageMap?,
    val initialSelected: Boolean,
    val enabled: Boolean,
) {
    /**
     * Current selection state of this offer, starting at [initialSelected].
     */
    val selected = mutableStateOf(initialSelected)
}
