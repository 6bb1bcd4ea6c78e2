// Stands in for the Compose member of R8's merged static holder W9.l_2: x is rememberSaveable(inputs, saver,
// key, init) called in its JVM form (explicit composer, $default mask; null saver/key left at their
// defaults). Its Datadog member l is not here.
package W9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import app.compose.runComposable

object l_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun x(inputs: Array<Any?>, saver: Saver<*, *>?, key: String?, init: () -> Any?, composer: Composer?, default: Int): Any? {
        var value: Any? = null
        runComposable(composer) {
            value = rememberSaveable(*inputs, saver = (saver ?: autoSaver<Any>()) as Saver<Any, out Any>, key = key, init = init as () -> Any)
        }
        return value
    }
}
