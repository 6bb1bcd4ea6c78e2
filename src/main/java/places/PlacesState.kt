package places

/** The places list: [places] once loaded (null before), [isRefreshing] while a pull-to-refresh runs. */
data class PlacesState(val places: List<PlaceItem>?, val isRefreshing: Boolean = false)

/** One place in the list: its name and address line. */
data class PlaceItem(val id: String, val name: String, val address: String?)

/** What the places list asks of its view model. */
interface PlacesViewModel {
    fun refresh()
    fun reload()
    fun requestLocation()
    fun onRetryClick()
}
