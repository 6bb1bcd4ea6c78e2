// Stand in for R8 names of play-services-basement's DynamiteModule.VersionPolicy: c_2 is the real IVersions (zza the
// local version, zzb the remote one); d is VersionPolicy with selectModule renamed j.
package l5

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

typealias c_2 = DynamiteModule.VersionPolicy.IVersions

interface d {
    fun j(context: Context, moduleId: String, versions: c_2): com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
}
