package app.welcome

/** The welcome screen's state: whether its top bar hides the close icon. */
data class WelcomeUiState(val hideNavigationIcon: Boolean)

/** What the welcome top bar asks of its view model. */
interface WelcomeViewModel {
    fun close()
}
