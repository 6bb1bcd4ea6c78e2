/*
 * Provides the cart icon and a FilterChip wrapper that can show a remote image loaded by Coil.
 */
package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.size

/** The cart icon. */
val CartIcon: ImageVector get() = Icons.Filled.ShoppingCart

/** A selectable chip with a text and an optional small image. */
@Composable
fun Chip(selected: Boolean, text: String, modifier: Modifier = Modifier, imageUrl: String? = null, onClick: () -> Unit) {
    // Without imageUrl the leadingIcon is null, so no icon slot is shown; otherwise a 24 dp image
    // with no content description appears.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text) },
        modifier = modifier,
        leadingIcon = imageUrl?.let { { AsyncImage(it, null, Modifier.size(24.dp)) } },
    )
}
