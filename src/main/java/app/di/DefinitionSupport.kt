package app.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** What Koin's `single` does with a definition, for the DI start that spells it out. */
object DefinitionSupport {
    /** A singleton factory for [definition], indexed in [module] under its type and qualifier. */
    @OptIn(KoinInternalApi::class)
    fun <T> singleFactory(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
