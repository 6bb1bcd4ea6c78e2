/*
 * Keeps login state seeded from the saved email and turns submit and retry actions into events.
 */
package app.signin

import androidx.lifecycle.SavedStateHandle
import app.core.StateViewModel
import kotlinx.coroutines.flow.StateFlow

class LoginViewModel(
    savedStateHandle: SavedStateHandle
):StateViewModel<LoginState>(), LoginActions {

    /**
     * checkNotNull throws IllegalStateException during construction when the saved state has no
     * email.
     */
    override val stateFlow:StateFlow<LoginState> = stateFlowOf(
        LoginState(
            checkNotNull(savedStateHandle.get<String>("email")),
            false
        )
    )

    override fun onSubmit() {
        // Submitting marks the state as loading and then emits SignedIn.
        updateState {
            copy(loading = true)
        }
        sendEvent(LoginEvent.SignedIn)
    }

    override fun onRetry() {
        sendEvent(LoginEvent.Retry)
    }
}
