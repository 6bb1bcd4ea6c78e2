// Stands in for androidx.compose.animation.core.Animatable under its obfuscated name t.d: d(initial, converter, threshold, mask)
// is its $default constructor with the label left at its default.
package t

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun d(initialValue: Any?, converter: TwoWayConverter<*, *>, visibilityThreshold: Any?, mask: Int): Animatable<*, *> =
    Animatable(initialValue, converter as TwoWayConverter<Any?, AnimationVector>, visibilityThreshold)
