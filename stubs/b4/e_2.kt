// Stands in for one of the library interfaces R8 merged into app.profile.install.ProfileInstallerResultHandler.
// Which interface carries which of that class's methods can't be told from the compiled code
// (nor from the library names); this one is given a and f, a Datadog tracking strategy's register and unregister on a Context.
package b4

import android.content.Context

interface e_2 {
    fun a(context: Context)

    fun f(context: Context)
}
