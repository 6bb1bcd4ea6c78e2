/*
 * Checks how RegistrationViewModel.onPhoneNumberChanged combines typed text with a chosen country
 * code into state.phone. Each test builds a fresh view model by hand, inside a Koin context that
 * is started before it and stopped after it.
 */
package profile

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.core.app.ApplicationProvider
import app.data.network.HttpClientProvider
import app.logging.ErrorLogger
import app.repository.AccountRepository
import app.user.UserRepository
import com.google.firebase.auth.FirebaseAuth
import network.NetworkConfig
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import resource.ResourceProvider
import se.lordatra.bstl.startTestKoin
import org.robolectric.RobolectricTestRunner

/**
 * The registration's phone input: the phone in international form (ScreenLambda kind 13). The view model is built
 * as its catalog definition (ComponentProviders 0) builds it; the app's Koin has no account repository yet.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneInputTest {
    @Before
    fun koin() = startTestKoin()

    @After
    fun stop() = stopKoin()

    /**
     * The repositories and the ResourceProvider are built here rather than taken from Koin. The
     * saved-state arguments hold a name, an email and a null phone, so the tests start with no
     * phone set.
     */
    private fun viewModel(): RegistrationViewModel {
        val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        val client = HttpClientProvider(NetworkConfig("http://localhost:1"))
        val accounts = AccountRepository(client, FirebaseAuth.getInstance(), UserRepository(client) { null })
        val args = SavedStateHandle(mapOf("name" to "Bo", "email" to "bo@example.se", "phone" to null))
        return RegistrationViewModel(args, accounts, ResourceProvider(resources, ErrorLogger()))
    }

    @Test
    fun theNumberTakesTheChosenCountryCode() {
        val vm = viewModel()
        // The separators are dropped and the leading 0 is replaced by the chosen code: 0701234567
        // becomes +46 followed by 701234567, which is +46701234567.
        vm.onPhoneNumberChanged("070-123 45 67", "+46")
        assertEquals("+46701234567", vm.state.phone)
    }

    @Test
    fun aNumberInInternationalFormKeepsItsOwnCode() {
        val vm = viewModel()
        // The input starts with "+", so the chosen "+46" is ignored. Only the spaces are removed,
        // which gives +4791234567.
        vm.onPhoneNumberChanged("+47 912 34 567", "+46")
        assertEquals("+4791234567", vm.state.phone)
    }
}
