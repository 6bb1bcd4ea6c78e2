// Stands in for R8's merged holder of Compose runtime top-level functions (Updater.set, updateChangedFlags,
// mutableStateOf, mutableIntStateOf, derivedStateOf, rememberUpdatedState, the composition coroutine scope,
// DisposableEffect, LaunchedEffect, invalidApplier); each member hands on to the real function.
package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.updateChangedFlags
import app.compose.runComposable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object t_2 {
    @JvmStatic
    fun <T, V> W(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun Z(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun <T> P(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)

    @JvmStatic
    fun O(value: Int): MutableIntState = mutableIntStateOf(value)

    @JvmStatic
    fun <T> G(calculation: () -> T): State<T> = derivedStateOf(calculation)

    @JvmStatic
    fun <T> S(value: T, composer: Composer?): MutableState<T> {
        var state: State<T>? = null
        runComposable(composer) { state = rememberUpdatedState(value) }
        return state as MutableState<T>
    }

    @JvmStatic
    fun C(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    @JvmStatic
    fun c(key: Any?, effect: (Any?) -> Any?, composer: Composer?) =
        runComposable(composer) { DisposableEffect(key) { effect(this) as DisposableEffectResult } }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(composer: Composer?, block: Any, key: Any?) =
        runComposable(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    @JvmStatic
    fun K() = invalidApplier()
}
