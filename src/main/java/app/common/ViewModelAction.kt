package app.common

import app.placedetails.DeliveryViewModel

/** A view-model call bundled behind [kind]; 9 closes the delivery screen's eat-here sheet (its dismiss). */
class ViewModelAction(val viewModel: Any?, val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        9 -> (viewModel as DeliveryViewModel).setSheetOpen(false)
        else -> throw IllegalArgumentException("ViewModelAction kind $kind")
    }
}
