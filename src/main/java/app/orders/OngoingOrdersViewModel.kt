package app.orders

import app.core.StateViewModel

/** The ongoing orders list: its state is the orders kept for offline use; the loyalty switch sends [ToggleEvent]. */
class OngoingOrdersViewModel : StateViewModel<OfflineModeDataHolder>() {
    override val stateFlow = stateFlowOf(OfflineModeDataHolder())
}

/** The ongoing-orders switch was turned on or off. */
data class ToggleEvent(val enabled: Boolean)
