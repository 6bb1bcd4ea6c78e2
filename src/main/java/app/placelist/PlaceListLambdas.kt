package app.placelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import app.ui.progress.UiHelpers
import kotlinx.datetime.Clock
import model.OrderAvailability
import places.PlaceItem
import schedule.ClosedStatus
import schedule.DayStatus
import schedule.OpenStatus
import schedule.Schedule
import se.lordatra.bstl.R

/** The places list's row key (kind 2): the [keySelector]'s key of the row at an index of [items]. */
class ItemKeyLambda(val kind: Int, private val keySelector: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index])!!
}

/**
 * The places list's row (kind 1, explicit composer): the place at the index of [places], its name and address, its
 * opening status (today's hours, or when it opens next; none without hours) and its badge (open now, else what
 * UiHelpers.getStatusBadge says it takes); a tap hands the place's id and name to [onPlaceClick].
 */
class ItemContentLambda(val kind: Int, private val onPlaceClick: Any?, private val places: List<*>) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
        val place = places[index] as PlaceItem
        PlaceRow(place) { (onPlaceClick as (Any?, Any?) -> Unit)(place.id, place.name) }
    }
}

/** A place's row: see [ItemContentLambda]; a tap goes to [onClick]. */
@Composable
fun PlaceRow(place: PlaceItem, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(place.name)
        place.address?.let { Text(it) }
        val resources = LocalContext.current.resources
        val status = Schedule.statusAt(place.schedule, Clock.System.now())
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (status !is ClosedStatus) Text(if (status is DayStatus) UiHelpers.formatStatusForDisplay(place.schedule, R.string.availability_opens_at, resources)
                else UiHelpers.formatStatusText(status, resources))
            Text(stringResource(if (status is OpenStatus) R.string.availability_open_now else when (UiHelpers.getStatusBadge(place.schedule, place.preOrderEnabled, place.acceptingOnlineOrders)) {
                OrderAvailability.ORDER_NOW -> R.string.place_badge_order_now
                OrderAvailability.PRE_ORDER -> R.string.availability_preorder
                OrderAvailability.TEMP_CLOSED -> R.string.place_badge_temporarily_closed
                OrderAvailability.CLOSED -> R.string.availability_closed
            }))
        }
    }
}
