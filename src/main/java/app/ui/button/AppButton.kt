package app.ui.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.common.primaryButtonColors

/** The app's full-width button (ui.common's) under the name the cart screen content uses. */
@Composable
fun AppButton(text: String, modifier: Modifier = Modifier, colors: ButtonColors = appButtonColors(), onClick: () -> Unit) =
    ui.common.AppButton(text, modifier, colors, onClick = onClick)

/** The primary button colours. */
@Composable
fun appButtonColors(): ButtonColors = primaryButtonColors()
