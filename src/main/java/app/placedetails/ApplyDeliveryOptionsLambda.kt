/*
 * Turns a delivery option tree into screen state. Each direct child becomes a selectable root row,
 * and that child's own children become option rows beneath it. A default selection is applied, and
 * the result is dispatched to the view model with the place details. Only two levels are mapped,
 * so any deeper children are dropped.
 */
package app.placedetails

import app.callbacks.DispatchLambda
import app.delivery.DeliveryOption
import app.ui.options.OptionRow
import app.ui.rows.SelectionRow

/**
 * Maps the eat-here delivery option tree to selectable rows and stores it in the screen state.
 */
class ApplyDeliveryOptionsLambda(
    private val deliveryViewModel: DeliveryViewModel,
    private val placeDetails: PlaceDetails
): Function1<DeliveryOption, Unit> {
    override fun invoke(deliveryOption: DeliveryOption){
        val mappedRootOptions = deliveryOption.children.map { rootOption: DeliveryOption ->
            val isOnlyOneOptionWithNoChild =
                (deliveryOption.children.size == 1 && rootOption.children.isEmpty())
            val row = SelectionRow(rootOption.id, rootOption.name)
            val children =
                rootOption.children.map { childOption: DeliveryOption ->
                    OptionRow(childOption.id, childOption.name)
                }
            RootOptionState(
                row,
                children,
                isOnlyOneOptionWithNoChild
            )
        }
        // Runs only after every root is mapped, so it receives the full list along with its count.
        applyDefaultSelection(deliveryOption.children.size, mappedRootOptions)
        val stateChanges =
            EatHereOption(deliveryOption.id, deliveryOption.name, mappedRootOptions)
        deliveryViewModel.updateState(DispatchLambda(14, stateChanges, placeDetails))
    }
}
