// Stands in for androidx.compose.animation.core's AnimationScope and AnimationVector1D (renamed).
package app.motion.core

typealias AnimationScope<T, V> = androidx.compose.animation.core.AnimationScope<T, V>
typealias FloatVector = androidx.compose.animation.core.AnimationVector1D
