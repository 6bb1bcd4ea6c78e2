/*
 * Renders one bottom-bar tab by casting the untyped icon and label content to composable lambdas
 * and handing them to a material NavigationBarItem under an explicit composer.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.composableAs
import app.compose.runComposable

/** One bottom-bar tab: a material NavigationBarItem with the given icon and label. */
fun NavBarItem(
    scope: RowScope, selected: Boolean, onClick: () -> Unit, icon: Any, modifier: Modifier?, alwaysShowLabel: Boolean,
    label: Any?, disabled: Boolean, composer: Composer?, changed: Int,
) = runComposable(composer) {
    // NavigationBarItem is a RowScope extension, so it has to run inside the bar's scope.
    with(scope) {
        // A null modifier falls back to Modifier, enabled is the inverse of disabled, and a null
        // label passes no label slot.
        NavigationBarItem(selected, onClick, composableAs<@Composable () -> Unit>(icon), modifier ?: Modifier, !disabled,
            label?.let { composableAs<@Composable () -> Unit>(it) }, alwaysShowLabel)
    }
}
