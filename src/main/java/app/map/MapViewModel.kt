package app.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The map's view model: map events are sent on its scope. */
open class MapViewModel : ViewModel() {
    val scope: CoroutineScope get() = viewModelScope
}
