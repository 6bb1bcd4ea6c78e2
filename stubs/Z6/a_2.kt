// Stands in for one of the library interfaces R8 merged into app.profile.install.ProfileInstallerResultHandler.
// Which interface carries which of that class's methods can't be told from the compiled code
// (nor from the library names); this one is given shutdown, one of its Datadog no-op methods.
package Z6

interface a_2 {
    fun shutdown()
}
