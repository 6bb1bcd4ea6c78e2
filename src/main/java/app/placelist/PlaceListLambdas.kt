package app.placelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import places.PlaceItem

/** The places list's row key (kind 2): the [keySelector]'s key of the row at an index of [items]. */
class ItemKeyLambda(val kind: Int, private val keySelector: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index])!!
}

/**
 * The places list's row (kind 1, compiled form): the place at the index of [places], its name and address; a tap
 * hands the place's id and name to [onPlaceClick].
 */
class ItemContentLambda(val kind: Int, private val onPlaceClick: Any?, private val places: List<*>) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
        val place = places[index] as PlaceItem
        Column(Modifier.fillMaxWidth().clickable { (onPlaceClick as (Any?, Any?) -> Unit)(place.id, place.name) }.padding(16.dp)) {
            Text(place.name)
            place.address?.let { Text(it) }
        }
    }
}
