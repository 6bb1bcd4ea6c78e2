package app.menus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.checkout.ui.Item
import app.checkout.ui.buildMenuListContent
import app.data.menu.MenuSource
import app.data.place.PlaceRepository
import app.result.Outcome
import app.ui.nav.arg
import app.ui.navigation.NavigationIcon
import app.ui.topbar.TopBar
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import org.koin.core.context.GlobalContext

/**
 * The menus of place [placeId] for [deliveryMethod], in the place's order, each with its name; the first
 * failed request is the answer.
 */
suspend fun placeMenus(places: PlaceRepository, menus: MenuSource, placeId: String, deliveryMethod: DeliveryMethod): Outcome<List<Item>> {
    val place = when (val o = places.getPlace(placeId)) {
        is Outcome.Success -> o.value
        is Outcome.Failure -> return o
    }
    return Outcome.Success(place.menuIdsForDeliveryMethod(deliveryMethod).map { id ->
        when (val o = menus.getMenu(id)) {
            is Outcome.Success -> Item(id, o.value.name)
            is Outcome.Failure -> return o
        }
    })
}

/**
 * The menus route (its placeId, placeName, deliveryMethodValue, eatHereNodeResourceId and initiatedFromAppLinkId
 * arguments in [entry]): the place's menus fetched from the backend, listed by [buildMenuListContent]; a tapped
 * menu opens its sections through [openSections] (menu id, menu name, delivery method, eat-here node, place
 * name, app link).
 */
@Composable
fun PlaceMenus(entry: NavBackStackEntry, onBack: () -> Unit, openSections: (String, String?, String, String?, String, String?) -> Unit) {
    val placeName = entry.arg("placeName")
    val method = entry.arg("deliveryMethodValue")
    val menus by produceState<Outcome<List<Item>>?>(null, entry) {
        val koin = GlobalContext.get()
        value = placeMenus(koin.get(), koin.get(), entry.arg("placeId"), DeliveryMethod.valueOf(method))
    }
    Column {
        TopBar(placeName, navigationIcon = NavigationIcon.Up, onNavigationClick = onBack)
        when (val loaded = menus) {
            null -> CircularProgressIndicator(Modifier.padding(16.dp))
            is Outcome.Failure -> Text(loaded.error.message.orEmpty(), Modifier.padding(16.dp))
            is Outcome.Success -> LazyColumn(content = buildMenuListContent(loaded.value) { menu ->
                openSections(menu.id, menu.title, method, entry.arguments?.getString("eatHereNodeResourceId"), placeName,
                    entry.arguments?.getString("initiatedFromAppLinkId"))
            })
        }
    }
}
