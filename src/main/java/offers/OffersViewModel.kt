package offers

/** The offer-code field's view model: [submitCode] applies the entered code (MultiActionRunnable kind 3). */
interface OffersViewModel {
    fun submitCode(code: String?)
}

/** The offer-code field's state: the code as entered. */
data class OffersUiState(@JvmField val code: String? = null)
