/*
 * Draws a screen's center-aligned Material 3 top bar: the title in the middle, a navigation icon
 * chosen from NavigationIcon, and a container color chosen from TopBarBackground. Both icon
 * buttons call the same onNavigationClick, so the caller decides what back and close do.
 */
package app.ui.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.colors.TopBarBackground
import app.ui.navigation.NavigationIcon
import se.lordatra.bstl.R

/** A screen's top bar: the title, and a back or close icon that calls [onNavigationClick] (none with [NavigationIcon.None]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    background: TopBarBackground = TopBarBackground.Surface,
    navigationIcon: NavigationIcon = NavigationIcon.Up,
    onNavigationClick: () -> Unit = {},
) {
    // Only TopBarBackground.Surface uses the scheme's surface color; every other background value
    // gets the scheme's background color.
    val color = if (background == TopBarBackground.Surface) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.background
    CenterAlignedTopAppBar(
        title = { Text(title) },
        modifier = modifier,
        navigationIcon = {
            when (navigationIcon) {
                // Each icon carries a localized content description for accessibility.
                NavigationIcon.Up -> IconButton(onNavigationClick) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.appbar_back)) }
                NavigationIcon.Close -> IconButton(onNavigationClick) { Icon(Icons.Filled.Close, stringResource(R.string.generic_close)) }
                // With None the slot draws nothing, so there is no button and this bar never calls
                // onNavigationClick.
                NavigationIcon.None -> Unit
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = color),
    )
}
