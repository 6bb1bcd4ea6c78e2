/*
 * Supplies the icon slot of a bottom-tab item as a plain function object that takes the scope,
 * composer and change flags, and picks a filled or outlined Material icon for each tab.
 */
package app.ui.nav

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.List
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.compose.runComposable

/** The icon of a bottom tab ([model]): filled when the tab is [selected], outlined otherwise. */
class ItemRowLambda(private val selected: Boolean, private val model: ListItemModel) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer) {
        // The when is an expression over all four ListItemModel entries, so adding a tab fails to
        // compile until it gets a branch here.
        val icon = when (model) {
            ListItemModel.HOME -> if (selected) Icons.Filled.Home else Icons.Outlined.Home
            ListItemModel.PLACES -> if (selected) Icons.Filled.Place else Icons.Outlined.Place
            ListItemModel.ORDERS -> if (selected) Icons.Filled.List else Icons.Outlined.List
            ListItemModel.ACCOUNT -> if (selected) Icons.Filled.AccountCircle else Icons.Outlined.AccountCircle
        }
        // The accessibility label is the enum name, for example "ORDERS".
        Icon(icon, contentDescription = model.name)
    }
}
