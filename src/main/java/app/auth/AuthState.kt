package app.auth

import app.core.StateViewModel
import app.user.UserInfo

/** The auth screen's state: the error shown and the user being registered. */
data class AuthState(val error: String? = null, val userName: UserInfo? = null)

/** The auth screen's actions. */
interface AuthCallbacks {
    /** Continue with the entered text. */
    fun onContinue()
}

/** The auth screen's view model. */
class AuthViewModel : StateViewModel<AuthState>() {
    override val stateFlow = stateFlowOf(AuthState())
}
