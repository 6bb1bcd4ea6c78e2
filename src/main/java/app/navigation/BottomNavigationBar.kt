package app.navigation

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.composableAs
import app.compose.runComposable

/** A bar's icon button: [content] inside a material IconButton, default colours when none are given. */
fun BottomNavigationBar(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: IconButtonColors?, content: Any,
                        composer: Composer?, changed: Int) = runComposable(composer) {
    IconButton(onClick, modifier, enabled, colors ?: IconButtonDefaults.iconButtonColors(), content = composableAs<@Composable () -> Unit>(content))
}
