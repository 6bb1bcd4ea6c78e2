/*
 * Lays out the user's offers as optional filter chips, a scrolling list of offer rows and an
 * optional footer button. Each row click goes back through the caller's untyped two-argument
 * callback.
 */
package app.offers.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.offers.ArticleUiMapper
import app.offers.OfferState
import app.offers.OffersViewModel

/** The user's offers list. */
object OfferList {
    /**
     * The offers: the filters ([selection] marked), one row per offer (a click hands the offer and
     * whether it turns on to [onOfferClick]), the open offer's [details], and the [footer] (a click to [onFooterClick]).
     */
    fun Content(
        offers: List<ArticleUiMapper>, filters: List<String>, details: ArticleUiMapper?, selection: String?, footer: String?,
        viewModel: OffersViewModel, onFooterClick: () -> Unit, onOfferClick: Function2<*, *, *>, modifier: Modifier,
        composer: Composer?, changed: Int,
    ) = runComposable(composer) {
        // The cast is unchecked, so the callback's actual shape only matters once a row is
        // clicked.
        @Suppress("UNCHECKED_CAST") val click = onOfferClick as (ArticleUiMapper, Boolean) -> Unit
        Column(modifier) {
            if (filters.isNotEmpty()) Row { filters.forEach { FilterChip(it == selection, {}, { Text(it) }) } }
            // With fill set to false, the list takes no more height than its rows need and leaves
            // room for the footer below.
            LazyColumn(Modifier.weight(1f, false)) {
                items(offers) { offer ->
                    Column(Modifier.fillMaxWidth().clickable(offer.status != OfferState.LOCKED_BY_OTHER) {
                        // The flag is true for every state except ACTIVE: an INACTIVE offer passes
                        // true and an ACTIVE one passes false.
                        click(offer, offer.status != OfferState.ACTIVE)
                    }.padding(16.dp)) {
                        Text(offer.name)
                        // Data-class equality decides which row is the open one, and only that row
                        // shows a description, when it has one.
                        if (offer == details) offer.description?.let { Text(it) }
                    }
                }
            }
            // No footer button is drawn when footer is null.
            footer?.let { TextButton(onFooterClick) { Text(it) } }
        }
    }
}
