package app.checkout.ui

import kotlin.reflect.KClass
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.bind

/** Also resolves the definition's instance by [clazz], a subtype of the type it is registered under. */
@Suppress("UNCHECKED_CAST")
infix fun <T : Any> KoinDefinition<T>.bind(clazz: KClass<out T>): KoinDefinition<T> =
    also { (it as KoinDefinition<Any>).bind(clazz as KClass<Any>) }
