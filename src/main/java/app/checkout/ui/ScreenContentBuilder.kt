/*
 * Builds restart lambdas of the (Composer, Int) shape for CheckoutScreen, AccountScreen,
 * AccountContent and AccountMenu. Each lambda captures every argument of a call together with its
 * changed bitmask. It then replays that call with whatever Composer it is handed and ignores the
 * Int it receives. Before being passed on, the bitmask gets its lowest bit set and goes through
 * updateChangedFlags. The file-level Suppress lets this code reach runtime declarations that are
 * not public, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.account.AccountScreen
import app.account.ui.AccountContent
import app.account.ui.AccountMenu
import app.account2.AccountCallbacks
import app.account2.AccountState
import app.common.SignInState
import app.account.AccountViewModel

// Recomposition callbacks: each one calls its screen again with the arguments and flags of the original call.

fun checkoutScreenRestarter(
    onBackClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    navigateToConfirmation: (String, String, String, String) -> Unit,
    navigateBackToArticles: () -> Unit,
    navigateBackToMenuSections: () -> Unit,
    onSignInClick: () -> Unit,
    onDismiss: (() -> Unit)?,
    viewModel: CheckoutViewModel?,
    changed: Int
): (Composer, Int) -> Unit = { composer, _ ->
    CheckoutScreen(
        onBackClick,
        onUrlClick,
        navigateToConfirmation,
        navigateBackToArticles,
        navigateBackToMenuSections,
        onSignInClick,
        onDismiss,
        viewModel,
        composer,
        updateChangedFlags(changed or 1)
    )
}

/**
 * A null isSignedIn, signInStatus or viewModel is captured as given, so each replay passes that
 * same null again. For example, changed 6 is sent on as updateChangedFlags(7).
 */
fun accountScreenRestarter(
    isSignedIn: Boolean?,
    signInStatus: SignInState?,
    onSignInClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    navigateToAbout: () -> Unit,
    navigateToContactUs: (String, String, String) -> Unit,
    navigateToEditAccount: () -> Unit,
    viewModel: AccountViewModel?,
    changed: Int
): (Composer, Int) -> Unit = { composer, _ ->
    AccountScreen(
        isSignedIn,
        signInStatus,
        onSignInClick,
        onUrlClick,
        navigateToAbout,
        navigateToContactUs,
        navigateToEditAccount,
        viewModel,
        composer,
        updateChangedFlags(changed or 1)
    )
}

/**
 * The optional content slot is kept as the same instance, so a replay hands AccountContent exactly
 * the slot the first call got. For example, changed 4 becomes updateChangedFlags(5).
 */
fun accountContentRestarter(
    state: AccountState,
    callbacks: AccountCallbacks,
    onSignInClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    navigateToAbout: () -> Unit,
    navigateToContactUs: (String, String, String) -> Unit,
    navigateToEditAccount: () -> Unit,
    content: (@Composable () -> Unit)?,
    changed: Int
): (Composer, Int) -> Unit = { composer, _ ->
    AccountContent(
        state,
        callbacks,
        onSignInClick,
        onUrlClick,
        navigateToAbout,
        navigateToContactUs,
        navigateToEditAccount,
        content,
        composer,
        updateChangedFlags(changed or 1)
    )
}

/**
 * The argument order differs from accountContentRestarter, with onSignInClick after the navigation
 * callbacks and modifier last, to match AccountMenu. Swapping two lambdas of the same type here
 * would still compile.
 */
fun accountMenuRestarter(
    state: AccountState,
    callbacks: AccountCallbacks,
    onUrlClick: (String) -> Unit,
    navigateToAbout: () -> Unit,
    navigateToContactUs: (String, String, String) -> Unit,
    navigateToEditAccount: () -> Unit,
    onSignInClick: () -> Unit,
    modifier: Modifier?,
    changed: Int
): (Composer, Int) -> Unit = { composer, _ ->
    AccountMenu(
        state,
        callbacks,
        onUrlClick,
        navigateToAbout,
        navigateToContactUs,
        navigateToEditAccount,
        onSignInClick,
        modifier,
        composer,
        updateChangedFlags(changed or 1)
    )
}
