// Stands in for the R8-renamed members that ProfileInstallerResultHandler calls on library classes, each handing on
// to the real member: FontWeight (a = weight, Companion.f = Normal), GenericFontFamily (f = name), Gson's JsonElement
// (h = getAsJsonObject), play-services-basement's DynamiteModule.VersionPolicy (IVersions p = zza, the local version,
// y = zzb, the remote version; SelectionResult a/b/c = localVersion/remoteVersion/selection).
package app.profile.install

import android.content.Context
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal val FontWeight.a: Int get() = weight

internal val FontWeight.Companion.f: FontWeight get() = FontWeight.Normal

internal val GenericFontFamily.f: String get() = name

internal fun JsonElement.h(): JsonObject = asJsonObject

internal fun IVersions.p(context: Context, moduleId: String): Int = zza(context, moduleId)

internal fun IVersions.y(context: Context, moduleId: String, forceStaging: Boolean): Int = zzb(context, moduleId, forceStaging)

internal var SelectionResult.a: Int
    get() = localVersion
    set(value) { localVersion = value }

internal var SelectionResult.b: Int
    get() = remoteVersion
    set(value) { remoteVersion = value }

internal var SelectionResult.c: Int
    get() = selection
    set(value) { selection = value }
