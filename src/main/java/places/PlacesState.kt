package places

import schedule.Schedule

/** The places list: [places] once loaded (null before), [isRefreshing] while a pull-to-refresh runs. */
data class PlacesState(val places: List<PlaceItem>?, val isRefreshing: Boolean = false)

/** One place in the list: its name and address line, its opening hours and whether it takes orders ahead and online. */
data class PlaceItem(
    val id: String, val name: String, val address: String?,
    val schedule: Schedule = Schedule(emptyList()), val preOrderEnabled: Boolean = false, val acceptingOnlineOrders: Boolean = true,
)

/** What the places list asks of its view model. */
interface PlacesViewModel {
    fun refresh()
    fun reload()
    fun requestLocation()
    fun onRetryClick()
}
