/*
 * Replays a call to one of many composables so that Compose can run it again, using four untyped
 * argument slots and the changed flags captured at construction. The value of kind picks the
 * target, and the target decides what each slot means. For example, onBackClick holds an
 * ArticlesState for kind 4, a click handler for most kinds, and a ComposeScope for kind 15. A slot
 * holding the wrong type for its kind only fails when invoke runs.
 */
package app.account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.articles.ArticlesCallbacks
import app.articles.ArticlesScreenContentComposable
import app.checkout.ArticlesState
import app.articles.ArticlesViewModel
import app.articles.NotificationPermissionContent
import app.articles.SwipeActionBar
import app.compose.support.ComposeScope
import app.compose.support.ComposeUtils
import app.home.HomeScreenContentComposable
import app.home.viewmodel.HomeViewModel
import app.orders.CartScreenContentComposable
import app.orders.model.ErrorStatus
import app.pages.PageCallbacks
import app.pages.PageState
import app.pages.ui.PageContent
import app.pickup.PickUpContent
import app.place.AppHeader
import app.place.ArticleListActions
import app.place.PlaceDetailsViewModel
import app.places.PlacesViewModel
import app.qr.CartItemRow
import app.qr.QrResolverContent
import app.qr.viewmodel.QrResolverViewModel
import app.search.ArticleSearchScreen
import app.search.ArticleSearchViewModel
import app.signin.LoginContent
import app.signin.LoginViewModel
import app.ui.components.ClickableLinkText
import app.ui.components.SignInStatus
import app.ui.nav.ArticleDetailsNavFunction
import app.ui.nav.ArticlesNavFunction

/** Restart content of a screen composable; [kind] selects which composable is called again with the captured arguments. */
internal class ScreenContentLambda(
    private val onBackClick: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Casts to classes throw ClassCastException on a mismatch. Generic parts such as List<Nothing>
     * or lambda parameter types are erased and not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The stored flags get their low bit set and are then
        // passed through updateChangedFlags, so every target receives flags derived from the
        // original call.
        val changed = updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> AccountScreenContentComposable(onBackClick as () -> Unit, firstArg as () -> Unit, secondArg as () -> Unit, thirdArg as AccountViewModel?, composer, changed)
            1 -> ArticleSearchScreen(onBackClick as () -> Unit, firstArg as ArticleDetailsNavFunction, secondArg as (Any?) -> Unit, thirdArg as ArticleSearchViewModel?, composer, changed)
            2 -> HomeScreenContentComposable(onBackClick as () -> Unit, firstArg as (Any?) -> Unit, secondArg as ArticleDetailsNavFunction, thirdArg as HomeViewModel?, composer, changed)
            3 -> ArticlesScreenContentComposable(onBackClick as () -> Unit, firstArg as () -> Unit, secondArg as ArticleDetailsNavFunction, thirdArg as ArticlesViewModel?, composer, changed)
            // The slot order is not the parameter order: the state comes from onBackClick and the
            // padding from firstArg.
            4 -> PickUpContent(onBackClick as ArticlesState, firstArg as PaddingValues, secondArg as ArticlesCallbacks, thirdArg as Modifier, composer, changed)
            // Here firstArg is the text, and onBackClick is an optional click handler that may be
            // null.
            5 -> SignInStatus(firstArg as String, secondArg as Modifier, thirdArg as String?, onBackClick as (() -> Unit)?, composer, changed)
            6 -> AppHeader(firstArg as String, secondArg as Painter, thirdArg as Modifier, onBackClick as () -> Unit, composer, changed)
            // secondArg is passed first, ahead of onBackClick and firstArg.
            7 -> QrResolverContent(secondArg as (Any?) -> Unit, onBackClick as () -> Unit, firstArg as () -> Unit, thirdArg as QrResolverViewModel?, composer, changed)
            8 -> CartScreenContentComposable(firstArg as ErrorStatus, secondArg as List<Nothing>, onBackClick as () -> Unit, thirdArg as Modifier, composer, changed)
            9 -> ArticleListActions(
                onBackClick as () -> Unit,
                firstArg as ArticlesNavFunction,
                secondArg as ArticlesNavFunction,
                thirdArg as PlaceDetailsViewModel?,
                composer,
                changed
            )
            10 -> SwipeActionBar(onBackClick as (() -> Unit)?, firstArg as (Any?, Any?, Any?, Any?) -> Unit, secondArg as (Any?) -> Unit, thirdArg as PlacesViewModel?, composer, changed)
            11 -> CartItemRow(onBackClick as (Any?) -> Unit, firstArg as (Any?) -> Unit, secondArg as Modifier, thirdArg as List<Nothing>?, composer, changed)
            12 -> LoginContent(
                onBackClick as () -> Unit, firstArg as () -> Unit, secondArg as () -> Unit,
                thirdArg as LoginViewModel?, composer, changed
            )
            // The state and callbacks come from secondArg and thirdArg, and the two lambdas go
            // last.
            13 -> PageContent(secondArg as PageState, thirdArg as PageCallbacks, onBackClick as () -> Unit, firstArg as () -> Unit, composer, changed)
            // onBackClick is not used for this kind; each of the three handler slots may be null.
            14 -> NotificationPermissionContent(
                firstArg as ((Any?, Any?) -> Unit)?,
                secondArg as ((Any?, Any?) -> Unit)?,
                thirdArg as ((Any?, Any?) -> Unit)?,
                composer,
                changed
            )
            // The stored ComposeScope is called as a function with the other three slots.
            15 -> (onBackClick as ComposeScope).invoke(firstArg as ComposeUtils, secondArg as Modifier, thirdArg as ComposeUtils?, composer, changed)
            else -> ClickableLinkText(onBackClick as String?, firstArg as String?, secondArg as Modifier, thirdArg as (Any?) -> Unit, composer, changed)
        }
    }
}
