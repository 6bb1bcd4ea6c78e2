package app.qr.viewmodel

/** The QR resolver's view model: the app-link resolver's. */
typealias QrResolverViewModel = linkresolver.LinkResolverViewModel
