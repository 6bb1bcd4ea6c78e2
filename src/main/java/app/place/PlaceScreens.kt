package app.place

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.compose.runComposable
import app.ui.nav.ArticlesNavFunction

/** The place details' view model under this package's name. */
typealias PlaceDetailsViewModel = place.PlaceDetailsViewModel

/** A place's header (compiled form): its image, its name and back. */
fun AppHeader(title: String, image: Painter, modifier: Modifier, onBackClick: () -> Unit, composer: Composer?, changed: Int) =
    runComposable(composer) {
        Column(modifier) {
            Image(image, contentDescription = null)
            TextButton(onClick = onBackClick) { Text("Back") }
            Text(title)
        }
    }

/** The place details' back action (compiled form); its menus open through [navigateToArticles] / [navigateToMenuSections]. */
fun ArticleListActions(onBackClick: () -> Unit, navigateToArticles: ArticlesNavFunction, navigateToMenuSections: ArticlesNavFunction,
                       viewModel: PlaceDetailsViewModel?, composer: Composer?, changed: Int) =
    runComposable(composer) { TextButton(onClick = onBackClick) { Text(androidx.compose.ui.res.stringResource(se.lordatra.bstl.R.string.appbar_back)) } }
