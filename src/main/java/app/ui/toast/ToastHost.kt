package app.ui.toast

import L.a1_2
import V.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier
import app.ui.content.StateLambda

object ToastHost {
    /**
     * Passes the state's hostState with a content lambda built from the same state.
     */
    @Composable
    fun Content(state: ToastState, modifier: Modifier = Modifier) =
        a1_2.n(state.hostState, modifier, a_2(1330158825, StateLambda(state, 1), true))

    /** The host under the name the Java content lambdas read. */
    @JvmField val instance: ToastHost = this

    /** [Content] for the Java content lambdas, on an explicit composer; a null [modifier] is none. */
    fun Content(state: ToastState, modifier: Modifier?, composer: Composer?, changed: Int) =
        runComposable(composer) { Content(state, modifier ?: Modifier) }
}
