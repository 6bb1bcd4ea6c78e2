// Stands in for the R8-renamed androidx.compose.runtime.internal.ComposableLambdaKt: b(composer, key, block)
// is composableLambda(composer, key, tracked = true, block), remembering the lambda in the composer.
package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object f {
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): a_2 {
        composer.startReplaceableGroup(key)
        val slot = composer.rememberedValue()
        val lambda = if (slot === Composer.Empty) {
            a_2(ComposableLambdaImpl(key, true, block)).also { composer.updateRememberedValue(it) }
        } else {
            (slot as a_2).also { it.impl.update(block) }
        }
        composer.endReplaceableGroup()
        return lambda
    }
}
