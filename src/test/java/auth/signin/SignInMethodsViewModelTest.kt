/*
 * Builds SignInMethodsViewModel by hand from real repositories over a started BackendStandIn,
 * FirebaseAuth and a private SharedPreferences file, and records every event it emits. Google
 * sign-in is driven through SignInCoroutine with a CredentialManager whose answer each test
 * chooses. Koin is started before each test and stopped after, together with signing out and
 * stopping the backend. Idling the main looper moves queued work forward; waitFor repeats idling
 * until a condition holds.
 */
package auth.signin

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import account.AccountRepository
import app.account2.UserInfo
import app.data.network.HttpClientProvider
import app.logging.ErrorLogger
import app.ui.toast.Toast
import app.user.UserRepository
import authentication.AuthRepository
import backend.BackendStandIn
import com.google.firebase.auth.FirebaseAuth
import com.lordatra.bstl.core.dto.user.UserDto
import config.ConfigRepository
import config.GetAppConfigUseCase
import kotlinx.coroutines.runBlocking
import login.LoginEvents
import login.LoginFlow
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SharedPreferencesLoginOriginRouteStore
import se.lordatra.bstl.startTestKoin
import java.util.Base64
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/** The sign-in methods screen and Google sign-in through Credential Manager. */
@RunWith(RobolectricTestRunner::class)
class SignInMethodsViewModelTest {
    private val backend = BackendStandIn().start()
    private val auth = FirebaseAuth.getInstance()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One named file shared by the store and the assertions, so the saved origin route can be read
     * back by its key.
     */
    private val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    /**
     * Every event from eventsFlow, appended by the collector started in viewModel(); tests compare
     * it with whole expected lists.
     */
    private val events = mutableListOf<Any?>()

    @Before
    fun koin() {
        // A fresh container for each test, matched by stopKoin in the teardown.
        startTestKoin()
    }

    @After
    fun stop() {
        stopKoin()
        auth.signOut()
        backend.stop()
    }

    /**
     * Runs every task queued on Robolectric's main looper, including coroutines dispatched to the
     * main thread.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Loops idling and sleeping 20 ms until done() holds or 10 000 ms pass. It returns quietly on
     * timeout, leaving the next assertion to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }

    /**
     * originRoute defaults to cart_route and goes into SavedStateHandle under ORIGIN_ROUTE; the
     * first test finds it under KEY_LOGIN_ORIGIN_ROUTE right after construction.
     */
    private fun viewModel(originRoute: String? = "cart_route"): SignInMethodsViewModel {
        val client = HttpClientProvider(NetworkConfig(backend.baseUrl))
        // The uid lambda reads FirebaseAuth when called, so account lookups follow whatever
        // sign-in the test performed.
        val users = UserRepository(client) { auth.currentUser?.uid }
        val vm = SignInMethodsViewModel(
            SavedStateHandle(mapOf("ORIGIN_ROUTE" to originRoute)),
            GetAppConfigUseCase(ConfigRepository(client)),
            object : LoginEvents {},
            SharedPreferencesLoginOriginRouteStore(prefs),
            DefaultSignInHandler(context.resources, AuthRepository(auth, users), ErrorLogger()),
            LoginFlow(auth),
            AccountRepository(users),
        )
        // Collecting starts before any action so no event is missed; idle then runs what
        // construction and the collector queued.
        vm.launchMain { vm.eventsFlow.collect { events += it } }
        idle()
        return vm
    }

