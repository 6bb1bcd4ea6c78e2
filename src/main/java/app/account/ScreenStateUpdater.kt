/*
 * Maps an AccountState to an updated copy, with the change chosen by symbol. Symbol 0 opens the
 * delete-account confirmation dialog, and 1 restores the name input error from saved state. Every
 * other value restores the phone number error.
 */
package app.account

import app.R
import app.ui.dialog.Button
import app.ui.dialog.Dialog

internal class ScreenStateUpdater(private val owner: AccountViewModel, private val symbol: Int) : Function1<AccountState, AccountState> {
    override fun invoke(state: AccountState): AccountState {
        return when (symbol) {
            0 -> {
                // Both buttons and the dismissal each get their own ArticleDetailsState with owner
                // and index 0, 1 or 2. All texts come from owner.resources.
                val dialog = Dialog(
                    title = owner.resources.getString(R.string.account_delete_account_dialog_title),
                    message = owner.resources.getString(R.string.account_delete_account_dialog_desc),
                    positiveButton = Button(
                        text = owner.resources.getString(R.string.account_delete_account_dialog_apply),
                        onClick = ArticleDetailsState(owner, 0)
                    ),
                    negativeButton = Button(
                        text = owner.resources.getString(R.string.general_cancel),
                        onClick = ArticleDetailsState(owner, 1)
                    ),
                    onDismiss = ArticleDetailsState(owner, 2)
                )
                state.copy(deleteAccountDialog = dialog)
            }
            // A null read yields null in the copy, and a non-string value makes the cast throw.
            1 -> state.copy(nameErrorTextInput = owner.savedState.read("NAME_INPUT_ERROR_KEY") as String?)
            else -> state.copy(phoneNumberErrorTextInput = owner.savedState.read("PHONE_NUMBER_ERROR_INPUT_KEY") as String?)
        }
    }
}
