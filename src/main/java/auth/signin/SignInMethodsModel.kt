package auth.signin

import com.google.firebase.auth.FirebaseAuth
import appconfig.AppConfig
import com.lordatra.bstl.core.dto.app.GuestType

internal object SignInMethodsModel {
    /** What the sign-in methods screen shows. */
    data class State(
        val isFirebaseUserSignedIn: Boolean,
        val shouldShowReadSavedArticlesButton: Boolean,
        val isLoggingIn: Boolean = false,
    )
}

/** Recomputes the flags from the app config: the signed-in user, and whether guests may go on. */
internal fun updateWithAppConfig(state: SignInMethodsModel.State, config: AppConfig): SignInMethodsModel.State =
    state.copy(
        isFirebaseUserSignedIn = FirebaseAuth.getInstance().currentUser != null,
        shouldShowReadSavedArticlesButton = config.app?.features?.general?.guestType != GuestType.NOT_ALLOWED,
    )
