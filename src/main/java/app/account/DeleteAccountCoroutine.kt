/*
 * Runs the account deletion call and turns its outcome into view model events. Success logs and
 * emits deletion events. Failure clears the loading flag, then reports an auth error event or a
 * toast. Any other outcome throws UnexpectedResultException.
 */
package app.account

import app.R
import app.auth.AuthProvider
import app.common.UnexpectedResultException
import app.repository.DeleteAccountCall
import app.result.AuthError
import app.result.Outcome.Failure
import app.result.Outcome.Success
import app.ui.toast.Toast

internal suspend fun deleteAccount(viewModel: AccountViewModel) {
    val result = viewModel.accountRepository.execute(DeleteAccountCall(viewModel.accountRepository, null))

    when (result) {
        is Success -> {
            viewModel.troggler.d("User account deleted")

            // Only a success value equal to AuthProvider.GOOGLE adds this event, and it is sent
            // ahead of AccountDeletedEvent.
            if (result.value == AuthProvider.GOOGLE) {
                viewModel.sendEvent(GoogleAccountDeletedEvent)
            }

            viewModel.sendEvent(AccountDeletedEvent)
        }
        is Failure -> {
            val exception = result.error

            // StateUpdater(3) copies the state with isLoading set to false.
            viewModel.updateState(StateUpdater(3) as (AccountState) -> AccountState)

            if (exception is AuthError) {
                viewModel.sendEvent(AuthErrorEvent)
            } else {
                val toast = Toast(
                    text = viewModel.resources.getString(R.string.account_delete_account_dialog_error)
                )

                viewModel.sendEvent(ShowToastEvent(toast))
            }
        }
        else -> throw UnexpectedResultException()
    }
}
