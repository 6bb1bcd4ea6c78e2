// Stands in for Firebase Crashlytics' internal settings types as R8 left them: b_2 is the real
// Settings.FeatureFlagData; c_2 is Settings without the two fields R8 dropped as unread (settingsVersion,
// cacheDuration), holding what it is given; d is the package-private SettingsJsonTransform (q = buildFromJson).
package O6

import com.google.firebase.crashlytics.internal.settings.Settings
import org.json.JSONException
import org.json.JSONObject

typealias b_2 = Settings.FeatureFlagData

class c_2(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionData: E9.h,
    @JvmField val featureFlagData: b_2,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int,
)

interface d {
    @Throws(JSONException::class)
    fun q(timeProvider: com.google.firebase.crashlytics.internal.common.CurrentTimeProvider, json: JSONObject): c_2
}