    /**
     * Three dot-separated parts, the middle an unpadded URL-safe Base64 JSON object with sub set
     * to the given id.
     */
    private fun idToken(sub: String) =
        "h." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"sub\":\"$sub\"}".toByteArray()) + ".s"

    /** Answers every request with a Google ID token credential for [token], or fails with [error]. */
    internal class GoogleAccounts(private val token: String?, private val error: GetCredentialException? = null) : CredentialManager {
        /**
         * A given error is thrown before anything else. Otherwise the token, possibly null, goes
         * into a Bundle under the Google ID token key and is returned as a CustomCredential of
         * AccountService.TYPE_GOOGLE_ID_TOKEN.
         */
        override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
            error?.let { throw it }
            val data = Bundle().apply { putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", token) }
            return GetCredentialResponse(CustomCredential(AccountService.TYPE_GOOGLE_ID_TOKEN, data))
        }
        override fun getCredentialAsync(context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) = TODO()
        override fun getCredentialAsync(context: Context, pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle, cancellationSignal: CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) = TODO()
        override fun prepareGetCredentialAsync(request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>) = TODO()
        override fun createCredentialAsync(context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>) = TODO()
        override fun clearCredentialStateAsync(request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<Void?, ClearCredentialException>) = TODO()
        override fun createSettingsPendingIntent(): PendingIntent = TODO()
    }

    /**
     * Runs SignInCoroutine to completion and returns each value it passed to its first callback,
     * in order. A full sign-in yields true then false, while a call without an activity yields
     * only true.
     */
    private fun signIn(vm: SignInMethodsViewModel, accounts: CredentialManager, on: Context): List<Boolean> {
        val signingIn = mutableListOf<Boolean>()
        // AccountService wraps the CredentialManager passed in, so each test decides what the
        // Google request returns or throws.
        runBlocking { SignInCoroutine({ signingIn += it }, on, AccountService(accounts, "client-id"), Ref.ObjectRef(), vm)(this) }
        return signingIn
    }

    @Test
    fun originRouteIsSavedAndSignUpAndDismissAreSent() {
        val vm = viewModel()
        // The origin route is already saved once construction has been idled, before any action.
        assertEquals("cart_route", prefs.getString("KEY_LOGIN_ORIGIN_ROUTE", null))
        // CallbackInvoker with 0 and 1 produce, in that order, the sign-up event and the dismiss
        // event.
        CallbackInvoker(vm, 0)()
        CallbackInvoker(vm, 1)()
        idle()
        // The sign-up event carries the origin route.
        assertEquals(listOf(NavigateToSignUp("cart_route"), SignInMethodsEvent.Dismiss), events)
    }

    @Test
    fun googleSignInOfAKnownUserLoadsTheAccount() {
        val vm = viewModel()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // u1 is known, so the single event is AccountLoaded whose account is a UserDto with that
        // id.
        assertEquals(listOf(true, false), signIn(vm, GoogleAccounts(idToken("u1")), activity))
        waitFor { events.isNotEmpty() }
        assertEquals("u1", ((events.single() as AccountLoaded).account as UserDto).userId)
    }

    @Test
    fun googleSignInOfANewUserGoesOnToRegistration() {
        val vm = viewModel()
        val token = idToken("u9")
        signIn(vm, GoogleAccounts(token), Robolectric.buildActivity(Activity::class.java).setup().get())
        waitFor { events.isNotEmpty() }
        // For u9 the event holds a UserInfo with the raw ID token, the uid and null, the same
        // shape the handler gives a new user.
        assertEquals(listOf(AccountLoaded(UserInfo(token, "u9", null))), events)
    }

    @Test
    fun noGoogleAccountShowsAToastAndCancellingShowsNothing() {
        val vm = viewModel()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A cancelled request adds no event, while NoCredentialException adds one error toast with
        // the no_google_account_retry string.
        signIn(vm, GoogleAccounts(null, GetCredentialCancellationException()), activity)
        idle()
        assertEquals(emptyList<Any?>(), events)
        signIn(vm, GoogleAccounts(null, NoCredentialException()), activity)
        idle()
        assertEquals(listOf(ShowErrorToast(Toast(context.getString(R.string.no_google_account_retry)))), events)
    }

    @Test
    fun withoutAnActivityNothingIsAsked() {
        val vm = viewModel()
        // The application context is not an Activity: only true is reported, the
        // NoCredentialException never becomes a toast, and nobody is signed in.
        assertEquals(listOf(true), signIn(vm, GoogleAccounts(null, NoCredentialException()), context))
        idle()
        assertTrue(events.isEmpty())
        assertEquals(null, auth.currentUser)
    }
}
