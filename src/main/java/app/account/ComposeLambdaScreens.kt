package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.menu.sections.DateConverter
import app.menu.sections.MenuSectionsViewModel

/** The menu sections route (compiled form) as the restarter calls it, on the route's view model. */
@Suppress("UNCHECKED_CAST")
fun DateConverter.MenuSectionsScreen(onBackClick: () -> Unit, navigateToArticles: Function<*>, viewModel: MenuSectionsViewModel,
                                     composer: Composer?, changed: Int) =
    app.menu.sections.MenuSectionsScreen(onBackClick, navigateToArticles as (String, String?, String, String?, String, String?) -> Unit, null, composer, changed)

/** A banner (compiled form) with its text and a close action. */
fun DateConverter.CloseableBanner(content: String?, modifier: Modifier, onCloseClick: () -> Unit, composer: Composer?, changed: Int) =
    runComposable(composer) {
        Column(modifier) {
            content?.let { Text(it) }
            TextButton(onClick = onCloseClick) { Text("Close") }
        }
    }
