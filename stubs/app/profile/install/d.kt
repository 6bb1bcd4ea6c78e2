// Stands in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback as R8 renamed it: g = onResultReceived
// (result code, data), r = onDiagnosticReceived for DIAGNOSTIC_PROFILE_IS_COMPRESSED (R8 dropped its constant args).
package app.profile.install

import java.io.Serializable

interface d {
    fun g(i: Int, data: Serializable?)

    fun r()
}
