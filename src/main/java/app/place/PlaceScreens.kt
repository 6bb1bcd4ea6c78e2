/*
 * Composables for the place details screen, each run with an explicit composer. AppHeader stacks
 * the place's image above its name and puts a back icon button over the image. The image is
 * cropped to a full-width 16:9 box. ArticleListActions draws a back text button that calls
 * onBackClick.
 */
package app.place

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.compose.runComposable
import app.ui.nav.ArticlesNavFunction

/** The place details' view model under this package's name. */
typealias PlaceDetailsViewModel = place.PlaceDetailsViewModel

/** A place's header (explicit composer): its image with the back icon over it, and its name. */
fun AppHeader(title: String, image: Painter, modifier: Modifier, onBackClick: () -> Unit, composer: Composer?, changed: Int) =
    runComposable(composer) {
        Column(modifier) {
            // Box overlays its children, so the back button is drawn over the image's top-start
            // corner.
            Box {
                // Crop fills the 16:9 box and trims whatever part of the image falls outside that
                // ratio.
                Image(image, null, Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop)
                // The icon's content description is the app's back string, so screen readers can
                // announce the button.
                IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, stringResource(se.lordatra.bstl.R.string.appbar_back)) }
            }
            // The place's name sits below the image, padded 16dp.
            Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.headlineSmall)
        }
    }

/** The place details' back action (explicit composer); its menus open through [navigateToArticles] / [navigateToMenuSections]. */
fun ArticleListActions(onBackClick: () -> Unit, navigateToArticles: ArticlesNavFunction, navigateToMenuSections: ArticlesNavFunction,
                       viewModel: PlaceDetailsViewModel?, composer: Composer?, changed: Int) =
    runComposable(composer) { TextButton(onClick = onBackClick) { Text(androidx.compose.ui.res.stringResource(se.lordatra.bstl.R.string.appbar_back)) } }
