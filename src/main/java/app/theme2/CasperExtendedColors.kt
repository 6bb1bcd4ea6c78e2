package app.theme2

/** The 24 entries of this palette that ExtendedColors carries, in the same order. */
fun CasperColors.extendedColors() = ExtendedColors(
    onBackgroundSubdued, onBackgroundBorder, onBackgroundDisabled, onBackgroundHeader,
    onSurfaceSubdued, onSurfaceBorder, onSurfaceDisabled, onSurfaceHeader,
    info, onInfo, infoContainer, onInfoContainer, success, onSuccess, successContainer, onSuccessContainer,
    warning, onWarning, warningContainer, onWarningContainer, neutral, onNeutral, neutralContainer, onNeutralContainer,
)
