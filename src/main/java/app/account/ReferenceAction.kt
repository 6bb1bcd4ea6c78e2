/*
 * Binds one no-argument action to a receiver object, chosen by kind, while FunctionReferenceImpl
 * from the Kotlin standard library holds the reference metadata. Most kinds forward to a single
 * method on a callbacks or view model type. The others update view model state first and then
 * start loading or refreshing, or, for the menu sections view model, wire up a combined flow that
 * is collected on the main dispatcher. The bound receiver is cast on every call to the type its
 * kind expects.
 */
package app.account

import app.cart.CartCallbacks
import app.checkout.CheckoutCallbacks
import app.checkout.StateCollector
import app.checkout.mapping.PaymentGateway
import app.checkout.ui.LambdaDispatcher
import app.checkout.ui.ViewActions
import app.checkout.ui.updateState
import app.menu.sections.MenuSectionsJob
import app.menu.sections.MenuSectionsState
import app.menu.sections.MenuSectionsViewModel
import app.menu.sections.SectionStateUpdate
import app.menu.sections.StateReducer
import app.pages.ui.PageLoadJob
import app.pages.ui.PageViewModel
import app.placedetails.DeliveryCallbacks
import confirmation.ConfirmationActions
import data.MenuUpsellsRequest
import documents.DocumentsActions
import feedback.FeedbackActions
import kotlin.jvm.internal.FunctionReferenceImpl
import orders.OffersViewModel
import places.PlacesViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import upsell.UpsellAccepted
import upsell.UpsellDismissed
import upsell.UpsellLaunchBlock
import upsell.UpsellSkipped
import upsell.UpsellViewModel

/**
 * arity, owner, name, signature and flags go to FunctionReferenceImpl unchanged. invoke reads only
 * receiver and kind.
 */
class ReferenceAction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    val kind: Int // selects which bound reference invoke() calls
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        // Kinds 0 to 28 are matched explicitly. Any other value, such as 29 or a negative one,
        // runs PlacesViewModel.onRetryClick in the final branch.
        when (kind) {
            0 -> (receiver as ReloadListener).reload()
            1 -> (receiver as CartCallbacks).goBack()
            2 -> (receiver as CartCallbacks).reload()
            3 -> (receiver as CartCallbacks).onContinueClick()
            4 -> (receiver as CartCallbacks).onDismissClick()
            5 -> (receiver as UpsellViewModel).sendEvent(UpsellDismissed)
            6 -> {
                val vm = receiver as UpsellViewModel
                // The accepted event carries the article id from the view model's args, read at
                // click time.
                vm.sendEvent(UpsellAccepted(vm.args.articleId))
            }

            7 -> (receiver as UpsellViewModel).sendEvent(UpsellSkipped)
            8 -> {
                val vm = receiver as UpsellViewModel
                vm.launchMain(block = UpsellLaunchBlock(vm, null))
            }

            9 -> (receiver as CheckoutCallbacks).onSubmitClick()
            10 -> (receiver as ViewActions).reset()
            // Kinds 11 and 13 run the same primary action.
            11, 13 -> (receiver as ConfirmationActions).onPrimaryClick()
            12 -> (receiver as ConfirmationActions).onSecondaryClick()
            14 -> (receiver as FeedbackActions).submit()
            15 -> {
                val vm = receiver as PageViewModel
                // The state update is issued before PageLoadJob is launched. Kind 16 follows the
                // same order with a different dispatcher argument.
                vm.updateState(LambdaDispatcher(23))
                vm.launchMain(block = PageLoadJob(vm, null))
            }

            16 -> {
                val vm = receiver as PageViewModel
                vm.updateState(LambdaDispatcher(24))
                vm.launchMain(block = PageLoadJob(vm, null))
            }

            17 -> {
                val vm = receiver as MenuSectionsViewModel
                vm.updateState(LambdaDispatcher(28))
                val repo = vm.repository
                // Gateway events and repository updates are merged into one stream. The cast
                // throws if repo.gateway is not a PaymentGateway.
                val paymentStream = merge(
                    (repo.gateway as PaymentGateway).events,
                    repo.observe()
                )
                val menuId = vm.menuArgs.menuId
                val source = vm.menuSource
                val upsells = source.requestFlow(MenuUpsellsRequest(source, menuId, null))
                val exitShow = StateCollector(vm, null, 4)
                // combine calls the StateCollector only once both the merged payment stream and
                // the upsell request flow have emitted at least once. After that it calls it again
                // with the latest pair on each emission from either flow.
                vm.collectOnMain(combine(paymentStream, upsells, exitShow))
            }

            18 -> {
                val vm = receiver as MenuSectionsViewModel
                val dishId = (vm.state as MenuSectionsState).selectedDishId
                // Only a positive id updates the state in place. A null, 0 or negative id starts
                // MenuSectionsJob instead; for example, a selectedDishId of 0 goes to the job.
                if (dishId != null && dishId > 0) {
                    vm.updateState(SectionStateUpdate(vm, 1))
                } else {
                    vm.launchMain(block = MenuSectionsJob(vm, null))
                }
            }

            19 -> (receiver as DocumentsActions).onDocumentClick()
            20 -> (receiver as DocumentsActions).onRetryClick()
            21 -> (receiver as DocumentsActions).goBack()
            22 -> (receiver as DocumentsActions).onShareClick()
            23 -> (receiver as OffersViewModel).onRetryClick()
            24 -> (receiver as OffersViewModel).reload()
            25 -> (receiver as PlacesViewModel).requestLocation()
            26 -> (receiver as PlacesViewModel).reload()
            27 -> {
                val callbacks = receiver as DeliveryCallbacks
                // The state change is issued before refreshDetails runs. Kind 28 repeats this
                // order with a different reducer argument.
                callbacks.updateState(StateReducer(25))
                callbacks.refreshDetails()
            }

            28 -> {
                val callbacks = receiver as DeliveryCallbacks
                callbacks.updateState(StateReducer(24))
                callbacks.refreshDetails()
            }

            else -> (receiver as PlacesViewModel).onRetryClick()
        }
    }
}
