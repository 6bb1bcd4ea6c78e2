package startpage

/** One-shot effects of the start page. */
sealed interface StartPageEffect

/** Shows the start-page dialog; [enabled] tells whether the user can set the rating in it. */
data class PizzaDialog(val enabled: Boolean) : StartPageEffect

/** Closes the start page's open dialog or sheet. */
data object DismissEffect : StartPageEffect
