/*
 * Zero-argument action whose three untyped fields are read differently for each caseId. Case 0
 * clears a text input, 1 saves the parsed tip, 3 shows a sheet and selects a banner item, and 4
 * decides whether back proceeds. Case 2 and the last case launch a sheet coroutine and attach a
 * DispatchLambda to its completion. Only case 1 has a typed constructor; the other cases depend on
 * callers passing the primary constructor's arguments in the right order.
 */
package app.checkout.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.banner.BannerInformation
import app.banner.CheckoutUiState
import app.placedetails.DeliveryCallbacks
import app.placedetails.DeliveryViewModel
import app.placedetails.ObserveEventsLambda
import app.placedetails.ScreenState
import app.callbacks.DispatchLambda
import app.util.parse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetActionHandler(
    val callback: Any,
    val stateValue: Any,
    val dataHolders: Any,
    val caseId: Int) : Function0<Unit> {

    /**
     * The arguments are reordered here: onSaveClick becomes callback, tipInput becomes stateValue
     * and focusManager becomes dataHolders, which is the layout that case 1 casts back.
     */
    constructor(focusManager: FocusManager, onSaveClick: Function1<*, *>, tipInput: MutableState<*>) :
        this(onSaveClick, tipInput, focusManager, 1)

    override fun invoke() {
        when (caseId) {
            0 -> {
                val callback = this.callback as Function1<String, Unit>
                val inputText = this.stateValue as MutableState<String>
                val isActionEnabled = this.dataHolders as MutableState<Boolean>
                // Once the text is cleared its length is 0, so isActionEnabled becomes false and
                // the callback receives an empty string.
                inputText.value = ""
                isActionEnabled.value = inputText.value.length > 0
                callback.invoke(inputText.value)
            }
            1 -> {
                val focusManager = this.dataHolders as FocusManager
                val onSaveClick = this.callback as Function1<Any?, Unit>
                val tipInput = this.stateValue as MutableState<String>
                // Focus is cleared before saving; the tip text is passed through parse and the
                // result goes to onSaveClick.
                focusManager.clearFocus()
                onSaveClick.invoke(parse(tipInput.value))
            }
            2 -> {
                val coroutineScope = this.callback as CoroutineScope
                val tipsSheetState = this.stateValue as SheetState
                val callbacks = this.dataHolders as SheetViewModel
                val callbackAction = CheckoutCallbackAction(callbacks, 2)
                // invokeOnCompletion runs the DispatchLambda after TipsSheetCoroutine ends,
                // whether it completed, failed or was cancelled.
                coroutineScope.launch(block = TipsSheetCoroutine(tipsSheetState))
                    .invokeOnCompletion(DispatchLambda(2, tipsSheetState, callbackAction))
            }
            3 -> {
                val onShowBottomSheet = this.callback as Function0<Unit>
                val bannerState = this.stateValue as BannerInformation
                val cashierData = this.dataHolders as CheckoutUiState
                // The sheet is shown before the banner selects the item taken from cashierData.
                onShowBottomSheet.invoke()
                bannerState.select(cashierData.item)
            }
            4 -> {
                val placeDetailsState = this.callback as ScreenState
                val onBackClick = this.stateValue as Function0<Unit>
                val callbacks = this.dataHolders as DeliveryViewModel
                // Back proceeds only when the screen is not refreshing; while refreshing,
                // copy(false) is called on the callbacks instead.
                if (!placeDetailsState.isRefreshing) {
                    onBackClick.invoke()
                } else {
                    (callbacks as DeliveryCallbacks).copy(false)
                }
            }
            else -> {
                val coroutineScope = this.callback as CoroutineScope
                val sheetState = this.stateValue as SheetState
                val callbacks = this.dataHolders as DeliveryViewModel
                // The same pattern as case 2: ObserveEventsLambda runs first, and its completion
                // dispatches code 13 with the sheet state and the callbacks.
                coroutineScope.launch(block = ObserveEventsLambda(sheetState))
                    .invokeOnCompletion(
                        (callbacks as DeliveryCallbacks).let {
                            DispatchLambda(13, sheetState, it)
                        }
                    )
            }
        }
    }
}
