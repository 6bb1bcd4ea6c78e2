// Stands in for kotlinx.coroutines' BuildersKt facade under its obfuscated name n9.H_2: the compiled callers use
// launch's synthetic $default form z(scope, context, start, block, mask) and withContext as I(context, block, cont).
package n9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object H_2 {
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block,
        )

    @JvmStatic
    suspend fun <T> I(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
