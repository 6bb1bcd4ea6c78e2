// Stands in for the R8-merged static holder j5.a_2: V(initializer) is kotlin.LazyKt.lazy(initializer); R(weight, style)
// is compose ui-text's getAndroidTypefaceStyle (font style as its int value); g(state) reads a Boolean state
// (ui.components.getBooleanValue); d(...) and w(...) are the app's own composables merged here
// (ui.components.CodeApplyButton and FieldLabel), d in its JVM form and w as the composable lambda it returns.
package j5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.getAndroidTypefaceStyle
import app.compose.runComposable

object a_2 {
    @JvmStatic
    fun <T> V(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun R(weight: FontWeight, style: Int): Int = getAndroidTypefaceStyle(weight, FontStyle(style))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun g(state: MutableState<*>): Boolean = ui.components.getBooleanValue(state as MutableState<Boolean>)

    @JvmStatic
    fun d(changed: Int, composer: Composer?, modifier: Modifier, onClick: () -> Unit, edited: Boolean, applied: Boolean) =
        runComposable(composer) { ui.components.CodeApplyButton(modifier, onClick, edited, applied) }

    @JvmStatic
    fun w(label: String?, text: String, showError: Boolean): V.a_2 =
        V.a_2(-1, { composer: Composer, _: Int -> runComposable(composer) { ui.components.FieldLabel(label, text, showError) } }, true)
}
