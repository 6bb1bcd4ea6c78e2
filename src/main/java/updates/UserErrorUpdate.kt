package updates

import app.account2.AccountState
import app.core.BaseViewModel
import se.lordatra.bstl.R

/** The user could not be loaded: loading ends and the screen shows the general error. */
class UserErrorUpdate(val viewModel: BaseViewModel, val kind: Int) : (AccountState) -> AccountState {
    override fun invoke(state: AccountState): AccountState =
        state.copy(isLoading = false, error = viewModel.resources.getString(R.string.generic_something_went_wrong_try_again_later))
}
