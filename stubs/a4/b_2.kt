// Stands in for one of the library interfaces R8 merged into app.profile.install.ProfileInstallerResultHandler.
// Which interface carries which of that class's methods can't be told from the compiled code
// (nor from the library names); this one is given zza, play-services-measurement's supplier of a flag's default value.
package a4

interface b_2 {
    fun zza(): Any?
}
