package profile

import androidx.lifecycle.SavedStateHandle
import app.R
import app.account.ShowToastEvent
import app.callbacks.ScreenLambda
import app.checkout.ui.PhoneNumberHelper
import app.core.StateViewModel
import app.presentation.signup.SignUpState
import app.repository.AccountRepository
import app.result.Outcome
import app.ui.toast.Toast
import com.lordatra.bstl.core.dto.user.CreateUserRequest
import com.lordatra.bstl.core.dto.user.UserLocale
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/**
 * Creates the profile of a user signed in for the first time; the name, email and phone of the
 * register_account_route arguments start the form.
 */
class RegistrationViewModel(
    savedState: SavedStateHandle,
    private val accounts: AccountRepository,
    /** Puts the entered phone number in international form (the phone input, ScreenLambda kind 13). */
    val repository: PhoneNumberHelper,
) : StateViewModel<SignUpState>() {

    override val stateFlow: MutableStateFlow<SignUpState> = stateFlowOf(
        SignUpState(name = savedState.get<String>("name").orEmpty(), email = savedState.get<String>("email").orEmpty(), phone = savedState.get<String>("phone")),
    )

    /** The entered [phoneNumber] with its [countryCode], in international form, as the state's phone (ScreenLambda kind 13). */
    @Suppress("UNCHECKED_CAST")
    fun onPhoneNumberChanged(phoneNumber: String, countryCode: String) =
        updateState(ScreenLambda(this, phoneNumber, countryCode, 13) as SignUpState.() -> SignUpState)

    /** Registers [name] and [phoneNumber] (optional: blank is none) with the signed-in email, in the device's language. */
    fun register(name: String, phoneNumber: String?) {
        updateState { copy(isRefreshing = true) }
        val locale = UserLocale.entries.firstOrNull { it.name.equals(Locale.getDefault().language, ignoreCase = true) } ?: UserLocale.EN
        val request = CreateUserRequest(name.trim(), phoneNumber?.trim()?.takeIf { it.isNotEmpty() }, state.email, locale)
        launchMain {
            when (val result = accounts.createUser(request)) {
                is Outcome.Success -> updateState { copy(isRegistered = true, isRefreshing = false) }
                is Outcome.Failure -> {
                    troggler.error("Unable to create user", result.error)
                    updateState { copy(isRefreshing = false) }
                    sendEvent(ShowToastEvent(Toast(text = resources.getString(R.string.error_generic_message))))
                }
            }
        }
    }
}
