/*
 * A Koin definition chosen by index: invoke builds the object of the branch that matches index,
 * resolving its arguments from the scope, and casts it unchecked to T. Indexes 18, 19 and 20 hand
 * this scope and its parameters to DefinitionLambda branches 18, 19 and 17. Index 9 and any index
 * outside 0 to 29 throw IllegalArgumentException.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions of the module catalogs (platform services, UI mappers, view models), by
 * [index]: each builds the type its registration names from the scope's other definitions.
 */
class ServiceProviders<T>(val arity: Int, val index: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = with(scope) {
        when (index) {
            0 -> app.presentation.notifications.DefaultNotificationHandler(get())
            1 -> app.infra.DefaultFileDownloader(get())
            2 -> app.links.UrlMatcher()
            3 -> app.infra.push.PushTokenManager()
            4 -> app.json.PayloadParser()
            5 -> app.infra.ShareHandler()
            6 -> app.infra.AndroidResourceProvider(get())
            7 -> app.infra.ClipboardHandler()
            8 -> app.infra.IntentFactory()
            10 -> app.presentation.profile.ProfileUiMapper()
            11 -> app.presentation.payment.PaymentUiMapper()
            12 -> app.checkout.ui.ErrorTextFormatter(get(), get())
            13 -> app.presentation.account.AccountUiMapper()
            14 -> app.places.PlaceItemMapper()
            15 -> app.presentation.feedback.FeedbackUiMapper()
            16 -> app.checkout.ui.DetailSelectItemMapper()
            17 -> domain.ResultMapper(get())
            18 -> DefinitionLambda(2, 18).invoke(scope, parameters)
            19 -> DefinitionLambda(2, 19).invoke(scope, parameters)
            // Branch 20 delegates to DefinitionLambda branch 17, not 20.
            20 -> DefinitionLambda(2, 17).invoke(scope, parameters)
            21 -> app.signin.LoginViewModel(get())
            // Uses the SavedStateHandle passed as a definition parameter, or a new empty one if
            // none is passed. ArticleEditMode, SheetViewModel and BannerInformation are built
            // inline instead of being looked up.
            22 -> app.account.AccountViewModel(
                get(), get(), parameters.getOrNull() ?: androidx.lifecycle.SavedStateHandle(), data.ArticleEditMode(get()),
                data.SheetViewModel(get()), get<app.checkout.mapping.PaymentGateway>(), get(), data.BannerInformation(get()),
            )
            23 -> feedback.FeedbackViewModel(get(), get())
            // Builds Resources and UpdatesProvider inline; the other arguments are looked up.
            24 -> startpage.StartPageViewModel(get(), get(), get(), startpage.Resources(), get(), account.UpdatesProvider(get()))
            // Always gets a new empty SavedStateHandle, unlike branch 22. The last argument is a
            // lambda, so its get() is resolved each time the lambda runs, not when the view model
            // is built.
            25 -> app.places.PlacesViewModel(get(), androidx.lifecycle.SavedStateHandle(), get(), get(), get()) { app.places.lastKnownCoordinates(get()) }
            26 -> app.presentation.onboarding.OnboardingViewModel()
            27 -> app.presentation.about.AboutViewModel()
            28 -> app.presentation.notifications.NotificationsViewModel()
            29 -> app.modules.ConfiguratorViewModel()
            else -> throw IllegalArgumentException("No service definition $index")
        }
    } as T
}
