// updateChangedFlags is published by the Compose runtime but declared internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.components.ComposeHelpers
import ui.offers.OfferList

/**
 * Recomposition lambda that draws an action button (kind 0) or a sign-in button (kind 1).
 */
class ScreenLambda(
    val kind: Int,
    val compact: Boolean,
    val state: Modifier,
    val enabled: Boolean,
    val onAction: () -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Ignores the changed value it receives and forwards the stored changedFlags with the lowest
     * bit set, passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 0 draws SignInOutButton; every other value, not just 1, falls through to
        // SignInButton.
        when (kind) {
            0 -> {
                // In this branch compact is passed as enabled and enabled as reason, so the two
                // Booleans mean different things per kind.
                ComposeHelpers.SignInOutButton(
                    modifier = state,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1),
                    onClick = onAction,
                    enabled = compact,
                    reason = enabled,
                )
            }

            else -> {
                // Here compact is passed as showFullButton and enabled as enabled.
                OfferList.SignInButton(
                    modifier = state,
                    composer = composer,
                    changed = updateChangedFlags(changedFlags or 1),
                    onLogin = onAction,
                    showFullButton = compact,
                    enabled = enabled,
                )
            }
        }
    }

    /**
     * Modifier in second position selects kind 1; both overloads share the same parameter types,
     * so argument order alone picks the constructor.
     */
    constructor(
        compact: Boolean,
        state: Modifier,
        enabled: Boolean,
        onAction: () -> Unit,
        changedFlags: Int,
    ) : this(1, compact, state, enabled, onAction, changedFlags)

    /**
     * Modifier in third position selects kind 0, the SignInOutButton branch.
     */
    constructor(
        compact: Boolean,
        enabled: Boolean,
        state: Modifier,
        onAction: () -> Unit,
        changedFlags: Int,
    ) : this(0, compact, state, enabled, onAction, changedFlags)
}
