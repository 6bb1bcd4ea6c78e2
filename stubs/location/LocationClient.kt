// Stands in for play-services-location's internal FusedLocationProviderClient implementation (a GoogleApi built with
// LocationServices.API): hands every call on to the real client of LocationServices.
package location

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationClient(
    context: Context, activity: Activity?, api: Api<Api.ApiOptions.NoOptions>, options: Api.ApiOptions.NoOptions,
    settings: GoogleApi.Settings,
) : FusedLocationProviderClient by LocationServices.getFusedLocationProviderClient(context) {
    companion object {
        @JvmField val API: Api<Api.ApiOptions.NoOptions> = LocationServices.API
    }
}
