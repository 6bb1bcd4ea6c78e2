package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The receipt row label of the checkout (the shared receipt label). */
@Composable
fun ReceiptLabel(text: String, modifier: Modifier) = ui.components.ReceiptLabel(text, modifier)

/** The place's name above its description, as the checkout shows the place. */
@Composable
fun PlaceDetailsSection(placeName: String, placeDescription: String, modifier: Modifier) {
    Column(modifier) {
        Text(placeName, style = MaterialTheme.typography.titleMedium)
        Text(placeDescription, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The checkout's contact section (the shared user info section), for the checkout's [user]. */
@Composable
fun InputField(
    user: app.checkout.ui.User,
    showSignIn: Boolean,
    emailError: String?,
    phoneError: String?,
    countryCodeWithPlus: String,
    selectEmail: (String) -> Unit,
    selectPhoneNumber: (String, String) -> Unit,
    onDoneClick: () -> Unit,
    onSignInClick: () -> Unit,
    modifier: Modifier,
) = ui.components.UserInfoSection(
    ui.checkout.CheckoutUser(user.isSignedIn, user.name, user.emailAddress, user.phoneNumber ?: ""),
    showSignIn, emailError, phoneError, countryCodeWithPlus, selectEmail, selectPhoneNumber, onDoneClick, onSignInClick, modifier,
)

/**
 * The shared phone number form; [onDoneClick] is the keyboard's Done action (a function of the
 * keyboard action scope) and a null [interactionSource] gets a remembered one.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PhoneInputForm(
    errorText: String?,
    regionCode: String?,
    value: String,
    onDoneClick: Function1<*, Unit>,
    countryCodeValueUpdate: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    modifier: Modifier,
    label: String?,
    isError: Boolean,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
) = ui.components.PhoneInputForm(
    errorText, regionCode, value, onDoneClick as androidx.compose.foundation.text.KeyboardActionScope.() -> Unit,
    countryCodeValueUpdate, onPhoneNumberChange, modifier, label, isError,
    interactionSource ?: androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
)

/** The shared payment options section; [onFocusChange] gets the marking field's focus changes. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PaymentOptionsSection(
    paymentOptions: List<Any>,
    onPaymentMethodClick: Function1<*, Unit>,
    errorText: String?,
    showMarking: Boolean,
    markingValue: String?,
    isMarkingEditable: Boolean,
    isLastField: Boolean,
    onMarkingValueChange: (String) -> Unit,
    onDoneClick: () -> Unit,
    modifier: Modifier,
    onFocusChange: Function1<*, Unit>,
) = ui.components.PaymentOptionsSection(
    paymentOptions, onPaymentMethodClick as (Any) -> Unit, errorText, showMarking, markingValue, isMarkingEditable,
    isLastField, onMarkingValueChange, onDoneClick, modifier, onFocusChange as (Boolean) -> Unit,
)
