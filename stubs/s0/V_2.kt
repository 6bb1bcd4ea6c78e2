// Stands in for the R8-renamed androidx.compose.ui.layout.LayoutKt: i(modifier) is the modifier
// materializer of an inline Layout (materializerOf).
package s0

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

object V_2 {
    @JvmStatic
    fun i(modifier: Modifier): V.a_2 {
        val materializer = materializerOf(modifier)
        return V.a_2(materializer as? ComposableLambdaImpl ?: ComposableLambdaImpl(-1586257396, true, materializer))
    }
}
