package common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.composableAs
import app.compose.runComposable
import membership.MemberCard
import profile.ProfileTexts

object Cards {
    /**
     * A card called with an explicit composer: [color] (packed; 0 or left out = the theme's) and [border] apply unless left out by the
     * [defaults] bits (4 and 8); [content] is the card's column content.
     */
    @JvmStatic
    fun AppCard(modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, defaults: Int, content: Any, composer: Composer?, changed: Int) =
        runComposable(composer) {
            val given = defaults and 4 == 0 && color != 0L
            val colors = if (given) CardDefaults.cardColors(containerColor = Color(color.toULong())) else CardDefaults.cardColors()
            Card(modifier, shape, colors, border = if (defaults and 8 == 0) border else null, content = composableAs<@Composable ColumnScope.() -> Unit>(content))
        }
}

/** The campaigns section's member card content (kind 13): card label, holder and number. */
class CardContentLambda(private val kind: Int, private val profileTexts: ProfileTexts?, private val memberCard: MemberCard) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer) {
        profileTexts?.cardLabel?.let { Text(it) }
        Text(memberCard.holder)
        Text(memberCard.number)
    }
}

/** Slot content of the email screen: kind 5 the top bar with a back button calling [action], kind 6 the submit button's icon. */
class ContentLambda(private val kind: Int, private val action: () -> Unit) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        if (kind == 5) {
            TopAppBar(title = {}, navigationIcon = { IconButton(action) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(se.lordatra.bstl.R.string.appbar_back)) } })
        } else {
            FloatingActionButton(action) { Icon(Icons.Filled.Done, stringResource(se.lordatra.bstl.R.string.email_continue)) }
        }
    }
}

/** The keyboard's done action: clears the focus, which closes the keyboard. */
class KeyboardDoneAction(private val focusManager: androidx.compose.ui.focus.FocusManager, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = focusManager.clearFocus()
}
