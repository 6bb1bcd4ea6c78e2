/*
 * Draws one navigation destination chosen by kind, which is fixed at construction: 0 gives the
 * account content, 1 the login content, and any other value the error screen. The three callbacks
 * reach each screen in the same order.
 */
package app.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.common.SignInState
import app.error.ErrorScreen
import app.signin.LoginContent

/** Content of a navigation destination; [kind] selects the screen. */
internal class NavRouteContent(
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val onThird: () -> Unit,
    private val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The scope and flags parameters are unused, and each screen gets null as its fourth argument
     * and 0 as its changed flags.
     */
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, flags: Int) {
        when (kind) {
            0 -> AccountScreenContentComposable(onFirst, onSecond, onThird, null, composer, 0)
            1 -> LoginContent(onFirst, onSecond, onThird, null, composer, 0)
            else -> ErrorScreen(
                backStackEntry.savedStateHandle.get<SignInState>("SIGN_IN_STATUS_KEY"),
                onFirst,
                onSecond,
                onThird,
                null,
                composer,
                0
            )
        }
    }
}
