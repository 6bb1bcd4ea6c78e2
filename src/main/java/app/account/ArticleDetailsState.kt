/*
 * A no-argument action for the delete-account dialog's buttons. Its kind picks which state update
 * it applies to the owning view model.
 */
package app.account

/** The delete-account dialog's actions: 0 deletes, 1 cancels, 2 dismisses. */
internal class ArticleDetailsState(private val owner: AccountViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The state update is applied first, and only then is the deletion launched.
                owner.updateState(StateUpdater(0) as (AccountState) -> AccountState)
                owner.launchMain { deleteAccount(owner) }
            }
            1 -> owner.updateState(StateUpdater(1) as (AccountState) -> AccountState)
            else -> owner.updateState(StateUpdater(2) as (AccountState) -> AccountState)
        }
    }
}
