// Stands in for one of the library interfaces R8 merged into app.profile.install.ProfileInstallerResultHandler.
// Which interface carries which of that class's methods can't be told from the compiled code
// (nor from the library names); this one is given m and p of its Datadog no-op methods.
package r6

interface k_2 {
    fun m(): Int

    fun p(s: String?, b: h4.b_2?)
}
