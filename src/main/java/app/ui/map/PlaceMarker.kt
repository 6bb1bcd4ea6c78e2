package app.ui.map

import android.content.Context
import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.AdvancedMarker
import com.google.maps.android.compose.MarkerState

/** A place's marker on the places map, titled with the place's name; [onClick] answers whether it handled the click. */
@Composable
fun PlaceMarker(context: Context, title: String, state: MarkerState, onClick: (Marker) -> Boolean) {
    AdvancedMarker(state = state, title = title, onClick = onClick)
}
