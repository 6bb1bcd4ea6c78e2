package app.di

import app.modules.ModuleConfigurator
import org.koin.core.module.Module

/** The pages' module catalog: [kind] picks which of ModuleConfigurator's modules fills the given one (10 to 13). */
class PageModules(@JvmField val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        ModuleConfigurator(kind).invoke(module)
    }
}
