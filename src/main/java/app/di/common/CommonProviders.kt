/*
 * A Koin definition chosen by index, with one branch: index 29 builds a PushNotificationBuilder,
 * and every other index throws IllegalArgumentException.
 */
package app.di.common

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions shared by the module catalogs, by [index]. */
class CommonProviders<T>(val arity: Int, val index: Int) : (Scope, ParametersHolder) -> T {
    /**
     * The scope and parameters are not used, and the result is cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = when (index) {
        29 -> app.infra.push.PushNotificationBuilder()
        else -> throw IllegalArgumentException("No common definition $index")
    } as T
}
