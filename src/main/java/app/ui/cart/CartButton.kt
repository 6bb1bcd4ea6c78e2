/*
 * Shows the go-to-cart icon button, with a count badge anchored by BadgedBox. ComponentSize sets
 * the button's size.
 */
package app.ui.cart

import se.lordatra.bstl.R
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.style.ComponentSize

/** The go-to-cart button: [icon] with the cart's item [count] as a badge (none when null or 0). */
@Composable
fun CartButton(
    count: Int?,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
    size: ComponentSize = ComponentSize.Small,
    onClick: () -> Unit,
) {
    // The badge slot composes nothing for null, 0 or a negative count; a count of 3 shows "3".
    BadgedBox(badge = { if (count != null && count > 0) Badge { Text(count.toString()) } }, modifier = modifier) {
        // The icon's content description comes from the go_to_cart string resource.
        FilledIconButton(
            onClick = onClick,
            modifier = Modifier.size(size.size),
            colors = IconButtonDefaults.filledIconButtonColors(containerColor = containerColor, contentColor = contentColor),
        ) { Icon(icon, stringResource(R.string.go_to_cart)) }
    }
}
