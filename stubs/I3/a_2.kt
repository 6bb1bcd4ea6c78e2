// Stands in for one of the library interfaces R8 merged into app.profile.install.ProfileInstallerResultHandler.
// Which interface carries which of that class's methods can't be told from the compiled code
// (nor from the library names); this one is given h, Tink's EngineWrapper (getInstance(algorithm, provider)).
package I3

import java.security.Provider

interface a_2 {
    fun h(s: String, provider: Provider?): Any
}
