/*
 * Applies a LoginResult to the view model. Failed clears isLoggingIn and shows its message as a
 * toast, while AccountSuccess ends in an AccountLoaded event.
 */
package auth.signin

import app.ui.toast.Toast

internal class HandleLoginResult(
    private val result: LoginResult,
    private val viewModel: SignInMethodsViewModel,
) {
    operator fun invoke() {
        when (result) {
            is AccountSuccess -> {
                // A guest account waits for loginFlow's first emission, then loads the account
                // from the repository. Otherwise userInfo must be non-null, as
                // DefaultSignInHandler builds it for MissingAccount.
                if (result.hasGuestAccount) {
                    viewModel.launchMain {
                        viewModel.loginFlow
                            .awaitFirst(null)

                        viewModel.collectOnMain(
                            viewModel.repository.load(),
                            { viewModel.sendEvent(AccountLoaded(it)) },
                            { viewModel.updateState { copy(isLoggingIn = false) } },
                        )
                    }
                } else {
                    viewModel.sendEvent(AccountLoaded(result.userInfo!!))
                }
            }
            is Failed -> {
                viewModel.updateState {
                    copy(isLoggingIn = false)
                }
                viewModel.sendEvent(ShowErrorToast(Toast(result.message)))
            }
        }
    }
}
