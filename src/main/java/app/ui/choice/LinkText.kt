package app.ui.choice

/**
 * Pairs display text with a handler that receives an Int.
 */
data class LinkText(
    val text: String,
    val onClick: (Int) -> Unit,
)
