package app.di

import app.koin.definitions.KoinDefinitions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The core definitions: the value KoinDefinitions builds for [id] (dispatchers, scope, preferences, monitoring). */
class Definitions(@JvmField val id: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = KoinDefinitions(id).invoke(scope, parameters)
}
