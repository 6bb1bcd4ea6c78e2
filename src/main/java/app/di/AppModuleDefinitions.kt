package app.di

import app.koin.definitions.KoinDefinitions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The app module's definitions by id: the same builders as [KoinDefinitions] of that id. */
@Suppress("UNCHECKED_CAST")
fun <T> AppModuleDefinitions(id: Int): Scope.(ParametersHolder) -> T = { params -> KoinDefinitions(id).invoke(this, params) as T }
