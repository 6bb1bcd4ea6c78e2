/*
 * Sets the loading flag and clears the sign-out dialog, then collects sign-out results into the
 * view model.
 */
package app.account

internal suspend fun signOut(viewModel: AccountViewModel) {
    viewModel.updateState(StateUpdater(4) as (AccountState) -> AccountState)

    viewModel.authRepository.signOut(true).collect(viewModel.signOutResults)
}
