// Stands in for Koin's androidContext() extension on a Scope (koin-android's ModuleExt facade, as R8 renamed it):
// the Android context the Koin application was started with.
package androidscope

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object ScopeContexts {
    @JvmStatic
    fun androidContext(scope: Scope): Context = scope.androidContext()
}
