package app.ui.extensions

import androidx.compose.ui.Modifier

/** This modifier followed by one more element. */
fun Modifier.thenElement(element: Modifier.Element): Modifier = then(element)
