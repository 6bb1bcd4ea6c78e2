package app.di

import app.checkout.ui.LambdaDispatcher
import org.koin.core.module.Module

/** The core module catalog: [kind] picks which of LambdaDispatcher's modules fills the given one (12, 16 to 19). */
class CoreModules(@JvmField val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        LambdaDispatcher(kind).invoke(module)
    }
}
