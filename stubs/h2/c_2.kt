// Stands in for one of the library interfaces R8 merged into app.profile.install.ProfileInstallerResultHandler.
// Which interface carries which of that class's methods can't be told from the compiled code
// (nor from the library names); this one is given d and e of its Datadog no-op methods.
package h2

interface c_2 {
    fun d(): Boolean

    fun e(s: String?)
}
