/*
 * Two state reducers for the cart screen. One opens the clear-cart dialog, and the other sets a
 * load error message. The dialog's primary button runs CartActionCallback, which clears the cart
 * and goes back. The secondary button and cancel both apply StateUpdater(6).
 */
package app.cart

import app.R
import app.cart.CartStateUpdater as StateUpdater
import app.ui.dialog.ButtonAction
import app.ui.dialog.ButtonStyle
import app.ui.dialog.Dialog

class ErrorStateUpdater(private val viewModel: CartViewModel) :
        (State) -> State {

    override fun invoke(state: State): State {
        val resources = viewModel.resources
        val confirmAction = CartActionCallback(viewModel)
        // One lambda serves both the stay button and cancelling, so both ways of dismissing behave
        // the same.
        val dismissAction: () -> Unit = { viewModel.updateState(StateUpdater(6)) }
        val newDialog = Dialog(title = resources.getString(R.string.clear_cart_dialog_title),
                message = resources.getString(R.string.clear_cart_dialog_message),
                primaryButton = ButtonAction(label = resources.getString(R.string.clear_cart_dialog_leave),
                        style = ButtonStyle.PRIMARY,
                        onClick = confirmAction),
                secondaryButton = ButtonAction(label = resources.getString(R.string.clear_cart_dialog_stay),
                        style = ButtonStyle.ERROR,
                        onClick = dismissAction),
                onCancel = dismissAction)
        // Only the dialog changes; every other field keeps its value.
        return state.copy(dialog = newDialog)
    }
}

class LoadErrorStateUpdater(private val viewModel: CartViewModel) :
        (State) -> State {

    /**
     * Joins the two strings with ". " and a final "." and clears the loading and refreshing flags.
     */
    override fun invoke(state: State): State =
            state.copy(loading = false,
                    error = viewModel.resources.getString(R.string.menu_load_error) + ". " + viewModel.resources.getString(R.string.menu_load_try_reloading) + ".",
                    isRefreshing = false)
}
