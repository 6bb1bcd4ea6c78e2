/*
 * Drives the sign-in methods screen. It keeps a State flow fed by the app config and turns user
 * actions into events such as NavigateToSignUp, SignInSuccess, Dismiss and error toasts. It starts
 * coroutines through launchMain for Google sign-in and for pending dynamic links. At construction
 * it either records the login origin route or hands a pending dynamic link from saved state to
 * DynamicLinkResolver. HandleLoginResult reads its loginFlow and repository fields and calls
 * updateState and sendEvent.
 */
package auth.signin

import account.AccountRepository
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.SavedStateHandle
import app.core.StateViewModel
import app.ui.toast.Toast
import config.GetAppConfigUseCase
import kotlinx.coroutines.flow.StateFlow
import login.LoginEvents
import login.LoginFlow
import navigation.DynamicLinkStore
import prefs.LoginOriginRouteStore
import prefs.SharedPreferencesLoginOriginRouteStore

internal class SignInMethodsViewModel(
    savedStateHandle: SavedStateHandle,
    getAppConfigUseCase: GetAppConfigUseCase,
    private val loginEvents: LoginEvents,
    private val preferencesProvider: LoginOriginRouteStore,
    val signInHandler: SignInHandler,
    val loginFlow: LoginFlow,
    val repository: AccountRepository,
) : StateViewModel<SignInMethodsModel.State>() {
    private val dynamicLinkStore = DynamicLinkStore(savedStateHandle)

    override val stateFlow: StateFlow<SignInMethodsModel.State> = stateFlowOf(
        initialState = SignInMethodsModel.State(
            isFirebaseUserSignedIn = false,
            shouldShowReadSavedArticlesButton = false,
        ),
        getAppConfigUseCase.observe(),
        ::updateWithAppConfig
    )

    init {
        // With no pending link, the origin route from saved state is written straight to shared
        // preferences under KEY_LOGIN_ORIGIN_ROUTE. The cast requires the injected store to be a
        // SharedPreferencesLoginOriginRouteStore; any other implementation throws
        // ClassCastException.
        if (dynamicLinkStore.pendingLink == null) {
            val editor = (preferencesProvider as SharedPreferencesLoginOriginRouteStore).preferences.edit()
            editor.putString("KEY_LOGIN_ORIGIN_ROUTE", dynamicLinkStore.originRoute)
            editor.apply()
        } else {
            launchMain(
                DynamicLinkResolver(this, dynamicLinkStore.pendingLink!!)
            )
        }
    }

    fun navigateToSignUp() {
        sendEvent(NavigateToSignUp(preferencesProvider.getLoginOriginRoute()))
    }

    fun onDismiss() {
        sendEvent(SignInMethodsEvent.Dismiss)
    }

    fun signInWithGoogle(googleIdToken: String) {
        // isLoggingIn is raised before the coroutine starts, and HandleLoginResult lowers it again
        // on a Failed result.
        updateState { copy(isLoggingIn = true) }
        launchMain(FetchAndPublishState(this, googleIdToken))
    }

    /** Credential Manager gave a Google ID token: sign in with it. */
    fun onIdTokenReceived(idToken: String) = signInWithGoogle(idToken)

    /** Credential Manager gave no token. */
    fun onSignInFailed(exception: Exception) = handleGoogleSignInError(exception)

    /** The store of the login origin route and email. */
    val preferences: LoginOriginRouteStore get() = preferencesProvider

    fun navigateToSignIn() {
        sendEvent(SignInSuccess(preferencesProvider.getLoginOriginRoute()))
    }

    fun handleGoogleSignInError(e: Exception) {
        // A cancellation by the user is silent, and a missing credential only shows a retry toast.
        // Any other exception shows a generic toast and is logged.
        when (e) {
            is GetCredentialCancellationException -> { /* user canceled, no-op */
            }
            is NoCredentialException -> {
                sendEvent(
                    ShowErrorToast(Toast(resources.getString(R.string.no_google_account_retry)))
                )
            }
            else -> {
                sendEvent(ShowErrorToast(Toast(resources.getString(R.string.google_sign_in_error))))
                troggler.log("Google sign in failed", e)
            }
        }
    }
}
