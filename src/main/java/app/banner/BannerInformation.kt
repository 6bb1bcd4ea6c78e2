package app.banner

import androidx.compose.runtime.mutableStateOf
import app.items.Item

/** The item sheet's selection: the item chosen when the sheet is shown, null while none is. */
class BannerInformation {
    val selected = mutableStateOf<Item?>(null)

    /** Chooses [item] for the item sheet. */
    fun select(item: Item?) {
        selected.value = item
    }
}

/** A checkout row that opens the item sheet, with the [item] it shows. */
data class CheckoutUiState(val item: Item)
