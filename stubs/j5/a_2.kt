// Stands in for the R8-merged static holder j5.a_2: V(initializer) is kotlin.LazyKt.lazy(initializer); R(weight, style)
// is compose ui-text's getAndroidTypefaceStyle (font style as its int value).
package j5

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.getAndroidTypefaceStyle

object a_2 {
    @JvmStatic
    fun <T> V(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun R(weight: FontWeight, style: Int): Int = getAndroidTypefaceStyle(weight, FontStyle(style))
}
