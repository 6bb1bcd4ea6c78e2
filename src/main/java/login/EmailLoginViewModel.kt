package login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import email.EmailCallbacks
import email.EmailState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import prefs.LoginOriginRouteStore
import prefs.SharedPreferencesLoginOriginRouteStore

/**
 * The email sign-in screen's view model: a submitted address gets a sign-in link (leading to [linkUrl], opened in
 * the app) and is kept under KEY_LOGIN_EMAIL in [store], where the email confirmation reads it when the link comes
 * back; then [linkSent] hands it on to the confirmation screen.
 */
class EmailLoginViewModel(
    private val auth: FirebaseAuth,
    private val store: LoginOriginRouteStore,
    private val linkUrl: String,
) : ViewModel(), EmailCallbacks {
    val state = MutableStateFlow(EmailState())

    /** Each address a link was sent to. */
    val linkSent = Channel<String>(Channel.BUFFERED)

    override fun onEmailChanged(email: String) = Unit

    override fun onSubmit(email: String) {
        val address = email.trim()
        if (address.isEmpty() || state.value.isLoading) return
        state.value = EmailState(isLoading = true)
        viewModelScope.launch {
            val settings = ActionCodeSettings.newBuilder().setUrl(linkUrl).setHandleCodeInApp(true).build()
            if (runCatching { auth.sendSignInLinkToEmail(address, settings).await() }.isSuccess) {
                (store as SharedPreferencesLoginOriginRouteStore).preferences.edit().putString("KEY_LOGIN_EMAIL", address).apply()
                linkSent.send(address)
            }
            state.value = EmailState()
        }
    }
}
