package app.di

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

/** Declares the Android context, as Koin's androidContext does: the application, also resolvable as a Context. */
class ContextModule(val application: Application, val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Application> { application } bind Context::class
    }
}
