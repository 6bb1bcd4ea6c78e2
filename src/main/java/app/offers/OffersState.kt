package app.offers

/** The offers view model (one interface under three names). */
typealias OffersViewModel = offers.OffersViewModel

/**
 * The offers screen's state: loading, the load error, the user's offers, the filters with the [selection] among
 * them, the offer whose [details] are open and the [footer] text.
 */
data class OffersState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val offers: List<ArticleUiMapper> = emptyList(),
    val filters: List<String> = emptyList(),
    val details: ArticleUiMapper? = null,
    val selection: String? = null,
    val footer: String? = null,
)
