package app.ui.offers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.compose.runComposable

object OfferList {
    /** An offer entry: [title], and under it the text of the [subtitle] resource when there is one; tapping calls [onClick]. */
    @JvmStatic
    fun showOffers(
        title: String,
        subtitle: Int?,
        modifier: Modifier,
        titleColor: Long,
        subtitleColor: Long,
        onClick: () -> Unit,
        composer: Composer?,
        changed: Int,
        otherFlags: Int,
    ) = runComposable(composer) {
        Column(modifier.clickable(onClick = onClick)) {
            Text(title, color = Color(titleColor.toULong()))
            if (subtitle != null) Text(stringResource(subtitle), color = Color(subtitleColor.toULong()))
        }
    }
}
