package se.lordatra.bstl.presentation.screen.article.details

/**
 * Sealed, so a `when` over GoToUpsell and ShowToast can be exhaustive.
 */
sealed class Effect {
    /** Close the screen. */
    object Back : Effect()
}
