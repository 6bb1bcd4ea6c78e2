/*
 * Checks two sign-in composables. The first draws the sign-in sheet's options from SignInOptions
 * and records which provider is tapped. The second builds a real SignInViewModel over Firebase
 * auth, a local HTTP backend, shared preferences and a Koin context. It then taps email and Close
 * and waits until both callbacks have run. stop() tears down Koin and the backend after each test.
 */
package app.checkout.ui

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import account.AccountRepository
import app.auth.AuthProvider
import app.data.network.HttpClientProvider
import app.logging.ErrorLogger
import app.user.UserRepository
import auth.signin.DefaultSignInHandler
import authentication.AuthRepository
import backend.BackendStandIn
import com.google.firebase.auth.FirebaseAuth
import config.ConfigRepository
import config.GetAppConfigUseCase
import login.LoginEvents
import login.LoginFlow
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SharedPreferencesLoginOriginRouteStore
import se.lordatra.bstl.ComposeHost
import se.lordatra.bstl.startTestKoin

/** The checkout's sign-in restart lambdas: kind 3, the sign-in sheet's options; kind 2, the sign-in methods screen. */
@RunWith(RobolectricTestRunner::class)
class ScreenLambda2Test {
    @get:Rule
    val host = ComposeHost()
    /**
     * Started once per test instance; only the second test points a client at it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() {
        // Koin is held globally, so it is stopped before the next test starts it again.
        stopKoin()
        backend.stop()
    }

    @Test
    fun theSignInSheetShowsTheOptionsAndHandsOnTheTappedOne() {
        val tapped = mutableListOf<Any?>()
        // Two providers give two rows. The Google row is only checked for presence, and the email
        // row is tapped.
        val options = SignInOptions(listOf(AuthProvider.GOOGLE, AuthProvider.EMAIL))
        host.compose.setContent {
            // The arguments are the sheet content type, the options, a sheet state, a no-op, the
            // tap recorder and a modifier. A tap hands on the AuthProvider value.
            ScreenLambda2(SheetContentType.SIGN_IN_METHODS, options, rememberModalBottomSheetState(), {}, { it: Any? -> tapped += it }, Modifier, 0)
                .invoke(currentComposer, 0)
        }
        host.compose.onNodeWithText("Continue with Google").assertExists()
        host.compose.onNodeWithText("Continue with email").performClick()
        assertEquals(listOf<Any?>(AuthProvider.EMAIL), tapped)
    }

    @Test
    fun theSignInScreenGoesOnToEmailAndItsCloseDismissesThroughTheViewModel() {
        // Built here with its own fakes.
        startTestKoin()
        // The activity supplies the resources and the shared preferences that the view model's
        // parts are built from.
        val context = host.compose.activity
        val auth = FirebaseAuth.getInstance()
        val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        // The user id comes from the current Firebase user and is null when nobody is signed in.
        val users = UserRepository(client) { auth.currentUser?.uid }
        val vm = SignInViewModel(
            SavedStateHandle(), GetAppConfigUseCase(ConfigRepository(client)), object : LoginEvents {},
            SharedPreferencesLoginOriginRouteStore(context.getSharedPreferences("test", Context.MODE_PRIVATE)),
            DefaultSignInHandler(context.resources, AuthRepository(auth, users), ErrorLogger()), LoginFlow(auth), AccountRepository(users),
        )
        val calls = mutableListOf<String>()
        host.compose.setContent {
            // The first two lambdas record "dismiss" and "email"; the other three ignore their
            // arguments.
            ScreenLambda2({ calls += "dismiss" }, { calls += "email" }, { _: Any? -> }, { _: Any?, _: Any? -> }, { _: Any? -> }, vm, 0)
                .invoke(currentComposer, 0)
        }
        host.compose.onNodeWithText("Continue with email").performClick()
        host.compose.onNodeWithText("Close").performClick()
        // The dismiss passes through the view model and may run later on the main looper. Up to
        // 250 rounds idle the looper, wait for compose and sleep 20 ms until both calls are seen,
        // about 5 seconds at most.
        repeat(250) { if (calls.size < 2) { shadowOf(Looper.getMainLooper()).idle(); host.compose.waitForIdle(); Thread.sleep(20) } }
        // Order matters: email first, then dismiss.
        assertEquals(listOf("email", "dismiss"), calls)
    }
}
