package app.place

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The place's name as a header, with its description below. */
@Composable
fun PlaceHeader(placeName: String, placeDescription: String, modifier: Modifier) {
    Column(modifier) {
        Text(placeName, style = MaterialTheme.typography.titleLarge)
        Text(placeDescription, style = MaterialTheme.typography.bodySmall)
    }
}

/** The place's time zone note (e.g. "Times are in Europe/Stockholm"). */
@Composable
fun PlaceTimeZone(text: String, modifier: Modifier) {
    Text(text, modifier, style = MaterialTheme.typography.bodySmall)
}
