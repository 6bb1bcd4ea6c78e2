package app.checkout.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.delivery.DeliveryState
import app.placedetails.DeliveryViewModel
import app.deliverysheet.DeliveryOptionsSheet
import app.details.DetailsState
import app.images.AspectRatio
import app.images.ImageSize
import app.items.Item
import app.itemsheet.ItemSheet
import app.offers.OfferDetails
import app.offers.OfferSheet
import app.sheet.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the offers bottom sheet.
 *
 * @param screenState holds the offers shown on the screen.
 * @param selectedOfferId id of the offer to show; an offer with this id must exist.
 * @param coroutineScope used to hide the sheet.
 * @param sheetState the offers sheet.
 * @param isOffersSheetOpen state backing the offers sheet's open flag.
 */
class PopulateContentLambda(

    private val screenState: ScreenState,

    private val selectedOfferId: MutableState<String?>,

    private val coroutineScope: CoroutineScope,

    private val sheetState: SheetState,

    private val isOffersSheetOpen: MutableState<Boolean>

) : @Composable (ColumnScope) -> Unit {

    /**
     * first throws NoSuchElementException when no offer has the selected id, so this content must
     * only be shown while such an offer exists.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {

        // Find the offer by the id stored in the variable.
        screenState.userOffers.first { offer ->

            offer.offerId == selectedOfferId.value

        }.apply {

            // A null image map leaves remoteImage null instead of failing.
            val remoteImage = this.imageMap?.get(AspectRatio.SIXTEEN_BY_NINE, ImageSize.LARGE)

            // Hides the sheet and marks it as closed.
            val offerSlotContent = remember(coroutineScope, sheetState, isOffersSheetOpen) {

                // The keys keep one action instance across recompositions; a new one is built only
                // when the scope, sheet state or open flag changes.
                SheetToggleAction(coroutineScope, sheetState, isOffersSheetOpen)
            }

            // Create an offerDetails object.
            val offerDetails = OfferDetails(

                offerId = this.offerId,

                title = this.title,

                description = this.description,

                validUntil = this.validUntil,

                remoteImage = remoteImage,

                otcCode = null
            )

            OfferSheet.Content(offerDetails, onClick = offerSlotContent)
        }
    }
}

/**
 * Content of the item bottom sheet; shows nothing while no item is selected.
 *
 * @param detailsState provides the selected item.
 * @param coroutineScope used to hide the sheet.
 * @param sheetState the item sheet.
 * @param isSheetOpen state backing the sheet's open flag.
 * @param onItemSelected called with the value chosen in the sheet.
 */
class ItemSheetContentLambda(

    private val detailsState: DetailsState,

    private val coroutineScope: CoroutineScope,

    private val sheetState: SheetState,

    private val isSheetOpen: MutableState<Boolean>,

    private val onItemSelected: (Item) -> Unit

) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {

        // Read on every recomposition, so the sheet follows selection changes.
        val item = detailsState.selectedItem()

        if (item != null) {

            // Remembered inside the branch, so the action is dropped when the item becomes null
            // and rebuilt when one is selected again.
            val onDismiss = remember(coroutineScope, sheetState, isSheetOpen) {

                SheetToggleAction(coroutineScope, sheetState, isSheetOpen)
            }

            ItemSheet(item, onDismiss, onSelect = { selected -> onItemSelected(selected) })
        }
    }
}

/**
 * Content of the delivery options bottom sheet; shows nothing while
 * there are no delivery options.
 *
 * @param deliveryState holds the delivery options.
 * @param onDismiss closes the sheet.
 * @param viewModel receives the selections made in the sheet.
 * @param coroutineScope used to hide the sheet.
 * @param sheetState the delivery options sheet.
 */
class DeliveryOptionsContentLambda(

    private val deliveryState: DeliveryState,

    private val onDismiss: () -> Unit,

    private val viewModel: DeliveryViewModel,

    private val coroutineScope: CoroutineScope,

    private val sheetState: SheetState

) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {

        val deliveryOptions = deliveryState.deliveryOptions

        // While no options are loaded, the sheet body stays empty.
        if (deliveryOptions != null) {

            DeliveryOptionsSheet(
                deliveryOptions,
                onDismiss,
                viewModel::onDeliveryOptionRowSelect,
                viewModel::onDeliveryOptionPick,
                { option ->
                    viewModel.onDeliveryOptionConfirm(option)
                    // Confirmation is forwarded before hiding starts. Unlike SheetToggleAction,
                    // this only hides the sheet and clears no open flag.
                    coroutineScope.launch { sheetState.hide() }
                },
                null
            )
        }
    }
}
