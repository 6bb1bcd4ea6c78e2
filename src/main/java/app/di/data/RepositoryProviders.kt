/*
 * Builds the data layer's objects for Koin, one definition per index. invoke runs with the scope
 * as receiver, so each get() resolves a dependency from the same scope by the constructor
 * parameter's type. The built object is cast to T without a check. An index outside 0 to 29 throws
 * IllegalArgumentException. invoke reads neither arity nor the parameters holder.
 */
package app.di.data

import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions of the data layer (use cases, repositories, stores, mappers), by [index]: each
 * builds the type its registration names from the scope's other definitions.
 */
class RepositoryProviders<T>(val arity: Int, val index: Int) : (Scope, ParametersHolder) -> T {
    /** The place store's definition. */
    constructor() : this(2, 28)

    /**
     * The cast is unchecked, so if an index builds a type other than the registered one, the error
     * only appears where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = with(scope) {
        // The index alone picks the branch; each call builds a new instance.
        when (index) {
            0 -> app.domain.usecase.SignInUseCase()
            1 -> app.auth.SignOutUseCase(get())
            2 -> app.checkout.ui.SavedUserDetails(get())
            3 -> app.domain.usecase.GetOrdersUseCase()
            // The three get() calls resolve the constructor's parameters in order, each by its own
            // type.
            4 -> articles.GetArticleDetailsUseCase(get(), get(), get())
            5 -> app.domain.usecase.RegisterPushTokenUseCase()
            6 -> {
                // FirebaseAuth is resolved once, when the repository is built.
                val auth = get<FirebaseAuth>()
                // The lambda reads the current user at each call, so it gives null while no one is
                // signed in and follows later sign-ins without rebuilding the repository.
                app.user.UserRepository(get()) { auth.currentUser?.uid }
            }
            7 -> app.data.local.LocalStorage(get())
            8 -> app.checkout.ui.CheckoutCustomers()
            // Whether MenuRepository shares one MenuSource or MenuCache with other users depends
            // on how their indices (10 and 11) are registered, not on this code.
            9 -> app.menu.MenuRepository(get(), get(), get())
            10 -> app.data.menu.MenuSource(get())
            11 -> app.data.menu.MenuCache()
            12 -> app.mapper.DtoMapper()
            13 -> app.data.menu.ArticleRepository()
            14 -> app.data.menu.ArticleDataSource()
            15 -> app.data.menu.ArticleMapper()
            16 -> app.data.menu.CategoryMapper()
            17 -> app.cart.data.CartRepository(get())
            18 -> app.data.prefs.UserPreferences(get())
            19 -> app.data.cart.CartApi(get())
            20 -> app.data.cart.CartStore()
            21 -> app.checkout.mapping.DefaultCartMapper(get())
            22 -> app.checkout.ui.PhoneValidator()
            23 -> app.data.menu.ModifierMapper()
            // Needs three dependencies from the scope, so the types it asks for must be registered
            // before this definition is resolved.
            24 -> app.billing.PaymentService(get(), get(), get())
            25 -> app.checkout.mapping.PaymentGateway(get(), get(), get())
            26 -> app.checkout.ui.CartPaymentOptions(get())
            27 -> app.payments.PaymentProviderStore(get(), get())
            28 -> app.data.place.PlaceStore()
            // The no-argument constructor builds index 28 with arity 2, so it is the only way to
            // get the place store without giving an index.
            29 -> app.session.SessionStore(get(), 1)
            else -> throw IllegalArgumentException("No repository definition $index")
        }
    } as T
}
