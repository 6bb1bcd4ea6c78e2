package app.offers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** What the offer sheet shows of one offer; [otcCode] is the code shown at the till, if any. */
data class OfferDetails(
    val offerId: String,
    val title: String,
    val description: String,
    val validUntil: String?,
    val remoteImage: String?,
    val otcCode: String?,
)

/** The bottom sheet body showing one offer. */
object OfferSheet {
    /** The offer's image, title, description, validity and code; the button calls [onClick] (closes the sheet). */
    @Composable
    fun Content(offerDetails: OfferDetails, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            if (offerDetails.remoteImage != null) {
                AsyncImage(offerDetails.remoteImage, offerDetails.title, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            }
            Text(offerDetails.title, style = MaterialTheme.typography.titleLarge)
            Text(offerDetails.description, Modifier.padding(top = 8.dp))
            offerDetails.validUntil?.let { Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall) }
            offerDetails.otcCode?.let { Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium) }
            Button(onClick, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(stringResource(android.R.string.ok)) }
        }
    }
}
