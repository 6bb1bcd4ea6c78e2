// Stands in for one of the library interfaces R8 merged into app.profile.install.ProfileInstallerResultHandler.
// Which interface carries which of that class's methods can't be told from the compiled code
// (nor from the library names); this one is given s, androidx.preference's Preference.SummaryProvider (provideSummary).
package C3

import androidx.preference.Preference

interface b_2 {
    fun s(preference: Preference): CharSequence?
}
