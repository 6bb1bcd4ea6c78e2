package app.handlers

/** Opens the QR resolver, with the scanned link or null (the places tab's scan action). */
typealias ActionHandler = (String?) -> Unit
