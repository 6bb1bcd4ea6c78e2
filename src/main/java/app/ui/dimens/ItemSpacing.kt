package app.ui.dimens

import androidx.compose.ui.unit.dp

/** The gap between a row's clickable part and its selector. */
val ItemSpacing = 8.dp
