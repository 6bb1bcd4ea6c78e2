package app.checkout.ui

import androidx.compose.ui.focus.FocusManager

// Hands an entered string to the view model and clears focus; the constructor used decides the order.
class StringCallback private constructor(
    val kind: Int,
    val viewModel: SheetViewModel,
    val controller: FocusManager
) : (String) -> Unit {
    /**
     * Both constructors take the same arguments. Argument order alone picks kind, so swapping them
     * changes the call order.
     */
    constructor(viewModel: SheetViewModel, controller: FocusManager) : this(0, viewModel, controller)

    constructor(controller: FocusManager, viewModel: SheetViewModel) : this(1, viewModel, controller)

    override fun invoke(s: String) {
        when (kind) {
            // Kind 0 passes the string on first and clears focus second. Kind 1 clears focus first
            // and then calls showBadge.
            0 -> {
                viewModel.showSubtitle(s)
                controller.clearFocus()
            }
            else -> {
                controller.clearFocus()
                viewModel.showBadge(s)
            }
        }
    }
}
