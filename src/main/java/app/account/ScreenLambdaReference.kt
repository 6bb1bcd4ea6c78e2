/*
 * Function reference bound to an AccountViewModel receiver and callable with three arguments. Its
 * constructor hands its values to FunctionReference in that class's own order: arity, receiver,
 * owner, name, signature, then flags. The symbol field is fixed at 0, so invoke forwards the
 * state, outcome and continuation to AccountViewModel.applyResult together with the bound
 * receiver.
 */
package app.account

import android.content.res.Resources
import android.view.View
import app.result.AnyOutcome as Outcome
import app.ui.decoration.DecorationDispatcher
import app.ui.decoration.DecorationRenderer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.AndroidComposeView
import app.ui.unit.ScreenDensity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

class ScreenLambdaReference(arity: Int, flags: Int, owner: Class<*>?, boundReceiver: Any?, name: String?, signature: String?) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    private val symbol = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (symbol) {
            // Every argument is cast unchecked to the type applyResult takes. The receiver must be
            // an AccountViewModel, or the cast throws ClassCastException.
            0 -> AccountViewModel.applyResult(receiver as AccountViewModel, p1 as AccountState, p2 as Outcome, p3 as Continuation<AccountState>)
            else -> {
                // Only a null first argument is accepted here
                if (p1 != null) throw ClassCastException()
                val size = (p2 as Size).packedValue
                val content = p3 as Function1<*, *>
                val view: View = receiver as AndroidComposeView
                val resources: Resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val screenDensity = ScreenDensity(density, fontScale)
                val renderer = DecorationRenderer(screenDensity, size, content)
                DecorationDispatcher.dispatch(view, null, renderer)
            }
        }
    }
}
