// Stands in for one of the library interfaces R8 merged into app.profile.install.ProfileInstallerResultHandler.
// Which interface carries which of that class's methods can't be told from the compiled code
// (nor from the library names); this one is given b and c of its Datadog no-op methods.
package c2

interface a_2 {
    fun b(): Map<Any?, Any?>

    fun c(s: String?): n3.b_2?
}
