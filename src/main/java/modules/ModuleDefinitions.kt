package modules

import app.koin.definitions.KoinDefinitions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Koin definition of type [T] whose value KoinDefinitions builds for [id] (the theme stores, the
 * theme DataStore, the JSON engine): the typed form a `single<T>(definition = …)` takes.
 */
class ModuleDefinitions<T>(@JvmField val id: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = KoinDefinitions(id).invoke(scope, parameters) as T
}
