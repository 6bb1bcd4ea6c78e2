package app.koin.definitions

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * The element classifier for an array serializer (ids 0 and 1 of [KoinDefinitions]): the classifier of the first type
 * argument.
 */
class TypeArgumentLambdas(@JvmField val id: Int, private val types: List<*>) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
