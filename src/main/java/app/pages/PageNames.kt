package app.pages

/** The main page's state and what its content asks of the page. */
typealias PageState = app.pages.ui.MainState

fun interface PageCallbacks {
    fun onCreateOrderClick()
}
