// Stands in for androidx.compose.animation.core.Animatable under its obfuscated name t.d: d(initial, converter, threshold, mask)
// is its $default constructor with the label left at its default; the field c is its internal AnimationState. Also t.i0_2 =
// Transition (its field c is the target state).
package t

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

typealias d = Animatable<*, *>

typealias i0_2 = androidx.compose.animation.core.Transition<*>

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun d(initialValue: Any?, converter: TwoWayConverter<*, *>, visibilityThreshold: Any?, mask: Int): Animatable<*, *> =
    Animatable(initialValue, converter as TwoWayConverter<Any?, AnimationVector>, visibilityThreshold)
