// Stands in for Koin's Scope.get(clazz, qualifier, parameters) in the argument order the compiled definitions call it
// (parameters, clazz, qualifier): resolves through the real scope.
package app.koin.definitions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

internal fun Scope.get(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): Any? =
    get<Any?>(clazz, qualifier, parameters)
