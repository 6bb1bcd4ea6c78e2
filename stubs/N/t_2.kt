// Stands in for R8's merged holder of Compose runtime top-level functions in its JVM form: rememberUpdatedState (S),
// DisposableEffect (c) and LaunchedEffect (f), called with an explicit composer; each hands on to the real function.
package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import app.compose.runComposable
import kotlinx.coroutines.CoroutineScope

object t_2 {
    @JvmStatic
    fun <T> S(value: T, composer: Composer?): MutableState<T> {
        var state: State<T>? = null
        runComposable(composer) { state = rememberUpdatedState(value) }
        return state as MutableState<T>
    }

    @JvmStatic
    fun c(key: Any?, effect: (Any?) -> Any?, composer: Composer?) =
        runComposable(composer) { DisposableEffect(key) { effect(this) as DisposableEffectResult } }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(composer: Composer?, block: Any, key: Any?) =
        runComposable(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}
