package orders

/** What the offers list asks of its view model: retry after a failure, reload on refresh. */
interface OffersViewModel {
    fun onRetryClick()
    fun reload()
}
