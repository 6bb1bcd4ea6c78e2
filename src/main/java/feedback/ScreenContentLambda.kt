/*
 * Packs three composable calls into one two-argument lambda. Each of the three public constructors
 * fixes a variant and stores its arguments in shared slots. invoke casts those slots back and
 * forwards them to FeedbackForm, LinkResolverScreen or RefreshableContent. Slot order differs
 * between variants, so each constructor and its branch in invoke must be changed together.
 */
package feedback

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import home.RefreshableContent
import linkresolver.LinkResolverScreen
import linkresolver.LinkResolverViewModel
import startpage.StartPageCallbacks
import startpage.StartPageState

// Several restartable composable lambdas sharing one class; the variant selects which one runs.
internal class ScreenContentLambda private constructor(
    private val variant: Int,
    private val target: Any?,
    private val callback: Function1<*, *>,
    private val second: Any?,
    private val third: Function<*>,
    private val fourth: Function<*>,
    private val action: Function0<*>,
    private val extra: Any?,
    private val changed: Int
) : (Any?, Any?) -> Unit {

    /**
     * Variant 0 stores its arguments in the slots in parameter order.
     */
    constructor(
        state: State,
        updateTopic: (String) -> Unit,
        onExceedTopicCharLimit: (Boolean) -> Unit,
        updateDescription: (String) -> Unit,
        onExceedDescriptionCharLimit: (Boolean) -> Unit,
        sendFeedback: () -> Unit,
        modifier: Modifier,
        changed: Int
    ) : this(
        0,
        state,
        updateTopic,
        onExceedTopicCharLimit,
        updateDescription,
        onExceedDescriptionCharLimit,
        sendFeedback,
        modifier,
        changed
    )

    /**
     * Variant 1 reorders its arguments. navigateToPlaceDetail goes in target, onFailToResolve in
     * callback, and navigateToPlaces in action.
     */
    constructor(
        onFailToResolve: Function1<*, *>,
        navigateToPlaces: Function0<*>,
        navigateToPlaceDetail: Function4<*, *, *, *, *>,
        navigateToMenus: Function5<*, *, *, *, *, *>,
        navigateToArticles: Function6<*, *, *, *, *, *, *>,
        navigateToMenuSections: Function6<*, *, *, *, *, *, *>,
        viewModel: LinkResolverViewModel,
        changed: Int
    ) : this(
        1,
        navigateToPlaceDetail,
        onFailToResolve,
        navigateToMenus,
        navigateToArticles,
        navigateToMenuSections,
        navigateToPlaces,
        viewModel,
        changed
    )

    /**
     * Variant 2 puts onSheetContentChange in callback and onShowBottomSheet in action, so the two
     * function slots swap their order.
     */
    constructor(
        screenState: StartPageState,
        onShowBottomSheet: Function0<*>,
        callbacks: StartPageCallbacks,
        onSignInClick: Function0<*>,
        onStartOrderingClick: Function0<*>,
        modifier: Modifier,
        onSheetContentChange: Function1<*, *>,
        changed: Int
    ) : this(
        2,
        screenState,
        onSheetContentChange,
        callbacks,
        onSignInClick,
        onStartOrderingClick,
        onShowBottomSheet,
        modifier,
        changed
    )

    /**
     * flagsArg is ignored. Each branch passes the changed value captured at construction, with bit
     * 0x1 set, through updateChangedFlags.
     */
    override fun invoke(
        composerArg: Any?,
        flagsArg: Any?
    ) {
        // A cast that does not match what the chosen constructor stored throws ClassCastException
        // here, not at construction.
        when (this.variant) {
            0 -> {
                val composer = composerArg as Composer
                FeedbackForm(
                    this.target as State,
                    this.callback as (String) -> Unit,
                    this.second as (Boolean) -> Unit,
                    this.third as (String) -> Unit,
                    this.fourth as (Boolean) -> Unit,
                    this.action as () -> Unit,
                    this.extra as Modifier,
                    composer,
                    updateChangedFlags(this.changed or 1)
                )
            }

            1 -> {
                val composer = composerArg as Composer
                // callback and action are passed without casts, as onFailToResolve and
                // navigateToPlaces.
                LinkResolverScreen(
                    this.callback,
                    this.action,
                    this.target as Function4<*, *, *, *, *>,
                    this.second as Function5<*, *, *, *, *, *>,
                    this.third as Function6<*, *, *, *, *, *, *>,
                    this.fourth as Function6<*, *, *, *, *, *, *>,
                    this.extra as LinkResolverViewModel,
                    composer,
                    updateChangedFlags(this.changed or 1)
                )
            }

            else -> {
                val composer = composerArg as Composer
                // action is onShowBottomSheet and callback is onSheetContentChange, which restores
                // the parameter order the constructor received.
                RefreshableContent(
                    this.target as StartPageState,
                    this.action,
                    this.second as StartPageCallbacks,
                    this.third as Function0<*>,
                    this.fourth as Function0<*>,
                    this.extra as Modifier,
                    this.callback,
                    composer,
                    updateChangedFlags(this.changed or 1)
                )
            }
        }
    }
}
