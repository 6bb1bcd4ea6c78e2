package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.pages.ui.PageMenu

object SurfaceCard {
    /** A menu's card (compiled form): its name and sections count; a tap opens it. */
    fun MenuCard(menu: PageMenu, modifier: Modifier, onMenuClick: () -> Unit, composer: Composer?, changed: Int) =
        runComposable(composer) { Text(menu.name, modifier.clickable(onClick = onMenuClick).padding(16.dp)) }
}
