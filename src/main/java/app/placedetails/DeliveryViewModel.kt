package app.placedetails

import app.core.StateViewModel
import app.delivery.DeliveryMethod2
import app.menu.sections.StateReducer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** What the place-details screen asks of its view model. */
interface DeliveryCallbacks {
    fun onRetry()
    fun refreshDetails()
    fun updateState(reducer: StateReducer)

    /** The choice made in the eat-here sheet, once the sheet has hidden. */
    fun onSelection(selection: DeliverySelection)

    /** Shows or hides the eat-here sheet. */
    fun setVisible(visible: Boolean)

    /** Sets the refreshing flag (back while refreshing clears it instead of leaving). */
    fun copy(isRefreshing: Boolean)
}

/** What the eat-here sheet hands back: the delivery method and, for eating here, the chosen node (area or table). */
data class DeliverySelection(val deliveryMethod: DeliveryMethod2, val eatHereNodeResourceId: String?)

/**
 * The place-details screen's view model: holds the [ScreenState]; [refresh] reloads the place and
 * its delivery options.
 */
open class DeliveryViewModel(initial: ScreenState, private val load: () -> Unit) :
    StateViewModel<ScreenState>(), DeliveryCallbacks {

    private val mutableState = MutableStateFlow(initial)
    override val stateFlow: StateFlow<ScreenState> = mutableState

    /** Applies a state change written as an untyped reducer (the kind bundles' form). */
    @JvmName("updateStateWith")
    fun updateState(update: (Any?) -> Any?) = mutableState.update { update(it) as ScreenState }

    override fun updateState(reducer: StateReducer) = mutableState.update { reducer(it) as ScreenState }

    override fun refreshDetails() = load()

    /** Reloads the place and its delivery options (the option list's retry). */
    fun refresh() = load()

    /** Reloads the place and its delivery options (the error view's retry). */
    fun reload() = load()

    override fun onRetry() = refreshDetails()

    fun setLoading(loading: Boolean) = mutableState.update { it.copy(isLoading = loading) }

    fun setSheetOpen(open: Boolean) = mutableState.update { it.copy(isEatHereSheetOpen = open) }

    override fun setVisible(visible: Boolean) = setSheetOpen(visible)

    /** Opens the loaded place's menus for the [selection]; before the place has loaded there is nothing to open. */
    override fun onSelection(selection: DeliverySelection) {
        val place = state.placeDetails ?: return
        sendEvent(NavigateToMenus(place.id, state.placeName, selection.deliveryMethod.name, selection.eatHereNodeResourceId, null))
    }

    override fun copy(isRefreshing: Boolean) = mutableState.update { it.copy(isRefreshing = isRefreshing) }

    private val mutableOpenedOption = MutableStateFlow<app.delivery.DeliveryOption?>(null)
    private val mutablePickedOption = MutableStateFlow<app.delivery.DeliveryOption?>(null)

    /** The delivery option whose child options the sheet shows, null at the top level. */
    val openedDeliveryOption: StateFlow<app.delivery.DeliveryOption?> = mutableOpenedOption

    /** The delivery option picked (or confirmed) in the delivery options sheet. */
    val pickedDeliveryOption: StateFlow<app.delivery.DeliveryOption?> = mutablePickedOption

    /** A row with child options was tapped in the delivery options sheet: its children are shown. */
    fun onDeliveryOptionRowSelect(option: app.delivery.DeliveryOption) { mutableOpenedOption.value = option }

    /** An option without children was picked in the delivery options sheet. */
    fun onDeliveryOptionPick(option: app.delivery.DeliveryOption) { mutablePickedOption.value = option }

    /** The picked option was confirmed: it is kept and the sheet's open flag cleared. */
    fun onDeliveryOptionConfirm(option: app.delivery.DeliveryOption) {
        mutablePickedOption.value = option
        setSheetOpen(false)
    }
}

/** Closes the eat-here sheet (the delivery view model's sheet-closing state change). */
class SheetClosing(val kind: Int) : (ScreenState) -> ScreenState {
    override fun invoke(state: ScreenState): ScreenState = state.copy(isEatHereSheetOpen = false)
}

/** With exactly one root option that has no children there is nothing to choose: it is selected. */
fun applyDefaultSelection(rootCount: Int, rootOptions: List<RootOptionState>) {
    if (rootCount == 1) {
        rootOptions.filter { it.isOnlyOneOptionWithNoChild }.forEach { it.row.selected.value = true }
    }
}
