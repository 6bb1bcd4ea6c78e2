/*
 * Action bound to the menu-sections view model: kind 0 clears the dialog and launches a cart sync,
 * and any other kind applies DialogDismissal(29) instead.
 */
package app.menu.sections

class StateUpdateAction(
    val owner: MenuSectionsViewModel,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                owner.updateState(StateReducer(0))
                owner.launchMain(block = CartSyncCoroutine(owner))
            }

            else -> {
                owner.updateState(DialogDismissal(29))
            }
        }
    }
}
