package app.ui.nav

/** Why a scanned QR code or app link could not be resolved, handed back to the screen below (QR_RESOLVE_ERROR_STATUS_KEY). */
enum class QrResolveErrorStatus {
    NOT_FOUND,
    FAILED,
}
