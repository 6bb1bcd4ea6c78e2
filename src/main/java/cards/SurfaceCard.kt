/*
 * Draws a menu as a full-width tappable card with its name and a pluralised section count, run
 * through runComposable with the caller's composer.
 */
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.pages.ui.PageMenu

object SurfaceCard {
    /** A menu's card: its name and sections count; a tap opens it. */
    fun MenuCard(menu: PageMenu, modifier: Modifier, onMenuClick: () -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) {
            // The caller's modifier comes first, and fillMaxWidth is added after it. The whole
            // card is the click target.
            Card(onMenuClick, modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(menu.name, style = MaterialTheme.typography.titleMedium)
                    // The size is passed twice: once to pick the plural form and once as the
                    // format argument, so 1 section uses the singular string.
                    Text(pluralStringResource(se.lordatra.bstl.R.plurals.menu_card_sections, menu.sections.size, menu.sections.size))
                }
            }
        }
}
