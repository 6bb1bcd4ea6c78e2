/*
 * Gathers many unrelated interface implementations in one class whose only state is the
 * constructor's kind: a kind-0 instance equals any instance of this class, and kinds 25 to 28
 * choose the value zza returns. Typeface requests flow from n and v into createTypeface, which n
 * may call up to three times to test a suffixed family name against default faces before falling
 * back. The other methods stand alone: g logs profile installer result codes, h looks up message
 * digests, o and i convert between strings and JsonObject, q turns settings JSON into an O6.c_2
 * with defaults, and j picks a module version. No method depends on another having been called
 * first.
 */
package app.profile.install

import G2.l_2

import androidx.compose.ui.text.font.FontWeight
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import H0.B_2
import H0.F_2
import H0.w

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import se.lordatra.bstl.R

import androidx.preference.ListPreference
import androidx.preference.Preference

import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzny

import app.profile.install.d

import h4.h

import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import n4.f

import org.json.JSONException
import org.json.JSONObject

import r6.k_2

import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import u7.m_2

import x5.G_2

// kind picks which of the combined behaviours equals, hashCode and zza use.
class ProfileInstallerResultHandler(@JvmField val kind: Int) : C3.b_2, F_2, I3.a_2, M8.a_2, u3.c_2<Any?>, O6.d, W2.e_2,
    a4.b_2, b4.e_2, c2.a_2, d, h2.c_2, h, l5.d, f, k_2, u3.b_2, m_2, Z6.a_2, G_2 {

    companion object {
        @JvmField
        var instance: ProfileInstallerResultHandler? = null

        /**
         * Used by v with no family, and by n both to build a suffixed candidate and as its
         * fallback.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
            // The shared default face is returned only for weight FontWeight.Normal with no family name and
            // the style check passing.
            if (w.a(style, 0) && weight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // Otherwise the style comes from j5.a_2.R applied to weight and style; a non-empty
            // family is created by name, while a null or empty one gets the platform default
            // family in that style.
            val typefaceStyle = j5.a_2.R(weight, style)
            return if (familyName != null && familyName.length != 0) Typeface.create(familyName, typefaceStyle) else Typeface.defaultFromStyle(typefaceStyle)
        }

        /**
         * Returns normally only when component is an Activity; any other value, null included,
         * makes the cast throw.
         */
        @JvmStatic
        fun checkComponent(component: Any?) {
            component as Activity
        }
    }

    private fun attachContext(context: Context) {}

    private fun detachContext(context: Context) {}

    private fun prepareContext(context: Context) {}

    private fun releaseContext(context: Context) {}

    fun handleAttributes(key: Any, attributes: Map<*, *>) {}

    override fun a(context: Context) {}

    override fun b(): Map<Any?, Any?> {
        return emptyMap()
    }

    override fun c(s: String?): n3.b_2? {
        return null
    }

    override fun d(): Boolean {
        return true
    }

    override fun e(s: String?) {}

    override fun equals(other: Any?): Boolean {
        // For kind 0, equal to itself or to any instance of exactly this class whatever its kind;
        // null and subclasses are unequal. Other kinds fall back to identity from Any.
        when (kind) {
            0 -> {
                var same = true
                if (this !== other) {
                    val otherClass = other?.javaClass
                    if (ProfileInstallerResultHandler::class.java != otherClass) {
                        same = false
                    }
                }
                return same
            }

            else -> {
                return super.equals(other)
            }
        }
    }

    override fun f(context: Context) {}

    override fun g(i: Int, data: Serializable?) {
        // Maps installer result codes to names; code 9 and unknown codes give an empty message.
        val str: String = when (i) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                "RESULT_NOT_WRITABLE"
            }

            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                "RESULT_IO_EXCEPTION"
            }

            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                ""
            }
        }
        // Codes 6 to 8 are failures logged at error level with data as the throwable, so data must
        // then be a Throwable or null or the cast throws; every other code logs at debug level.
        if ((i == 6) || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
    }

    override fun get(): Any {
        // Builds a new L4.b_2 with argument 1 on every call.
        return L4.b_2(1)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun h(s: String, provider: Provider?): Any {
        // With a provider only that provider is asked; without one the most preferred installed
        // provider is used. An unknown algorithm throws NoSuchAlgorithmException.
        return if (provider == null) MessageDigest.getInstance(s) else MessageDigest.getInstance(s, provider)
    }

    override fun hashCode(): Int {
        // Kind 0 hashes by the class so that all instances it treats as equal share one hash code;
        // other kinds keep the identity hash.
        return when (kind) {
            0 -> ProfileInstallerResultHandler::class.java.hashCode()
            else -> super.hashCode()
        }
    }

    override fun i(o: Any?): String {
        // o must be a non-null JsonObject; any other value makes the cast throw.
        val s = (o as JsonObject).toString()
        return s
    }

    override fun j(context: Context, moduleId: String, versions: l5.c_2): SelectionResult {
        val selection = SelectionResult()
        // A nonzero remote version wins and selects it (1); the local version is asked only when the
        // remote one is 0. If both are 0, the selection keeps its initial value.
        selection.remoteVersion = versions.zzb(context, moduleId, true)
        if (selection.remoteVersion != 0) {
            selection.selection = 1
        } else {
            selection.localVersion = versions.zza(context, moduleId)
            if (selection.localVersion != 0) {
                selection.selection = -1
            }
        }
        return selection
    }

    override fun k(d: Double) {}

    override fun l(o: Any?): Any? {
        o as Nothing?
        throw NullPointerException()
    }

    override fun m(): Int {
        return 0
    }

    override fun n(genericFamily: B_2, weight: FontWeight, style: Int): Typeface {
        var familyName = genericFamily.name
        // Buckets by hundreds: 0–199 thin, 200–399 light, 400–499 no suffix, 500–599 medium,
        // 800–1099 black, and 600–799 or anything else no suffix. For example weight 300 gives
        // bucket 3 and the name plus -light.
        val weightBucket = weight.weight / 100
        if (weightBucket >= 0 && weightBucket < 2) {
            familyName = familyName + "-thin"
        } else if (2 <= weightBucket && weightBucket < 4) {
            familyName = familyName + "-light"
        } else if (weightBucket != 4) {
            if (weightBucket == 5) {
                familyName = familyName + "-medium"
            } else if ((6 > weightBucket || weightBucket >= 8) && 8 <= weightBucket && weightBucket < 11) {
                familyName = familyName + "-black"
            }
        }
        var typeface: Typeface? = null
        // The name is empty only when the family's name is empty and no suffix was added.
        if (familyName.length != 0) {
            val candidate = createTypeface(familyName, weight, style)
            // The suffixed face is kept only when it equals neither the default face in the
            // derived style nor the unnamed default face; otherwise the unsuffixed family name is
            // used.
            if (candidate != Typeface.create(Typeface.DEFAULT, j5.a_2.R(weight, style))
                && candidate != createTypeface(null, weight, style)) {
                typeface = candidate
            }
        }
        return typeface ?: createTypeface(genericFamily.name, weight, style)
    }

    override fun o(o: Any?): Any? {
        // o must be a String. Both caught failures are handled the same way: they are not rethrown
        // but reported through G3.b_2.a.r with level 5, a message containing the raw input and the
        // maintainer and telemetry targets, and null is returned.
        val model = o as String
        val telemetry = h4.e_2.TELEMETRY
        val maintainer = h4.e_2.MAINTAINER
        var result: JsonObject? = null
        try {
            result = yc.b_2.H(model).asJsonObject
        } catch (e: JsonParseException) {
            val logger: l_2 = G3.b_2.a
            val targets = listOf(maintainer, telemetry)
            logger.r(5, String.format(Locale.US, "Error while trying to deserialize the serialized RumEvent: %s", model), e, targets)
        } catch (e: IllegalStateException) {
            val logger: l_2 = G3.b_2.a
            val targets = listOf(maintainer, telemetry)
            logger.r(5, String.format(Locale.US, "Error while trying to deserialize the serialized RumEvent: %s", model), e, targets)
        }
        return result
    }

    override fun p(s: String?, b: h4.b_2?) {}

    @Throws(JSONException::class)
    override fun q(timeProvider: CurrentTimeProvider, json: JSONObject): O6.c_2 {
        json.optInt("settings_version", 0)
        // Absent keys fall back to these defaults: 3600 seconds, 10.0, 1.2 and 60.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionData: E9.h
        if (json.has("session")) {
            val maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            sessionData = E9.h(maxEvents, 2)
        } else {
            // Without a session object the count is read from an empty JSONObject, so it is the
            // default 8.
            val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
            sessionData = E9.h(maxEvents, 2)
        }
        // features is required: getJSONObject throws JSONException when it is missing, while each
        // flag inside has a default (reports on, ANRs and build ids off).
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = O6.b_2(collectReports, collectAnrs, collectBuildIds)
        // An explicit expires_at is used as is; otherwise expiry is now plus cache_duration
        // seconds in milliseconds, e.g. the default 3600 gives 3,600,000 ms ahead. Widening to
        // Long first keeps durations such as 3,000,000 s from overflowing Int.
        val expiresAt: Long = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration.toLong() * 1000L + System.currentTimeMillis()
        }
        // Argument order: expiry, session data, feature flags, upload rate, backoff base, backoff
        // step.
        return O6.c_2(expiresAt, sessionData, featureFlags, uploadRate, backoffBase, backoffStep)
    }

    override fun r() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun s(preference: Preference): CharSequence? {
        val listPreference: Preference = preference as ListPreference
        return if (TextUtils.isEmpty(null)) listPreference.context.getString(R.string.preference_not_set) else null
    }

    override fun shutdown() {}

    override fun t(s: String?) {}

    override fun u(): String {
        return ""
    }

    override fun v(weight: FontWeight, style: Int): Typeface {
        // Same as createTypeface with no family: the platform default family in the derived style,
        // or Typeface.DEFAULT in the case checked there.
        return createTypeface(null, weight, style)
    }

    override fun w(writer: h4.a_2, o: Any?): Boolean {
        return false
    }

    override fun x(): Any {
        // Each call returns a new empty map; nothing is cached.
        return ConcurrentHashMap<Any, Any>()
    }

    fun handleType(type: Int, name: String?, attributes: Map<*, *>?) {}

    override fun zza(): Any? {
        // Kind 25 returns zzna.zzag() converted to Int; 26 to 28 return their calls unchanged; any
        // other kind, 0 included, falls to zzna.zzal().
        return when (kind) {
            25 -> zzna.zzag().toInt()
            26 -> zzny.zzc()
            27 -> zzna.zzx()
            28 -> zzna.zze()
            else -> zzna.zzal()
        }
    }
}
