package ui.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.model.ImageMap

/** The user as the checkout's contact section shows them. */
data class CheckoutUser(
    val isSignedIn: Boolean = false,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String = "",
)

/** One choosable entry of a checkout list (an add-on, an option); [checkedState] is its tick box. */
data class SelectionItem(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val description: String? = null,
    val image: ImageMap? = null,
) {
    val checkedState: MutableState<Boolean> = mutableStateOf(isSelected)
}
