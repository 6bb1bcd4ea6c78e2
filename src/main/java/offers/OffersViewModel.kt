package offers

/**
 * The offers' view model (also orders.OffersViewModel and app.offers.OffersViewModel): retry after a failure,
 * reload on refresh, and apply an entered offer code (MultiActionRunnable kind 3).
 */
interface OffersViewModel {
    fun onRetryClick()
    fun reload()
    fun submitCode(code: String?)
}

/** The offer-code field's state: the code as entered. */
data class OffersUiState(@JvmField val code: String? = null)
