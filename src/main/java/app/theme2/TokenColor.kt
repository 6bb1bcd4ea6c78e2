package app.theme2

/** The loading overlay's colour token (its background, or transparent), under the checkout screen's name. */
typealias TokenColor = theme.OverlayStyle
