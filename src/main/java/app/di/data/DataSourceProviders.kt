/*
 * A Koin definition for data sources and backend repositories, chosen by index. invoke builds the
 * branch that matches index from the scope's other definitions and casts it unchecked to T.
 * Indexes outside 0 to 13 throw IllegalArgumentException.
 */
package app.di.data

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions of the data sources and backend repositories, by [index]: each builds the type
 * its registration names from the scope's other definitions.
 */
class DataSourceProviders<T>(val arity: Int, val index: Int) : (Scope, ParametersHolder) -> T {
    /**
     * Shortcut that fixes arity at 2; invoke never reads arity.
     */
    constructor(index: Int) : this(2, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = with(scope) {
        when (index) {
            0 -> authentication.AuthRepository(get(), get())
            1 -> se.lordatra.bstl.services.PushTokenRepository(get())
            2 -> app.checkout.ui.GatewayCheckoutRepository(get())
            3 -> app.checkout.ui.CheckoutAnalytics()
            4 -> app.checkout.ui.LoggedCheckoutEvents(get())
            5 -> data.FeedbackRepository(get())
            6 -> app.data.feedback.FeedbackDataSource()
            7 -> app.data.analytics.CrashReporter()
            // Hands this scope and its parameters to DefinitionLambda branch 5.
            8 -> app.di.DefinitionLambda(2, 5).invoke(scope, parameters)
            9 -> config.ConfigRepository(get())
            10 -> app.data.place.PlaceRepository(get())
            11 -> app.data.place.PlaceDataSource()
            12 -> app.data.place.PlaceCache()
            13 -> app.data.place.PlaceMapper()
            else -> throw IllegalArgumentException("No data source definition $index")
        }
    } as T
}
