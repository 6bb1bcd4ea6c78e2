// Stands in for the R8-renamed androidx.compose.foundation.text.KeyboardActions $default constructor with only
// onDone passed (the other actions pruned to null and left at their defaults by the mask).
@file:JvmName("c0_2")

package F

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNCHECKED_CAST")
fun c0_2(onDone: Function1<*, *>?, onGo: Function1<*, *>?, mask: Int): KeyboardActions =
    KeyboardActions(onDone = onDone as ((KeyboardActionScope) -> Unit)?, onGo = onGo as ((KeyboardActionScope) -> Unit)?)
