/*
 * Pulses a shared Animatable up to 1.7 and back to 1.0, but only when the quantity is above the
 * int held in the given state.
 */
package app.cart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState

suspend fun BounceAnimation(
    quantity: Int?,
    bounceAnimatable: Animatable<Float, AnimationVector1D>,
    upsellScrollState: MutableIntState
) {
    // A null quantity counts as 0, so with a stored 3, quantities 3 or null skip the pulse and 4
    // runs it.
    if ((quantity ?: 0) <= upsellScrollState.intValue) {
        return
    }
    bounceAnimatable.animateTo(
        targetValue = 1.7f,
        animationSpec = tween(durationMillis = 250)
    )
    bounceAnimatable.animateTo(
        targetValue = 1.0f,
        animationSpec = tween(durationMillis = 250, delayMillis = 250)
    )
}
