package nav

import app.account2.AccountState
import app.core.BaseViewModel

/** Sets the account screen's title to the text [titleRes]. */
class TitleStateUpdate(val viewModel: BaseViewModel, val titleRes: Int, val kind: Int) : (AccountState) -> AccountState {
    override fun invoke(state: AccountState): AccountState = state.copy(title = viewModel.resources.getString(titleRes))
}
