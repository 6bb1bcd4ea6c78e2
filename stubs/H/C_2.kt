// Stands in for androidx.compose.foundation.text.selection.SelectionMagnifierKt under its obfuscated name H.C_2: c is the
// packed OffsetDisplacementThreshold, b the UnspecifiedSafeOffsetVectorConverter.
package H

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.ui.geometry.Offset

object C_2 {
    @JvmStatic
    val c: Long get() = OffsetDisplacementThreshold.packedValue

    @JvmStatic
    val b: TwoWayConverter<Offset, AnimationVector2D> get() = UnspecifiedSafeOffsetVectorConverter
}
