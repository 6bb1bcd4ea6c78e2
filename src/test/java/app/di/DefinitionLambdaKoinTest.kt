package app.di

import accountsettings.AccountSettingsViewModel
import androidx.lifecycle.SavedStateHandle
import app.errors.ErrorMessageResolver
import app.modules.FeedbackCallbacks
import articleview.ArticleDetailsViewModel
import articleview.ArticleStringProvider
import auth.signin.DefaultSignInHandler
import auth.signin.SignInMethodsViewModel
import banner.BannerInformation
import cache.MemoryCache
import data.AllergyRepository
import data.ConfigCache
import data.DownloadPolicy
import data.DownloadRepository
import data.ReceiptStorage
import data.SettingsStore
import errors.DefaultErrorMessages
import format.TextFormatter
import menu.MenuHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import place.PlaceDetailsRepository
import se.lordatra.bstl.BackendStandInFixture
import place.PlaceDetailsViewModel
import prefs.LoginOriginRouteStore
import resource.ResourceProvider
import sheet.SheetRepository
import sheet.SheetViewModel
import startpage.StartPageResources

/** Every type DefinitionLambda builds resolves from the started app's Koin, built by its branch. */
@RunWith(RobolectricTestRunner::class)
class DefinitionLambdaKoinTest : BackendStandInFixture() {
    @Test
    fun everyBranchTypeResolvesFromTheStartedApp() {
        val koin = GlobalContext.get()
        // By branch index: 0 to 20 services, 21 to 29 view models.
        val types = listOf(
            DefaultSignInHandler::class, SettingsStore::class, ReceiptStorage::class, DefaultErrorMessages::class,
            ErrorMessageResolver::class, DownloadRepository::class, DownloadPolicy::class, ConfigCache::class,
            AllergyRepository::class, MemoryCache::class, StartPageResources::class, MenuHolder::class,
            ResourceProvider::class, ArticleStringProvider::class, SheetRepository::class, PlaceDetailsRepository::class,
            TextFormatter::class, cart.CartPricing::class, se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsMapper::class,
            search.SearchMapper::class, app.checkout.ui.PaymentDependencies::class, BannerInformation::class,
            ArticleDetailsViewModel::class, PlaceDetailsViewModel::class, app.cart.CartViewModel::class, SheetViewModel::class,
            profile.ProfileViewModel::class, AccountSettingsViewModel::class, SignInMethodsViewModel::class, FeedbackCallbacks::class,
        )
        // The types registered with a branch itself are registered with their own branch (the others go through
        // the catalogs' definitions, which hand on to theirs).
        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        val definitions = koin.instanceRegistry.instances.values.associate { it.beanDefinition.primaryType to it.beanDefinition.definition }
        val ownBranches = types.indices.filter { (definitions[types[it]] as? DefinitionLambda)?.definitionIndex == it }
        assertEquals(types.indices - listOf(5, 17, 18, 19, 20, 24, 26), ownBranches)
        val handle = SavedStateHandle(mapOf("placeId" to "p1", "menuId" to "m1", "deliveryMethodValue" to "PICKUP_AT_RESTAURANT"))
        types.forEachIndexed { index, type ->
            val built = koin.get<Any>(type, null) { parametersOf(handle) }
            assertEquals("branch $index", type, built::class)
        }
        // Services are one per app, view models one per request; the view models get the screen's saved state.
        assertSame(koin.get<SheetRepository>(), koin.get<SheetRepository>())
        assertSame(handle, koin.get<PlaceDetailsViewModel> { parametersOf(handle) }.savedStateHandle)
        // Branch 20's form: the payment's preferences are the app's login store (the messaging token's preferences).
        assertSame(koin.get<LoginOriginRouteStore>(), koin.get<app.checkout.ui.PaymentDependencies>().paymentProvider)
    }
}
