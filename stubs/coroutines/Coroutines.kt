// Stands in for kotlinx.coroutines' facades as R8 renamed them (Dispatchers.IO, CoroutineScope(context), Job()).
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object AppDispatchers {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}

object CoroutineBuilders {
    @JvmStatic
    fun newJob(): Job = Job()

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
