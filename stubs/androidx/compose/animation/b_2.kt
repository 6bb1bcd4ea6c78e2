// Stands in for the R8-renamed androidx.compose.animation.AnimationModifierKt: a(modifier) is
// animateContentSize() with its default spec and no listener.
package androidx.compose.animation

import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.animateContentSize()
}
