package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable

/**
 * Runs [content] in a restart group whose recomposition calls [restart]: the composable's own ScreenContentLambda2
 * (its arguments and class id), as the composables that it serves restart.
 */
@Suppress("UNCHECKED_CAST")
fun runRestartable(composer: Composer?, key: Int, restart: ScreenContentLambda2, content: @Composable () -> Unit) {
    val group = composer!!.startRestartGroup(key)
    runComposable(group, content)
    group.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}
