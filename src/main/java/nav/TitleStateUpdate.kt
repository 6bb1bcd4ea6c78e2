package nav

import app.account2.AccountState
import app.account2.AccountViewModel

/** Sets the account screen's title to the text [titleRes]. */
class TitleStateUpdate(val viewModel: AccountViewModel, val titleRes: Int, val kind: Int) : (AccountState) -> AccountState {
    override fun invoke(state: AccountState): AccountState = state.copy(title = viewModel.resources.getString(titleRes))
}
