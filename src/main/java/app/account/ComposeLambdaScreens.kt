/*
 * Extension functions on DateConverter adapt two screens to the calling form that takes a composer
 * and a changed mask. MenuSectionsScreen casts the untyped article navigation callback to its
 * six-argument string form and forwards it to the menu sections route. CloseableBanner draws a
 * full-width row on the secondary container colour, with the banner text and a close icon button.
 */
package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.menu.sections.DateConverter
import app.menu.sections.MenuSectionsViewModel

/** The menu sections route as the restarter calls it, on the route's view model. */
@Suppress("UNCHECKED_CAST")
fun DateConverter.MenuSectionsScreen(onBackClick: () -> Unit, navigateToArticles: Function<*>, viewModel: MenuSectionsViewModel,
                                     composer: Composer?, changed: Int) =
    app.menu.sections.MenuSectionsScreen(onBackClick, navigateToArticles as (String, String?, String, String?, String, String?) -> Unit, null, composer, changed)

/** A banner: its text (none when null) and the close icon. */
fun DateConverter.CloseableBanner(content: String?, modifier: Modifier, onCloseClick: () -> Unit, composer: Composer?, changed: Int) =
    runComposable(composer) {
        // The row is padded only at the start. The close button's own touch area sits at the end.
        Row(modifier.fillMaxWidth().background(MaterialTheme.colorScheme.secondaryContainer).padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the text all the leftover width, so the icon stays at the end. A null
            // content shows as an empty string.
            Text(content.orEmpty(), Modifier.weight(1f), color = MaterialTheme.colorScheme.onSecondaryContainer)
            // The icon's content description is the shared generic close string, so accessibility
            // services can announce the button.
            IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, stringResource(se.lordatra.bstl.R.string.generic_close)) }
        }
    }
