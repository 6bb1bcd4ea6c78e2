package app.ui.dimens

import androidx.compose.ui.unit.dp

/** The gap after each segment of a segmented button row (none after the last). */
val Spacing = 4.dp
