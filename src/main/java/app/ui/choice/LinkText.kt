package app.ui.choice

/**
 * Pairs a link key with a handler that receives the tapped annotation's item.
 */
data class LinkText(
    val text: String,
    val onClick: (String) -> Unit,
)
